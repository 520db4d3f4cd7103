/*
 * Chooses the app's language code and applies it to the process default and the context's
 * resources. getSavedLanguage prefers the value stored under KEY_LANGUAGE in "MY_PRE". When
 * nothing is stored, it falls back to the system language if that is in a fixed list, else "en".
 * applyLanguage then writes the chosen code back, so after the first call the stored value wins
 * even if the system language later changes.
 */
package app.media2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class LocaleHelper {
    public static Locale currentLocale;

    @SuppressLint("ObsoleteSdkInt")
    public static String getSavedLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);
        Locale.getDefault().getDisplayLanguage();
        // The system configuration is read rather than the app's, so an earlier Locale.setDefault
        // does not affect it.
        String language = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale).getLanguage();
        ArrayList supportedLanguages = new ArrayList();
        supportedLanguages.add("ar");
        supportedLanguages.add("hi");
        supportedLanguages.add("es");
        supportedLanguages.add("cs");
        supportedLanguages.add("de");
        Collections.addAll(supportedLanguages, "en", "es", "fil", "fr");
        Collections.addAll(supportedLanguages, "hi", "hr", "in", "it");
        Collections.addAll(supportedLanguages, "ja", "ko", "ms", "nl");
        Collections.addAll(supportedLanguages, "pl", "pt", "ru", "sr");
        supportedLanguages.add("sv");
        supportedLanguages.add("tr");
        supportedLanguages.add("vi");
        // A stored choice always wins; only the fallback differs, e.g. system "zh" falls back to
        // "en" and system "fr" to "fr".
        if (!supportedLanguages.contains(language)) {
            return sharedPreferences.getString("KEY_LANGUAGE", "en");
        }
        return sharedPreferences.getString("KEY_LANGUAGE", language);
    }

    public static void applyLanguage(Context context) {
        String savedLanguage = getSavedLanguage(context);
        // An empty stored value skips saving and simply reapplies the current default locale.
        if (!savedLanguage.equals("")) {
            if (savedLanguage.equalsIgnoreCase("")) {
                return;
            }
            currentLocale = new Locale(savedLanguage);
            if (!savedLanguage.equals("")) {
                // Persisting the chosen code turns a derived fallback into a saved choice for
                // later calls.
                SharedPreferences.Editor edit = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit();
                edit.putString("KEY_LANGUAGE", savedLanguage);
                edit.apply();
            }
            Locale.setDefault(currentLocale);
            Configuration configuration = new Configuration();
            configuration.locale = currentLocale;
            // Only this context's resources are updated, so other contexts keep their
            // configuration until this runs on them.
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            return;
        }
        Configuration configuration2 = new Configuration();
        Locale locale = Locale.getDefault();
        Locale.setDefault(locale);
        configuration2.locale = locale;
        context.getResources().updateConfiguration(configuration2, context.getResources().getDisplayMetrics());
    }
}
