// Stand-in for the model library's service ontology: the class and property URIs this code names.
package com.galvofen.wsf.model.service;

import com.galvofen.wsf.support.uri.CUri;

public final class ServiceOntology {
    private static final String NS = "http://stubs.invalid/service#";

    public static final class Classes {
        public static final CUri ATOMIC_SERVICE_URI = CUri.create(NS + "AtomicService");
        public static final CUri ENDPOINT_URI = CUri.create(NS + "Endpoint");
        public static final CUri WSDL_SERVICE_INTERFACE_URI = CUri.create(NS + "WsdlServiceInterface");
        public static final CUri WSDL_OPERATION_URI = CUri.create(NS + "WsdlOperation");
        public static final CUri HTTP_ADDRESS_URI = CUri.create(NS + "HttpAddress");
    }

    public static final class Properties {
        public static final CUri HTTP_URL_URI = CUri.create(NS + "httpUrl");
        public static final CUri MESSAGE_PROTOCOL_URI = CUri.create(NS + "messageProtocol");
        public static final CUri PORT_URI = CUri.create(NS + "port");
        public static final CUri ADDRESS_URI = CUri.create(NS + "address");
        public static final CUri SUPPORTS_SERVICE_URI = CUri.create(NS + "supportsService");
        public static final CUri INTERFACE_NAME_URI = CUri.create(NS + "interfaceName");
        public static final CUri INTERFACE_DOCUMENT_URI = CUri.create(NS + "interfaceDocument");
        public static final CUri SERVICE_OPERATION_URI = CUri.create(NS + "serviceOperation");
        public static final CUri WSDL_VERSION_URI = CUri.create(NS + "wsdlVersion");
        public static final CUri OPERATION_NAME_URI = CUri.create(NS + "operationName");
        public static final CUri WSDL_INPUT_MESSAGE_URI = CUri.create(NS + "wsdlInputMessage");
        public static final CUri WSDL_OUTPUT_MESSAGE_URI = CUri.create(NS + "wsdlOutputMessage");
    }
}
