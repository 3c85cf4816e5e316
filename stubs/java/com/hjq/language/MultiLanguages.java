// Replacement for MultiLanguages (not the real library): keeps the app's chosen language.
package com.hjq.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The chosen locale is kept in SharedPreferences. attach() wraps a context so it uses that
 * locale; setAppLanguage() stores a new choice and applies it to the app's resources; init()
 * applies it to the app. Without a choice the system locale is used.
 */
public final class MultiLanguages {

    private static final String PREFS = "multi_languages";
    private static final String KEY_LOCALE = "app_locale";

    private static Application application;

    /**
     * Applies the stored choice to the application's resources, and again after a system
     * configuration change.
     */
    public static void init(final Application app) {
        application = app;
        applyStored(app, app.getResources());
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                applyStored(app, app.getResources());
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    private static void applyStored(Context context, Resources resources) {
        Locale locale = getStoredLocale(context);
        if (locale != null && !locale.equals(resources.getConfiguration().getLocales().get(0))) {
            applyTo(resources, locale);
        }
    }

    /** Returns the context with the stored locale applied, or the context itself without a choice. */
    public static Context attach(Context base) {
        Locale locale = getStoredLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /**
     * Stores the locale and updates the app's resources.
     *
     * @return true when the language changed, false when it already was this locale
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale current = getStoredLocale(context);
        if (current == null) {
            current = context.getResources().getConfiguration().getLocales().get(0);
        }
        if (locale.equals(current)) {
            return false;
        }
        prefs(context).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
        Context app = application != null ? application : context.getApplicationContext();
        applyTo(app.getResources(), locale);
        if (context.getResources() != app.getResources()) {
            applyTo(context.getResources(), locale);
        }
        return true;
    }

    private static Locale getStoredLocale(Context context) {
        String tag = prefs(context).getString(KEY_LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void applyTo(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
