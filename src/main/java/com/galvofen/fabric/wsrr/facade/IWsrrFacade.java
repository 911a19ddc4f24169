package com.galvofen.fabric.wsrr.facade;

import com.galvofen.fabric.catalog.federation.HostingCatalog;

import java.util.Collection;

/**
 * Interface that wraps the WSRR API.
 */
public interface IWsrrFacade {

	/**
	 * Queries WSRR for all service endpoints of interest.
	 */
	public Collection findAllServiceEndpoints();


	/**
	 * Calculates (using internal state) the most recent time (according to 'now') that the entity
	 * should have last been updated in order to be considered fresh. This time is then compared with
	 * the entity's 'lastUpdated'. If this most recent time is before the last time an endpoint was
	 * updated, then it *should* have been updated in between. 
	 */
	public long getMostRecentNextExpirationTime( long lastExpirationTime, long now );
	
	
	/**
	 * Creates a replicator that will start at this moment to replicate
	 * remote data into the local store.
	 */
	public WsrrReplicator createReplicator( HostingCatalog local );
}
