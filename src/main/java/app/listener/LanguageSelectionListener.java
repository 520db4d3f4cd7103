package app.listener;

import com.quanera.remote.tv.smart.data.model.LanguageModel;

/** Told which language row was tapped. */
public interface LanguageSelectionListener {
    void onLanguageSelected(LanguageModel languageModel);
}
