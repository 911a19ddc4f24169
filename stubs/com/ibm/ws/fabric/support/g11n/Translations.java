// Stand-in for the g11n library: looks messages up by key in the registered bundles.
package com.ibm.ws.fabric.support.g11n;

import java.util.List;

public final class Translations {
    private final List<String> _bundleNames;

    /*default*/ Translations(final List<String> bundleNames) {
        _bundleNames = bundleNames;
    }

    public MLMessage getMLMessage(final String key) {
        return new MLMessage(_bundleNames, key);
    }
}
