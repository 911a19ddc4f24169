// Stand-in for the g11n library: the language tag of a locale.
package com.ibm.ws.fabric.support.g11n.util;

import com.ibm.icu.util.ULocale;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static String languageTagForLocale(final ULocale locale) {
        return locale.toLanguageTag();
    }
}
