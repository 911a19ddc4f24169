/*
 * Converts a WsrrEndpoint into a list of FederatedObjects. The endpoint comes first, then its
 * address object if present, then whatever ServiceBuilder produces for the supported service. The
 * endpoint links to the address and the service by LocalId, and the address links back to it, so
 * the list holds every object those links reference.
 */
package com.galvofen.fabric.wsrr.builders;

import com.ibm.websphere.serviceregistry.client.model.WsrrAddress;
import com.ibm.websphere.serviceregistry.client.model.WsrrEndpoint;
import com.ibm.websphere.serviceregistry.client.model.WsrrService;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.wsrr.WsrrExposedTypes;
import com.galvofen.wsf.model.service.ServiceOntology;

import java.util.ArrayList;
import java.util.List;

public final class EndpointBuilder {

    public static EndpointBuilder forSource(final WsrrEndpoint source) {
        return new EndpointBuilder(source);
    }

    private EndpointBuilder(final WsrrEndpoint source) {
        _source = source;
    }


    private static final String TYPE = WsrrExposedTypes.ENDPOINT;

    private static final String LABEL = "http://www.w3.org/2000/01/rdf-schema#label";

    private static final String COMMENT = "http://www.w3.org/2000/01/rdf-schema#comment";
    private static final String PORT = ServiceOntology.Properties.PORT_URI.toString();
    private static final String ADDRESS = ServiceOntology.Properties.ADDRESS_URI.toString();
    private static final String SUPPORTS_SERVICE = ServiceOntology.Properties.SUPPORTS_SERVICE_URI.toString();

    private WsrrEndpoint _source;



    /**
     * The endpoint is always element 0 of the returned list.
     */
    public List build() {
        final List built = new ArrayList();
        final FederatedObject target = new FederatedObject(buildLocalId());
        // Added before its properties are set; the list holds the same object, so later
        // addProperty calls are still reflected.
        built.add(target);
        Safely.addPlainProperty(target, LABEL, _source.getDisplayName());
        Safely.addPlainProperty(target, COMMENT, _source.getDescription());
        // A null or invalid port URI is logged as a warning and skipped rather than failing the
        // build.
        Safely.addUriProperty(target, PORT, _source.getPort());
        final WsrrAddress sourceAddress = _source.getAddress();
        if (null != sourceAddress) {
            final FederatedObject address =
                AddressBuilder.forSourceAndParent(sourceAddress, target).build();
            built.add(address);
            target.addProperty(ADDRESS, TlvFactory.forLocalId(address.getLocalId()));
        }
        final WsrrService sourceService = _source.getSupportsService();
        if (null != sourceService) {
            // Service objects are appended after the address, if there is one.
            final FederatedObject service = buildAndAddService(sourceService, built);
            target.addProperty(SUPPORTS_SERVICE, TlvFactory.forLocalId(service.getLocalId()));
        }

        return built;
    }

    private FederatedObject buildAndAddService(final WsrrService source, final List built) {
        final ServiceBuilder builder = ServiceBuilder.forSource(source);
        final List results = builder.build();
        built.addAll(results);
        // Takes the first object of ServiceBuilder's result as the link target; an empty result
        // would throw IndexOutOfBoundsException.
        return (FederatedObject) results.get(0);
    }

    private LocalId buildLocalId() {
        return new LocalId(TYPE, buildIdentifierForLocalId());
    }

    /**
     * Parts are not hashed here. Example: WSDL document "a.wsdl" and display name "Svc" give
     * "Endpointxa.wsdlxSvc", and a null part is appended as "null".
     */
    private String buildIdentifierForLocalId() {
        final StringBuffer id = new StringBuffer();

        id.append("Endpoint");
        id.append(Consts.ID_SEPARATOR).append(_source.getWsdlDocumentName());
        id.append(Consts.ID_SEPARATOR).append(_source.getDisplayName());

        return id.toString();
    }
}
