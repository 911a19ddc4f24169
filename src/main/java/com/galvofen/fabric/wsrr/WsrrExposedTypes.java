/*
 * Holds the string forms of the ServiceOntology class URIs that the WSRR provider exposes. It also
 * keeps a package-visible list of all five, which WsrrFederatedSource returns as its exposed
 * types.
 */
package com.galvofen.fabric.wsrr;

import com.galvofen.wsf.model.service.ServiceOntology;

import java.util.ArrayList;
import java.util.List;

public final class WsrrExposedTypes {

    public static final String ATOMIC_SERVICE =
        ServiceOntology.Classes.ATOMIC_SERVICE_URI.toString();

    public static final String ENDPOINT =
        ServiceOntology.Classes.ENDPOINT_URI.toString();

    public static final String WSDL_SERVICE_INTERFACE =
        ServiceOntology.Classes.WSDL_SERVICE_INTERFACE_URI.toString();

    public static final String WSDL_OPERATION =
        ServiceOntology.Classes.WSDL_OPERATION_URI.toString();

    public static final String HTTP_ADDRESS = ServiceOntology.Classes.HTTP_ADDRESS_URI.toString();


    /**
     * Filled once by the static block below, in a fixed order: atomic service, endpoint, WSDL
     * interface, WSDL operation, HTTP address.
     */
    static final List EXPOSED_TYPES = new ArrayList();
    static {
        EXPOSED_TYPES.add(ATOMIC_SERVICE);
        EXPOSED_TYPES.add(ENDPOINT);
        EXPOSED_TYPES.add(WSDL_SERVICE_INTERFACE);
        EXPOSED_TYPES.add(WSDL_OPERATION);
        EXPOSED_TYPES.add(HTTP_ADDRESS);
    }



    // constants only
    private WsrrExposedTypes() {}
}
