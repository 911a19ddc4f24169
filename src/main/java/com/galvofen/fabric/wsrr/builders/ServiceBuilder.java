/*
 * Converts a WsrrService into the objects ServiceInterfaceBuilder produces for its interface. It
 * then writes the service's display name and description as label and comment onto the first of
 * those objects. No separate service object is created.
 */
package com.galvofen.fabric.wsrr.builders;

import com.ibm.websphere.serviceregistry.client.model.WsrrService;
import com.ibm.websphere.serviceregistry.client.model.WsrrServiceInterface;
import com.galvofen.fabric.catalog.federation.FederatedObject;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBuilder {

    private static final String LABEL = "http://www.w3.org/2000/01/rdf-schema#label";
    private static final String COMMENT = "http://www.w3.org/2000/01/rdf-schema#comment";

    private WsrrService _source;

    /*default*/ static ServiceBuilder forSource(final WsrrService source) {
        return new ServiceBuilder(source);
    }

    private ServiceBuilder(final WsrrService source) {
        _source = source;
    }



    public List build() {
        final List built = new ArrayList();
        final WsrrServiceInterface sourceInterface = _source.getServiceInterface();
        final FederatedObject svcInterface = buildAndAddServiceInterface(sourceInterface, built);
        // The label and comment go on element 0, which is also the object that EndpointBuilder's
        // supports-service property points to.
        Safely.addPlainProperty(svcInterface, LABEL, _source.getDisplayName());
        Safely.addPlainProperty(svcInterface, COMMENT, _source.getDescription());

        return built;
    }

    private FederatedObject buildAndAddServiceInterface(
            final WsrrServiceInterface sourceInterface, final List built) {
        final ServiceInterfaceBuilder builder = ServiceInterfaceBuilder.forSource(sourceInterface);
        final List svcInterface = builder.build();
        built.addAll(svcInterface);
        // Relies on the interface builder returning at least one object, with the interface itself
        // first.
        return (FederatedObject) svcInterface.get(0);
    }
}
