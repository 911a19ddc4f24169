// Stand-in for the g11n library: the message bundles a plug-in registers, and the current locale.
package com.ibm.ws.fabric.support.g11n;

import com.ibm.icu.util.ULocale;

import java.util.ArrayList;
import java.util.List;

public final class Globalization {
    private final List<String> _bundleNames = new ArrayList<>();

    private Globalization() {
    }

    public static Globalization newInstance() {
        return new Globalization();
    }

    public void registerTranslationBundle(final String bundleName) {
        _bundleNames.add(bundleName);
    }

    /** Translations over the bundles registered now and later. */
    public Translations getTranslations() {
        return new Translations(_bundleNames);
    }

    public ULocale getCurrentLocale() {
        return ULocale.getDefault();
    }
}
