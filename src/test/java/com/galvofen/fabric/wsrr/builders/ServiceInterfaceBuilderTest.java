/*
 * Checks that EndpointBuilder still emits a service-interface object for an endpoint whose service
 * has no interface keys, and that it links the endpoint to that object through supportsService.
 */
package com.galvofen.fabric.wsrr.builders;

import static org.junit.Assert.assertEquals;

import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.wsrr.WsrrExposedTypes;
import com.galvofen.wsf.model.service.ServiceOntology;
import com.ibm.websphere.serviceregistry.client.model.ResultParser;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ServiceInterfaceBuilderTest {

    @Test
    public void aServiceWithoutAnInterfaceStillGetsTheInterfaceObjectTheEndpointLinksTo() {
        // ResultParser builds a service here, because a service. key exists, but it builds no
        // interface, because no service.interface. key is present.
        final List built = EndpointBuilder.forSource(ResultParser.parseEndpointResult(
            Map.of("displayName", "E", "service.displayName", "S"))).build();
        // The endpoint comes first and the interface second. No address object is built, because
        // the raw map has no address. keys.
        assertEquals(2, built.size());
        final FederatedObject svcInterface = (FederatedObject) built.get(1);
        assertEquals(WsrrExposedTypes.WSDL_SERVICE_INTERFACE, svcInterface.getLocalId().getType());
        assertEquals(Set.of(TlvFactory.forLocalId(svcInterface.getLocalId())),
            ((FederatedObject) built.get(0)).getValues(ServiceOntology.Properties.SUPPORTS_SERVICE_URI.toString()));
    }
}
