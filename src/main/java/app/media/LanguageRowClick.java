/*
 * Click listener for a whole language row. It passes the bound LanguageModel to the adapter's
 * current listener, making the same call as the radio button.
 */
package app.media;

import android.view.View;

import com.quanera.remote.tv.smart.data.model.LanguageModel;

public final class LanguageRowClick implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel language;

    public LanguageRowClick(final LanguageAdapter adapter, final LanguageModel language) {
        this.adapter = adapter;
        this.language = language;
    }

    public final void onClick(final View view) {
        // A null listener on the adapter makes this click throw.
        this.adapter.listener.onLanguageSelected(this.language);
    }
}
