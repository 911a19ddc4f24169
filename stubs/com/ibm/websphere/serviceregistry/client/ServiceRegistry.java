// Stand-in for the registry client: answers the endpoint query with one raw map per endpoint,
// from the in-process service it is given.
package com.ibm.websphere.serviceregistry.client;

import com.ibm.websphere.serviceregistry.mock.MockServiceRegistry;

import java.util.List;

public class ServiceRegistry {
    private MockServiceRegistry _service;
    private boolean _registrySecure;
    private String _registryHost;
    private int _registryPort;
    private String _registryUsername;
    private String _registryPassword;

    public void setService(final MockServiceRegistry service) {
        _service = service;
    }

    public void setRegistrySecure(final boolean registrySecure) {
        _registrySecure = registrySecure;
    }

    public void setRegistryHost(final String registryHost) {
        _registryHost = registryHost;
    }

    public void setRegistryPort(final int registryPort) {
        _registryPort = registryPort;
    }

    public void setRegistryUsername(final String registryUsername) {
        _registryUsername = registryUsername;
    }

    public void setRegistryPassword(final String registryPassword) {
        _registryPassword = registryPassword;
    }

    public void afterPropertiesSet() {
    }

    public List findAllServiceEndpoints() {
        return _service.findAllServiceEndpoints();
    }
}
