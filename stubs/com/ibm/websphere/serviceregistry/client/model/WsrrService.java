// Stand-in for the registry client's model: a service and its interface.
package com.ibm.websphere.serviceregistry.client.model;

public final class WsrrService {
    private final String _displayName;
    private final String _description;
    private final WsrrServiceInterface _serviceInterface;

    /*default*/ WsrrService(final String displayName, final String description,
            final WsrrServiceInterface serviceInterface) {
        _displayName = displayName;
        _description = description;
        _serviceInterface = serviceInterface;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getDescription() {
        return _description;
    }

    public WsrrServiceInterface getServiceInterface() {
        return _serviceInterface;
    }
}
