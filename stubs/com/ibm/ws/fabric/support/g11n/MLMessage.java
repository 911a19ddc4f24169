// Stand-in for the g11n library: a message key with arguments, formatted for the current locale.
package com.ibm.ws.fabric.support.g11n;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class MLMessage {
    private final List<String> _bundleNames;
    private final String _key;
    private final List<Object> _arguments = new ArrayList<>();

    /*default*/ MLMessage(final List<String> bundleNames, final String key) {
        _bundleNames = bundleNames;
        _key = key;
    }

    public void addArgument(final Object argument) {
        _arguments.add(argument);
    }

    /** The first registered bundle that holds the key gives the pattern. */
    public String toString() {
        final Locale locale = Globalization.newInstance().getCurrentLocale().toLocale();
        for (final String bundleName : _bundleNames) {
            final ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
            if (bundle.containsKey(_key)) {
                return new MessageFormat(bundle.getString(_key), locale).format(_arguments.toArray());
            }
        }
        throw new MissingResourceException("No message for " + _key, _bundleNames.toString(), _key);
    }
}
