/*
 * Tests EndpointValidator.validate on endpoints parsed from raw maps. Each case copies a fully
 * valid endpoint, applies one change, parses it with ResultParser and checks the verdict. An
 * address with a message protocol but no HTTP URL still passes. An interface name that is not an
 * absolute URI, an interface without operations, or a missing service fails.
 */
package com.galvofen.fabric.wsrr.facade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.websphere.serviceregistry.client.model.ResultParser;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;

public class EndpointValidatorTest {
    /**
     * A complete endpoint with one operation, whose keys are grouped by the number after
     * operation.
     */
    private static final Map<String, String> VALID = Map.of(
        "displayName", "QuoteEndpoint",
        "address.httpUrl", "http://localhost:9080/quote",
        "service.displayName", "QuoteService",
        "service.interface.interfaceName", "http://example.org/quote#Quote",
        "service.interface.interfaceDocument", "http://example.org/quote.wsdl",
        "service.interface.operation.1.operationName", "getQuote",
        "service.interface.operation.1.wsdlInputMessage", "http://example.org/quote#GetQuote",
        "service.interface.operation.1.wsdlOutputMessage", "http://example.org/quote#Quote");

    @Test
    public void anAddressWithoutAnHttpUrlIsOnlyAWarning() {
        assertTrue(validWith(endpoint -> {
            endpoint.remove("address.httpUrl");
            // The address object is still built, because an address. key remains after the URL is
            // removed.
            endpoint.put("address.messageProtocol", "JMS");
        }));
    }

    @Test
    public void aBadInterfaceNameNoOperationsOrNoServiceIsRejected() {
        // The text quote interface is not an absolute URI.
        assertFalse(validWith(endpoint -> endpoint.put("service.interface.interfaceName", "quote interface")));
        // Removing every operation key leaves the interface with an empty operation list.
        assertFalse(validWith(endpoint -> endpoint.keySet().removeIf(key -> key.contains(".operation."))));
        // With no service. key left, the parsed endpoint has a null service.
        assertFalse(validWith(endpoint -> endpoint.keySet().removeIf(key -> key.startsWith("service."))));
    }

    private static boolean validWith(final Consumer<Map<String, String>> change) {
        // VALID is immutable and shared by all cases, so each case changes its own copy.
        final Map<String, String> endpoint = new HashMap<>(VALID);
        change.accept(endpoint);
        return new EndpointValidator().validate(ResultParser.parseEndpointResult(endpoint));
    }
}
