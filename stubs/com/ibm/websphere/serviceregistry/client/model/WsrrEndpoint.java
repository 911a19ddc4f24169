// Stand-in for the registry client's model: an endpoint, with its address and the service it supports.
package com.ibm.websphere.serviceregistry.client.model;

public final class WsrrEndpoint {
    private final String _displayName;
    private final String _description;
    private final String _port;
    private final String _wsdlDocumentName;
    private final WsrrAddress _address;
    private final WsrrService _supportsService;

    /*default*/ WsrrEndpoint(final String displayName, final String description, final String port,
            final String wsdlDocumentName, final WsrrAddress address, final WsrrService supportsService) {
        _displayName = displayName;
        _description = description;
        _port = port;
        _wsdlDocumentName = wsdlDocumentName;
        _address = address;
        _supportsService = supportsService;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getDescription() {
        return _description;
    }

    public String getPort() {
        return _port;
    }

    public String getWsdlDocumentName() {
        return _wsdlDocumentName;
    }

    public WsrrAddress getAddress() {
        return _address;
    }

    public WsrrService getSupportsService() {
        return _supportsService;
    }

    public String toString() {
        return "WsrrEndpoint(" + _displayName + ")";
    }
}
