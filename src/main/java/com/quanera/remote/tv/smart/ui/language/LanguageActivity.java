/*
 * Lets the user pick the app language from a fixed list and stores the choice. setupViews builds
 * the list, marks the saved language and lifts it to the top, then hands the list to
 * LanguageAdapter with this activity as listener. Row taps come back through onLanguageSelected,
 * which keeps the row flags and selectedLanguage in step. The done button reads selectedLanguage.
 * With a choice, it saves the code, applies the locale and opens MainActivity; without one, it
 * shows a toast.
 */
package com.quanera.remote.tv.smart.ui.language;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;

import app.listener.LanguageSelectionListener;

import app.base.BindingActivity;
import app.binding.EmptyListBindingBase;
import app.media.LanguageAdapter;
import app.media2.LocaleHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.LanguageModel;
import com.quanera.remote.tv.smart.ui.main.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

public final class LanguageActivity extends BindingActivity<EmptyListBindingBase> implements LanguageSelectionListener {
    /**
     * Built in setupViews. While it is null, onLanguageSelected skips the list refresh and only
     * records the choice.
     */
    public LanguageAdapter adapter;
    /**
     * The language the done button will apply. It stays null until the saved code matches a row or
     * the user taps one.
     */
    public LanguageModel selectedLanguage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public final void onReady() {
        TextView textView = ((EmptyListBindingBase) getBinding()).ivDone;
        Intrinsics.checkNotNullExpressionValue(textView, "ivDone");

        final class DoneClick extends Lambda implements Function1 {
            public DoneClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                LanguageModel languageModel = LanguageActivity.this.selectedLanguage;

                // applied stays null only when nothing is selected, which is what makes the toast
                // below appear. Any selection, even one with an empty code, leads on to
                // MainActivity.
                Unit applied = null;
                if (languageModel != null) {
                    String str = languageModel.code;

                    // A null or empty code is not written, so whatever KEY_LANGUAGE already held
                    // in MY_PRE stays. The locale is still applied and the screen still moves on.
                    if (str != null && !str.equals("")) {
                        LanguageActivity.this.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", str).apply();
                    }
                    // The preference is written with apply() before this call and before
                    // MainActivity starts. Reads of these preferences from here on see the new
                    // code, even though apply() writes to disk in the background.
                    LocaleHelper.applyLanguage(LanguageActivity.this);
                    LanguageActivity.this.startActivityWithAnimation(MainActivity.class, null);
                    LanguageActivity.this.finish();
                    LanguageActivity.this.finish();
                    applied = Unit.INSTANCE;
                }
                if (applied == null) {
                    Toast.makeText(LanguageActivity.this, LanguageActivity.this.getString(R.string.select_language_first), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(textView, new DoneClick());
    }

    @Override
    public final void setupViews() {
        ArrayList arrayList = new ArrayList();
        String savedLanguage = LocaleHelper.getSavedLanguage(this);
        // Fails fast if no saved language string comes back. A code that matches no row leaves
        // every row unselected and selectedLanguage null.
        Intrinsics.checkNotNullExpressionValue(savedLanguage, "getPreLanguage(...)");

        LanguageModel languageModel = new LanguageModel("Arabic", "ar", false, Integer.valueOf(R.drawable.flag_ar));
        arrayList.add(languageModel);

        LanguageModel languageModel2 = new LanguageModel("Hindi", "hi", false, Integer.valueOf(R.drawable.flag_hi));
        arrayList.add(languageModel2);

        LanguageModel languageModel3 = new LanguageModel("Spanish", "es", false, Integer.valueOf(R.drawable.flag_es));
        arrayList.add(languageModel3);

        LanguageModel languageModel4 = new LanguageModel("Croatian", "hr", false, Integer.valueOf(R.drawable.flag_hr));
        arrayList.add(languageModel4);

        LanguageModel languageModel5 = new LanguageModel("Czech", "cs", false, Integer.valueOf(R.drawable.flag_cs));
        arrayList.add(languageModel5);

        LanguageModel languageModel6 = new LanguageModel("Dutch", "nl", false, Integer.valueOf(R.drawable.flag_nl));
        arrayList.add(languageModel6);

        LanguageModel languageModel7 = new LanguageModel("English", "en", false, Integer.valueOf(R.drawable.flag_en));
        arrayList.add(languageModel7);

        LanguageModel languageModel8 = new LanguageModel("Filipino", "fil", false, Integer.valueOf(R.drawable.flag_fil));
        arrayList.add(languageModel8);

        LanguageModel languageModel9 = new LanguageModel("French", "fr", false, Integer.valueOf(R.drawable.flag_fr));
        arrayList.add(languageModel9);

        LanguageModel languageModel10 = new LanguageModel("German", "de", false, Integer.valueOf(R.drawable.flag_de));
        arrayList.add(languageModel10);

        LanguageModel languageModel11 = new LanguageModel("Indonesian", "in", false, Integer.valueOf(R.drawable.flag_in));
        arrayList.add(languageModel11);

        LanguageModel languageModel12 = new LanguageModel("Italian", "it", false, Integer.valueOf(R.drawable.flag_it));
        arrayList.add(languageModel12);

        LanguageModel languageModel13 = new LanguageModel("Japanese", "ja", false, Integer.valueOf(R.drawable.flag_ja));
        arrayList.add(languageModel13);

        LanguageModel languageModel14 = new LanguageModel("Korean", "ko", false, Integer.valueOf(R.drawable.flag_ko));
        arrayList.add(languageModel14);

        LanguageModel languageModel15 = new LanguageModel("Malay", "ms", false, Integer.valueOf(R.drawable.flag_ms));
        arrayList.add(languageModel15);

        LanguageModel languageModel16 = new LanguageModel("Polish", "pl", false, Integer.valueOf(R.drawable.flag_pl));
        arrayList.add(languageModel16);

        LanguageModel languageModel17 = new LanguageModel("Portuguese", "pt", false, Integer.valueOf(R.drawable.flag_pt));
        arrayList.add(languageModel17);

        LanguageModel languageModel18 = new LanguageModel("Russian", "ru", false, Integer.valueOf(R.drawable.flag_ru));
        arrayList.add(languageModel18);

        LanguageModel languageModel19 = new LanguageModel("Serbian", "sr", false, Integer.valueOf(R.drawable.flag_sr));
        arrayList.add(languageModel19);

        LanguageModel languageModel20 = new LanguageModel("Swedish", "sv", false, Integer.valueOf(R.drawable.flag_sv));
        arrayList.add(languageModel20);

        LanguageModel languageModel21 = new LanguageModel("Turkish", "tr", false, Integer.valueOf(R.drawable.flag_tr));
        arrayList.add(languageModel21);

        LanguageModel languageModel22 = new LanguageModel("Vietnamese", "vi", false, Integer.valueOf(R.drawable.flag_vi));
        arrayList.add(languageModel22);

        // The saved language is marked selected and moved to the top of the list
        int size = arrayList.size();
        // The loop stops at the first match because removing and reinserting shifts the indexes.
        // For a saved code of en, English at index 6 is removed and reinserted at 0, and Arabic
        // moves from 0 to 1; the other rows keep their relative order. Codes compare exactly, so a
        // value that differs only in case matches nothing.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(savedLanguage, ((LanguageModel) arrayList.get(i)).code)) {
                LanguageModel model = (LanguageModel) arrayList.get(i);
                model.selected = true;
                this.selectedLanguage = model;
                arrayList.remove(arrayList.get(i));
                arrayList.add(0, model);
                break;
            }
        }
        LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.context = this;
        languageAdapter.items = arrayList;
        // The adapter's items field points to this same list, so the flag changes
        // onLanguageSelected makes through languageAdapter.items land on these rows.
        languageAdapter.listener = this;
        this.adapter = languageAdapter;
        ((EmptyListBindingBase) getBinding()).rclLanguage.setAdapter(this.adapter);
    }

    @Override
    public final void onLanguageSelected(LanguageModel languageModel) {
        Intrinsics.checkNotNullParameter(languageModel, "data");
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter != null) {
            // Rows are matched by display name, not code. With the unique names built above, one
            // row ends up flagged. A model whose name matches no row clears every flag yet still
            // becomes selectedLanguage below.
            for (LanguageModel row : languageAdapter.items) {
                row.selected = row.name.equals(languageModel.name);
            }
            // Redraws every row because both the old and the new selection changed.
            languageAdapter.notifyDataSetChanged();
        }
        this.selectedLanguage = languageModel;
    }

    @Override
    public final void onBackPressed() {
        // The OpenSetting extra, false when absent, decides the exit. With it, only this screen
        // closes. Without it, finishAffinity also finishes the activities below this one in the
        // task that share its affinity.
        if (getIntent().getBooleanExtra("OpenSetting", false)) {
            finish();
        } else {
            finishAffinity();
        }
    }
}
