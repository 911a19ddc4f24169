package com.galvofen.fabric.wsrr.builders;

import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.websphere.serviceregistry.client.model.WsrrServiceOperation;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.wsrr.WsrrExposedTypes;
import com.galvofen.wsf.model.service.ServiceOntology;
import com.galvofen.wsf.support.types.TypedLexicalValue;

import java.util.Set;

/**
 * Builds service operations as fabric instances.
 */
public final class ServiceOpBuilder {

	/** Factory method */
	static ServiceOpBuilder forSourceAndInterface( WsrrServiceOperation source, FederatedObject serviceInterface ) {
		return new ServiceOpBuilder( source, serviceInterface );
	}

	
	private ServiceOpBuilder( WsrrServiceOperation source, FederatedObject serviceInterface ) {		
		_source = source;
		_serviceInterface = serviceInterface;
	}
	

	/** The fabric type we'll assign all of our service ops. */
	private static final String TYPE = WsrrExposedTypes.WSDL_OPERATION;
	private static final String LABEL = "http://www.w3.org/2000/01/rdf-schema#label";

	
	private static final String OPERATION_NAME = ServiceOntology.Properties.OPERATION_NAME_URI.toString();
	private static final String WSDL_INPUT_MESSAGE = ServiceOntology.Properties.WSDL_INPUT_MESSAGE_URI.toString();
	private static final String WSDL_OUTPUT_MESSAGE = ServiceOntology.Properties.WSDL_OUTPUT_MESSAGE_URI.toString();
	private static final String TOP_LEVEL_PARENT = BaseOntology.Properties.TOP_LEVEL_PARENT_URI.toString();
	
	
	private WsrrServiceOperation _source;
	private FederatedObject _serviceInterface;
	
	
	/**
	 * Builds a FederatedObject for the source operation we received,
	 * parented under the top-level parent of its service interface.
	 */
	public FederatedObject build() {
		// Reads the parent interface's local id and top-level parent properties, so the interface
		// must be fully constructed first.
		FederatedObject target = new FederatedObject( buildLocalId() );
		Safely.addStringProperty( target, OPERATION_NAME, _source.getOperationName() );
		Safely.addPlainProperty( target, LABEL, _source.getOperationName() );
		Safely.addUriProperty( target, WSDL_INPUT_MESSAGE, _source.getWsdlInputMessage() );
		Safely.addUriProperty( target, WSDL_OUTPUT_MESSAGE, _source.getWsdlOutputMessage() );
		// Every operation gets exactly one top-level parent: either the interface itself or the
		// interface's own top-level parent.
		target.addProperty( TOP_LEVEL_PARENT, topLevelParentOf( _serviceInterface ) );
		return target;
	}
	

	private LocalId buildLocalId() {
		return new LocalId( TYPE, buildIdentifierForLocalId() );
	}
	
	
	/**
	 * The id is "ServiceOperation", "x", the MD5 hex of the parent interface identifier, "x", then
	 * the raw operation name; two operations with the same name under one interface share an id.
	 */
	private String buildIdentifierForLocalId() {
		StringBuffer id = new StringBuffer();
		id.append( "ServiceOperation" );
		// service ops do not have any sort of natural ID in WSRR so we
		// generate a synthetic one from the id of our parent interface
		// and the operation name.
		id.append( Consts.ID_SEPARATOR ).append( Utils.md5AsHex( _serviceInterface.getLocalId().getIdentifier() ) );
		id.append( Consts.ID_SEPARATOR ).append( _source.getOperationName() );
		return id.toString();
	}	
	
	
	/** Calculates the top-level parent for a given object. */
	private TypedLexicalValue topLevelParentOf( FederatedObject object ) {
		Set parents = object.getValues( TOP_LEVEL_PARENT );
		// A null set and an empty set are treated alike.
		return empty( parents )
			// no parents: use ourselves as top-level
				? TlvFactory.forLocalId( object.getLocalId() )
			// some parents: use the given top-level
				: first( parents );
	}
	
	
	private static boolean empty( Set parents ) {
		return null == parents
				? true
				: 0 == parents.size();
	}
	
	
	/**
	 * Only called on a non-empty set; when a set holds several parents, which one comes back
	 * depends on its iteration order.
	 */
	private static TypedLexicalValue first( Set literals ) {
		return (TypedLexicalValue)literals.iterator().next();
	}
}
