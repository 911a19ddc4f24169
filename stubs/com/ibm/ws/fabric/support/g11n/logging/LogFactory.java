// Stand-in for the g11n library: gives a class its log. Messages translate themselves, so the
// translations are not needed here.
package com.ibm.ws.fabric.support.g11n.logging;

import com.ibm.ws.fabric.support.g11n.Translations;

public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(final Class clazz, final Translations translations) {
        return new Log(org.apache.commons.logging.LogFactory.getLog(clazz));
    }
}
