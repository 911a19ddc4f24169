// Stand-in for the catalog host: loads the provider as the catalog does, performs the refresh query
// and prints what is sponsored. Arguments: an endpoints file for the mock registry, or
// host port user password for a remote registry.
package com.galvofen.fabric.catalog.federation.stock;

import com.galvofen.fabric.catalog.federation.FederatedQuery;
import com.galvofen.fabric.catalog.federation.FederationSettings;
import com.galvofen.fabric.catalog.federation.HostingCatalog;
import com.galvofen.fabric.wsrr.WsrrConnectionUtils;
import com.galvofen.fabric.wsrr.WsrrFederatedSource;
import com.galvofen.fabric.wsrr.facade.WsrrConfig;

import java.util.Collection;

public final class CatalogHost implements HostingCatalog {

    public static void main(final String[] args) {
        final WsrrConfig config;
        if (1 == args.length) {
            System.setProperty("wsrr.mock.data", args[0]);
            config = WsrrConfig.createMockConfig();
        } else if (4 == args.length) {
            config = WsrrConfig.create();
            config.setExternalServer(args[0]);
            config.setExternalPort(Integer.parseInt(args[1]));
            config.setExternalUser(args[2]);
            config.setExternalPassword(args[3]);
            config.setSponsoredNamespace("http://stubs.invalid/sponsored/ns#");
        } else {
            System.err.println("usage: CatalogHost <endpoints file> | <host> <port> <user> <password>");
            System.exit(2);
            return;
        }
        final WsrrFederatedSource source = new WsrrFederatedSource();
        source.initialize(new FederationSettings());
        source.setHostingCatalog(new CatalogHost());
        source.initialize(config);

        final FederatedQuery refresh = new FederatedQuery("catalogstore.wsrr.refresh");
        System.out.println("good connection: " + WsrrConnectionUtils.isGoodConnection(config));
        System.out.println("exposed types: " + source.getAllExposedTypes());
        System.out.println("can perform " + refresh.getQueryName() + ": " + source.canPerform(refresh));
        source.perform(refresh);
    }

    /** Prints each object: its local id, then its properties. */
    public void sponsorAll(final Collection objects) {
        System.out.println("sponsored " + objects.size() + " objects:");
        for (final Object object : objects) {
            System.out.println("  " + object);
        }
    }
}
