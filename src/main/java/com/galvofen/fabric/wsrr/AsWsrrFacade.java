/*
 * Wraps a ServiceRegistry client behind IWsrrFacade. Endpoint lookups go straight to the registry,
 * and each raw result map is turned into a parsed endpoint by ResultParser. The sponsored
 * namespace given at construction is carried into every replicator this facade creates.
 */
package com.galvofen.fabric.wsrr;

import com.ibm.websphere.serviceregistry.client.ServiceRegistry;
import com.ibm.websphere.serviceregistry.client.model.ResultParser;
import com.galvofen.fabric.catalog.federation.HostingCatalog;
import com.galvofen.fabric.wsrr.facade.ExpiryCalculator;
import com.galvofen.fabric.wsrr.facade.IWsrrFacade;
import com.galvofen.fabric.wsrr.facade.WsrrReplicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AsWsrrFacade implements IWsrrFacade {
    //
    // Delegates replication to WsrrReplicator and expiry to ExpiryCalculator.
    //
    private final ServiceRegistry _remote;
    private final ExpiryCalculator _expiry;
    private final String _sponsoredNs;

    /*default*/ AsWsrrFacade(final ServiceRegistry remote, final ExpiryCalculator expiry, final String sponsoredNs) {
        _remote = remote;
        _expiry = expiry;
        _sponsoredNs = sponsoredNs;
    }

    public WsrrReplicator createReplicator(final HostingCatalog target) {
        // Each call builds a new replicator bound to the given catalog and to this facade.
        return WsrrReplicator.create(this, target, _sponsoredNs);
    }

    public Collection findAllServiceEndpoints() {
        return parseEndpoints(_remote.findAllServiceEndpoints());
    }

    public long getMostRecentNextExpirationTime(
            final long lastExpirationTime, final long now) {
        return _expiry.getMostRecentNextExpirationTime(lastExpirationTime, now);
    }

    /**
     * The input order is kept, and an empty collection gives an empty list. An element that is not
     * a Map fails the cast with ClassCastException.
     */
    private Collection parseEndpoints(final Collection endpointMaps) {
        final List parsed = new ArrayList();
        for(final Iterator i=endpointMaps.iterator(); i.hasNext();) {
            final Map endpointMap = (Map) i.next();
            parsed.add(ResultParser.parseEndpointResult(endpointMap));
        }
        return parsed;
    }

}
