package com.galvofen.fabric.wsrr.facade;

import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.websphere.serviceregistry.client.model.WsrrEndpoint;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.HostingCatalog;
import com.galvofen.fabric.wsrr.builders.EndpointBuilder;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Coordinates a one-way replication of WSRR content into
 * a hosting catalog.
 */
public final class WsrrReplicator {
    private final Log logger = LogFactory.getLog(getClass());
    private final IWsrrFacade _source;
    private final HostingCatalog _target;
    private final TypedLexicalValue _sponsoredNs;

    public static WsrrReplicator create(IWsrrFacade source, HostingCatalog target, String sponsoredNs) {
        return new WsrrReplicator(source, target, sponsoredNs);
    }

    private WsrrReplicator(IWsrrFacade source, HostingCatalog target, String sponsoredNs) {
        _source = source;
        _target = target;
        // The namespace is parsed once here as a URI value and the same instance is attached to
        // every replicated object.
        _sponsoredNs = TypedLexicalValue.forUri(CUri.create(sponsoredNs));
    }

    /**
     * Perform a one-way replication pass. No mapping is recorded.
     *
     * @param lastCode - the last replication code processed.
     *
     * @return - a new replication code representing the source catalog state.
     */
    public int replicate(int lastCode) {
        // A set, so identical objects built from different endpoints are queued and hashed only
        // once.
        Set toReplicate = new HashSet();
        EndpointValidator validator = new EndpointValidator();

        Collection results = _source.findAllServiceEndpoints();
        logger.debug("Found " + results.size() + " endpoints to replicate.");

        // for each valid WSRR endpoint,
        // - create the default federation objects
        // - queue objects for sponsorship once the replication pass is complete.
        for (Iterator i = results.iterator(); i.hasNext();) {
            WsrrEndpoint endpoint = (WsrrEndpoint) i.next();
            // Endpoints that fail validation contribute nothing to the set or to the code.
            if (validator.validate(endpoint)) {
                enqueueReplicateSingleEndpoint(endpoint, toReplicate);
            }
        }

        // code is determined from the hash of all the queued replication objects
        int thisCode = toReplicate.hashCode();
        if (lastCode != thisCode) {
            logger.info("Found new WSRR content, replicating " + results.size() + " endpoints.");
            // Amending mutates the queued objects in place, so it must run after the hash is taken
            // and before sponsorAll sees them.
            specialAmendFederatedObjects(toReplicate);
            _target.sponsorAll(toReplicate);
        } else {
            logger.debug("No change in contents, skipping replication...");
        }
        // The new code is returned even when nothing was sponsored, so the caller should pass it
        // back as lastCode on the next pass.
        return thisCode;
    }

    private void enqueueReplicateSingleEndpoint(WsrrEndpoint endpoint, Collection toReplicate) {
        // The guard avoids building the digest string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("Replicating one endpoint: " + digest(endpoint));
        }
        toReplicate.addAll(createFederationObjects(endpoint));
    }

    private List createFederationObjects(WsrrEndpoint endpoint) {
        EndpointBuilder builder = EndpointBuilder.forSource(endpoint);
        return builder.build();
    }

    private void specialAmendFederatedObjects(Collection objects) {
        for (Iterator i = objects.iterator(); i.hasNext();) {
            FederatedObject object = (FederatedObject) i.next();
            injectSponsoredNamespace(object);
        }
    }

    private void injectSponsoredNamespace(FederatedObject object) {
        object.addProperty(BaseOntology.Properties.ONTOLOGY_URI.toString(), _sponsoredNs);
    }

    private String digest(WsrrEndpoint endpoint) {
        StringBuffer buf = new StringBuffer();
        buf.append("WsrrEndpoint(");
        buf.append(endpoint.getDisplayName()).append(",");
        buf.append("port=").append(endpoint.getPort());
        buf.append(")");
        return buf.toString();
    }

}
