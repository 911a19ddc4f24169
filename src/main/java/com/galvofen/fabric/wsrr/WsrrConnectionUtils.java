/*
 * Checks whether a WsrrConfig gives a working registry by building a facade from it and running
 * one full endpoint lookup.
 */
package com.galvofen.fabric.wsrr;

import com.galvofen.fabric.wsrr.facade.IWsrrFacade;
import com.galvofen.fabric.wsrr.facade.IWsrrFacadeFactory;
import com.galvofen.fabric.wsrr.facade.WsrrConfig;

public final class WsrrConnectionUtils {

    public static boolean isGoodConnection(final WsrrConfig config) {
        try {
            final IWsrrFacade facade = loadFactory().forConfig(config);
            facade.findAllServiceEndpoints();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static IWsrrFacadeFactory loadFactory() {
        return new WsrrFacadeFactory();
    }

    private WsrrConnectionUtils() {}
}
