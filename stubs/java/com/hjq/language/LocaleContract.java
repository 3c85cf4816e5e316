// Replacement for MultiLanguages (not the real library): the locales the app offers.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {

    public static Locale getChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }
}
