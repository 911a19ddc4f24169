/*
 * Plugs WSRR into a hosting catalog as a federated source. It advertises the exposed types and one
 * refresh query, and performing that query replicates only when the expiry calculator says the
 * last replication has expired. initialize(WsrrConfig) must build the facade, and
 * setHostingCatalog must supply the target, before a perform call can replicate. The last
 * expiration time and replication token carry over between runs and are guarded by this object's
 * monitor.
 */
package com.galvofen.fabric.wsrr;

import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.wsrr.g11n.WsrrProviderGlobalization;
import com.galvofen.fabric.catalog.federation.Capability;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.FederatedQuery;
import com.galvofen.fabric.catalog.federation.FederatedResult;
import com.galvofen.fabric.catalog.federation.FederatedSource;
import com.galvofen.fabric.catalog.federation.FederationSettings;
import com.galvofen.fabric.catalog.federation.HostingCatalog;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.catalog.federation.MappingException;
import com.galvofen.fabric.catalog.federation.stock.SimpleResult;
import com.galvofen.fabric.wsrr.facade.IWsrrFacade;
import com.galvofen.fabric.wsrr.facade.IWsrrFacadeFactory;
import com.galvofen.fabric.wsrr.facade.WsrrConfig;

import java.util.ArrayList;
import java.util.List;

public class WsrrFederatedSource implements FederatedSource, HostingCatalog.Aware {
    private static final Translations TLNS = WsrrProviderGlobalization.getTranslations();
    private final Log logger = WsrrProviderGlobalization.getLog(getClass());

    /**
     * Expiration time of the data last replicated. It is zero before the first run and is passed
     * to the calculator as the previous expiration.
     */
    private long _lastExpirationTime = 0L;
    /**
     * Token returned by the last replicate call and fed into the next one; it starts at zero.
     */
    private int _lastReplicationToken = 0;
    /**
     * Stays null if initialize(WsrrConfig) was never called or its factory threw. The resulting
     * NullPointerException during replication is caught and logged by signalReplicate.
     */
    private IWsrrFacade _wsrrFacade;
    private HostingCatalog _catalog;

    private static final List EXPOSED_TYPES = WsrrExposedTypes.EXPOSED_TYPES;

    private static final List SUPPORTED_QUERIES = new ArrayList();
    static {
        SUPPORTED_QUERIES.add("catalogstore.wsrr.refresh");
    }

    private WsrrConfig _config;

    /**
     * This variant only logs; the facade is built by initialize(WsrrConfig).
     */
    public void initialize(final FederationSettings settings) {
        logger.debug("initialize(" + settings + ")");
    }


    public void initialize(final WsrrConfig config) {
        logger.debug("initialize(" + config + ")");
        _config = config;
        try {
            _wsrrFacade = loadFacadeFactory().forConfig(_config);
        } catch (Exception e) {
            final MLMessage mlMsg = TLNS.getMLMessage("provider.common.configuration-error");
            mlMsg.addArgument(_config);
            logger.error(mlMsg, e);
        }
    }

    private IWsrrFacadeFactory loadFacadeFactory() throws Exception {
        return new WsrrFacadeFactory();
    }


    public List getAllExposedTypes() {
        return EXPOSED_TYPES;
    }


    public List getAllSupportedQueryNames() {
        return SUPPORTED_QUERIES;
    }


    public FederatedObject lookup(final LocalId localId) throws MappingException {
        // Always returns null; no per-object lookup is done here.
        return null;
    }


    public Capability canPerform(final FederatedQuery query) {
        final String name = query.getQueryName();
        // Only the query name is checked: "catalogstore.wsrr.refresh" gives ALWAYS, and any other
        // name gives NEVER.
        return SUPPORTED_QUERIES.contains(name) ? Capability.ALWAYS : Capability.NEVER;
    }


    public FederatedResult perform(final FederatedQuery query) {
        // The query's contents are ignored. Every call signals a replication and returns a new
        // SimpleResult, whether or not a replication ran or succeeded.
        signalReplicate();
        return new SimpleResult();
    }

    /**
     * Replicates if the current data has expired; any failure is logged.
     */
    private void signalReplicate() {
        if (logger.isDebugEnabled()) {
            logger.debug("Replicate signaled for " + this);
        }

        try {
            replicateIfNeeded(System.currentTimeMillis());
        } catch (Throwable t) {
            final MLMessage mlMsg = TLNS.getMLMessage("provider.common.replication-error");
            mlMsg.addArgument(this);
            logger.error(mlMsg, t);
        }
    }

    /**
     * Example: with now = 1000, a calculator result of 900 triggers a replication and records 900,
     * while a result of 1200 does nothing. Synchronization keeps two concurrent signals from both
     * replicating with the same token.
     */
    private synchronized void replicateIfNeeded(final long now) {
        final long nextExpiration =
            _wsrrFacade.getMostRecentNextExpirationTime(_lastExpirationTime, now);

        if (logger.isDebugEnabled()) {
            logger.debug("replicateIfNeeded(), now = " + now);
            logger.debug("replicateIfNeeded(), _lastExpirationTime = " + _lastExpirationTime);
            logger.debug("replicateIfNeeded(), nextExpiration = " + nextExpiration);
        }

        if (now >= nextExpiration) {
            internalReplicate();
            // Recorded only after internalReplicate returns. If replication throws, the old
            // expiration stays, so the next signal tries again.
            _lastExpirationTime = nextExpiration;
        }
    }


    /**
     * Uses the same monitor as replicateIfNeeded, which calls it while already holding the lock;
     * Java locks are reentrant.
     */
    private synchronized void internalReplicate() {
        if (logger.isDebugEnabled()) {
            logger.debug("Decided to internalReplicate() for " + this);
        }

        // Saved so the finally block restores the caller's loader even when replication throws.
        final ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

        // replicate with this plugin's class loader as the context class loader
        try {
            Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
            // A new replicator is built for each run against the current catalog. The returned
            // token replaces the old one only when replicate returns normally.
            _lastReplicationToken = _wsrrFacade.createReplicator(_catalog).replicate(_lastReplicationToken);
        } finally {
            Thread.currentThread().setContextClassLoader(oldClassLoader);
        }
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("WsrrFederatedSource(");
        buf.append(_config);
        buf.append(")");
        return buf.toString();
    }

    public void setHostingCatalog(final HostingCatalog catalog) {
        // Must be set before a replication runs, because createReplicator receives this catalog.
        _catalog = catalog;
    }
}
