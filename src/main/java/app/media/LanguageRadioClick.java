/*
 * Click listener for a language row's radio button. It reports the bound LanguageModel to the
 * adapter's listener, which is read at click time.
 */
package app.media;

import android.view.View;

import com.quanera.remote.tv.smart.data.model.LanguageModel;

public final class LanguageRadioClick implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageModel language;

    public LanguageRadioClick(final LanguageAdapter adapter, final LanguageModel language) {
        this.adapter = adapter;
        this.language = language;
    }

    public final void onClick(final View view) {
        // It does not change the model's selected flag itself.
        this.adapter.listener.onLanguageSelected(this.language);
    }
}
