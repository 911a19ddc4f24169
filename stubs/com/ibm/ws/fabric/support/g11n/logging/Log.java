// Stand-in for the g11n library's log: hands each message on to commons-logging.
package com.ibm.ws.fabric.support.g11n.logging;

public final class Log {
    private final org.apache.commons.logging.Log _log;

    /*default*/ Log(final org.apache.commons.logging.Log log) {
        _log = log;
    }

    public boolean isDebugEnabled() {
        return _log.isDebugEnabled();
    }

    public void debug(final Object message) {
        _log.debug(message);
    }

    public void warn(final Object message) {
        _log.warn(message);
    }

    public void error(final Object message) {
        _log.error(message);
    }

    public void error(final Object message, final Throwable t) {
        _log.error(message, t);
    }
}
