// Stand-in for the registry client's model: a WSDL service interface and its operations.
package com.ibm.websphere.serviceregistry.client.model;

import java.util.List;

public final class WsrrServiceInterface {
    private final String _interfaceName;
    private final String _interfaceDocument;
    private final String _wsdlVersion;
    private final List<WsrrServiceOperation> _serviceOperations;

    /*default*/ WsrrServiceInterface(final String interfaceName, final String interfaceDocument,
            final String wsdlVersion, final List<WsrrServiceOperation> serviceOperations) {
        _interfaceName = interfaceName;
        _interfaceDocument = interfaceDocument;
        _wsdlVersion = wsdlVersion;
        _serviceOperations = serviceOperations;
    }

    public String getInterfaceName() {
        return _interfaceName;
    }

    public String getInterfaceDocument() {
        return _interfaceDocument;
    }

    public String getWsdlVersion() {
        return _wsdlVersion;
    }

    public List getServiceOperations() {
        return _serviceOperations;
    }
}
