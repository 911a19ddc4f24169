package com.galvofen.fabric.wsrr.facade;

import com.ibm.websphere.serviceregistry.client.model.WsrrAddress;
import com.ibm.websphere.serviceregistry.client.model.WsrrEndpoint;
import com.ibm.websphere.serviceregistry.client.model.WsrrService;
import com.ibm.websphere.serviceregistry.client.model.WsrrServiceInterface;
import com.ibm.websphere.serviceregistry.client.model.WsrrServiceOperation;
import com.ibm.ws.fabric.support.g11n.MLMessage;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.wsrr.g11n.WsrrProviderGlobalization;
import com.galvofen.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Inspects endpoint objects to make sure they can legitimately be converted
 * into a fabric
 * instance.
 */
public final class EndpointValidator {

	private static final Translations TLNS = WsrrProviderGlobalization.getTranslations();
	
	private final Log logger = WsrrProviderGlobalization.getLog( getClass() );
	

	
	/** Inspect the endpoint and return true if it's valid. */
	boolean validate( WsrrEndpoint endpoint ) {
		// All checks run even after earlier failures, so one report collects every problem for the
		// endpoint.
		Report report = new Report( endpoint );

		// check endpoint fields
		validateEndpointFields( endpoint, report );
		// check address fields
		validateAddress( endpoint.getAddress(), report );
		// check service and subordinate objects
		validateService( endpoint.getSupportsService(), report );
		
		// log the results of the report
		report.logMessages( logger );
		
		// Warnings are logged but never block the import; only errors do.
		return ! report.hasErrors();
	}

	
	/** Inspects endpoint fields. */
	private void validateEndpointFields( WsrrEndpoint endpoint, Report report ) {
		if ( empty( endpoint.getDisplayName() ) ) {
			String msg = TLNS.getMLMessage( "provider.facade.endpoint-missing-display-name-error" ).toString();
			report.addError( msg );
		}
		if ( empty( endpoint.getAddress() ) ) {
			String msg = TLNS.getMLMessage( "provider.facade.endpoint-missing-address-error" ).toString();
			report.addError( msg );
		}
		if ( empty( endpoint.getSupportsService() ) ) {
			String msg = TLNS.getMLMessage( "provider.facade.endpoint-missing-supports-service-error" ).toString();
			report.addError( msg );
		}
	}


	/** Inspects a service object; checks nested objects as well. */
	private void validateService( WsrrService service, Report report ) {
		if ( ! empty( service ) ) {
			validateServiceFields( service, report );
			validateServiceInterface( service.getServiceInterface(), report );
		}
	}


	/** Inspects a service interface object; checks nested objects as well. */
	private void validateServiceInterface(
			WsrrServiceInterface serviceInterface, Report report) {
		if ( ! empty( serviceInterface ) ) {
			validateServiceInterfaceFields( serviceInterface, report );
			validateServiceOperations( serviceInterface.getServiceOperations(), report );
		}
	}


	/** Inspects a collection of service operations. */
	private void validateServiceOperations(
			Collection serviceOperations, Report report) {
		if ( ! empty( serviceOperations ) ) {
			for ( Iterator i = serviceOperations.iterator(); i.hasNext(); ) {
				validateServiceOperation( (WsrrServiceOperation)i.next(), report );
			}
		}
	}


	/** Inspects a single service operation object. */
	private void validateServiceOperation(WsrrServiceOperation operation,
			Report report) {
		validateServiceOperationFields( operation, report );
	}	
	
	
	/** Validates fields on the given service operation. */
	private void validateServiceOperationFields(
			WsrrServiceOperation operation, Report report) {
		// A null message reference counts as a bad URI and is reported as an error.
		if ( isBadUri( operation.getWsdlInputMessage() ) ) {
			MLMessage mlMsg = TLNS.getMLMessage(
					"provider.facade.bad-uri-for-wsdl-input-message-error" );
			mlMsg.addArgument( operation.getWsdlInputMessage() );
			report.addError( mlMsg.toString() );
		}
		if ( isBadUri( operation.getWsdlOutputMessage() ) ) {
			MLMessage mlMsg = TLNS.getMLMessage(
					"provider.facade.bad-uri-for-wsdl-output-message-error" );
			mlMsg.addArgument( operation.getWsdlOutputMessage() );
			report.addError( mlMsg.toString() );
		}
	}
	

	
	/** Validates fields on the given service interface. */
	private void validateServiceInterfaceFields(
			WsrrServiceInterface serviceInterface, Report report) {		
		
		if ( isBadUri( serviceInterface.getInterfaceDocument() ) ) {
			MLMessage mlMsg = TLNS.getMLMessage(
					"provider.facade.bad-uri-for-interface-document-error" );
			mlMsg.addArgument( serviceInterface.getInterfaceDocument() );
			report.addError( mlMsg.toString() );
		}
		if ( isBadUri( serviceInterface.getInterfaceName() ) ) {
			MLMessage mlMsg = TLNS.getMLMessage(
					"provider.facade.bad-uri-for-interface-name-error" );
			mlMsg.addArgument( serviceInterface.getInterfaceName() );
			report.addError( mlMsg.toString() );
		}
		// An interface with no operations is an error, because build() would produce an interface
		// with nothing to link.
		if ( empty( serviceInterface.getServiceOperations() ) ) {
			String msg = TLNS.getMLMessage(
					"provider.facade.no-service-operations-for-interface-error" ).toString();
			report.addError( msg );
		}
	}


	/** Inspects a single service object. */
	private void validateServiceFields( WsrrService service, Report report ) {
		if ( empty( service.getDisplayName() ) ) {
			String msg = TLNS.getMLMessage(
					"provider.facade.missing-display-name-for-service-error" ).toString();
			report.addError( msg );
		}
		if ( empty( service.getServiceInterface() ) ) {
			String msg = TLNS.getMLMessage(
					"provider.facade.missing-service-interface-for-service-error" ).toString();
			report.addError( msg );
		}
	}


	/** Inspects a single address object. */
	private void validateAddress( WsrrAddress address, Report report ) {
		// Runs only when an address exists; a missing address is already reported as an error.
		if ( ! empty( address ) && empty( address.getHttpUrl() ) ) {
			// an endpoint may have no http URL (e.g. only a jms url);
			// this produces a warning only.
			String msg = TLNS.getMLMessage(
					"provider.facade.missing-http-url-for-address-error" ).toString();
			report.addWarning( msg );
		}
	}


	private boolean isBadUri( String uri ) {
		return null == uri
				|| ! CUri.isValid( uri );
	}


	/** Checks for null or an empty collection. */
	private boolean empty( Object value ) {
		// Collections count as empty when they have no elements, other values only when they are
		// null; an empty string is not empty here.
		if ( value instanceof Collection ) {
			return ((Collection)value).isEmpty();
		} else {
			return null == value;
		}
	}	

	
	/** Report on the validity of an endpoint. */
	private static final class Report {
		
		/** Root endpoint to which this report applies. */		
		private final WsrrEndpoint _rootEndpoint;

		/** Factory method. */
		static Report create( WsrrEndpoint endpoint ) {
			return new Report( endpoint );
		}

		
		private Report( WsrrEndpoint endpoint ) {
			_rootEndpoint = endpoint;
		}
		
		/** Errors we've accumulated for this report (log messages) */
		private final List _errors = new ArrayList();
		/** Warnings we've accumulated for this report (log messages) */
		private final List _warnings = new ArrayList();


		/** Adds an error message to the report (the endpoint will not be imported) */
		void addError( String message ) {
			_errors.add( message );
		}


		/** Adds a warning message to the report (the endpoint *will still* be imported) */
		void addWarning( String message ) {
			_warnings.add( message );
		}


		/** Returns true if the report contains one or more errors (request to import should be ignored) */
		boolean hasErrors() {
			return ! _errors.isEmpty();
		}


		/** Logs all warnings, then all errors, prefixed with the endpoint. */
		void logMessages( Log logger ) {
			// The endpoint is rendered through its toString for the prefix.
			String prefix = "For endpoint " + _rootEndpoint + ": ";
			for ( Iterator i = _warnings.iterator(); i.hasNext(); ) {
				logger.warn( prefix + i.next() );
			}
			for ( Iterator i = _errors.iterator(); i.hasNext(); ) {
				logger.error( prefix + i.next() );
			}
			
		}
	}	
}
