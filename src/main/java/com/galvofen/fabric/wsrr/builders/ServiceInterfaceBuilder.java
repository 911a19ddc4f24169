package com.galvofen.fabric.wsrr.builders;

import com.ibm.websphere.serviceregistry.client.model.WsrrServiceInterface;
import com.ibm.websphere.serviceregistry.client.model.WsrrServiceOperation;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.wsrr.WsrrExposedTypes;
import com.galvofen.wsf.model.service.ServiceOntology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds service interfaces as fabric instances.
 */
public final class ServiceInterfaceBuilder {

	/** Factory method */
	static ServiceInterfaceBuilder forSource( WsrrServiceInterface source ) {
		return new ServiceInterfaceBuilder( source );
	}

	
	private ServiceInterfaceBuilder( WsrrServiceInterface source ) {		
		_source = source;
	}
	
	
	/** The fabric type we'll assign all of our service interfaces. */
	private static final String TYPE = WsrrExposedTypes.WSDL_SERVICE_INTERFACE;
	private static final String INTERFACE_NAME = ServiceOntology.Properties.INTERFACE_NAME_URI.toString();
	private static final String INTERFACE_DOCUMENT = ServiceOntology.Properties.INTERFACE_DOCUMENT_URI.toString();
	private static final String SERVICE_OPERATION = ServiceOntology.Properties.SERVICE_OPERATION_URI.toString();

	private static final String WSDL_VERSION = ServiceOntology.Properties.WSDL_VERSION_URI.toString();

	
	private WsrrServiceInterface _source;
	
	
	/**
	 * Builds a list of FederatedObjects for the source data we received.
	 * The list will contain the root interface object plus any
	 * service operation objects to which the interface refers.
	 */
	public List build() {
		List built = new ArrayList();
		// The interface object is always the first element, even when the source is null, so
		// callers can rely on index 0.
		FederatedObject target = new FederatedObject( buildLocalId() );
		built.add( target );

		// Without a source the interface object has only its local id.
		if ( null != _source ) {
			Safely.addUriProperty( target, INTERFACE_NAME, _source.getInterfaceName() );
			Safely.addUriProperty( target, INTERFACE_DOCUMENT, _source.getInterfaceDocument() );

			Safely.addUriProperty( target, WSDL_VERSION, _source.getWsdlVersion() );
			
			for ( Iterator i = _source.getServiceOperations().iterator(); i.hasNext(); ) {
				WsrrServiceOperation op = (WsrrServiceOperation)i.next();
				ServiceOpBuilder builder = ServiceOpBuilder.forSourceAndInterface( op, target );
				FederatedObject federatedOp = builder.build();
				// Each operation is built with this target as its interface, then linked back to
				// it by local id, so the operation id depends on the interface id built first.
				target.addProperty( SERVICE_OPERATION, TlvFactory.forLocalId( federatedOp.getLocalId() ) );
				built.add( federatedOp );
			}
		}
		
		return built;
	}
	
	
	private LocalId buildLocalId() {
		return new LocalId( TYPE, buildIdentifierForLocalId() );
	}
	
	
	/**
	 * The id is "ServiceInterface" plus "x" plus the hex MD5 of the interface name, so equal
	 * interface names map to the same local id; without a source the hash is empty.
	 */
	private String buildIdentifierForLocalId() {
		StringBuffer id = new StringBuffer();
		id.append( "ServiceInterface" );
		// we want to avoid the inevitable problems with stuffing
		// a WSDL identifier (a URI!!) directly into our id, so
		// we md5 it instead.
		id.append( Consts.ID_SEPARATOR ).append( ( null == _source ) ? "" : Utils.md5AsHex( _source.getInterfaceName() ) );
		return id.toString();
	}	
}
