package com.galvofen.fabric.wsrr.builders;

import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.wsrr.g11n.WsrrProviderGlobalization;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.wsf.support.types.TypedLexicalValue;
import com.galvofen.wsf.support.uri.CUri;

/**
 * Factory for TypedLexicalValues. This is a common need for all of our builders.
 */
final class TlvFactory {

	private TlvFactory() {
		// uninstantiable
	}
	
	private static final Translations TLNS = WsrrProviderGlobalization.getTranslations();
	
	/** Creates a TypedLexicalValue for the given local ID. */
	static TypedLexicalValue forLocalId( LocalId localId ) {
		// local ids are spliced together as [type]|[identifier] in a
		// predictable way to create the local id typed value.
		String spliced = localId.getType() + "|" + localId.getIdentifier();
		return TypedLexicalValue.createTyped( "http://webifysolutions.com/fabric/federation#LocalId", spliced );
	}
	
	
	/** Creates a TypedLexicalValue for the given URI, or throws IllegalArgumentException
	 * if the URI is not valid. */
	static TypedLexicalValue forUri( String uri ) {
		// Rejects input before creating the URI, so callers get a localized
		// IllegalArgumentException carrying the offending value.
		if ( ! CUri.isValid( uri ) ) {
			MLMessage mlMsg = TLNS.getMLMessage( "provider.utils.bad-uri-error" );
			mlMsg.addArgument( uri );			
			throw new IllegalArgumentException( mlMsg.toString() );
		}
		return TypedLexicalValue.forUri( CUri.create( uri ) );
	}
	
	
	/** Creates a TypedLexicalValue for a plain string. */
	static TypedLexicalValue forString( String value ) {
		return TypedLexicalValue.forString( value );
	}	
}
