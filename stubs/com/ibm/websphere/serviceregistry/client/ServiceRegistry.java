// Stand-in for the registry client: answers the endpoint query with one raw map per endpoint,
// from the in-process service it is given or, without one, from a remote registry over HTTP(S).
package com.ibm.websphere.serviceregistry.client;

import com.ibm.websphere.serviceregistry.client.model.ResultParser;
import com.ibm.websphere.serviceregistry.mock.MockServiceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

public class ServiceRegistry {
    private MockServiceRegistry _service;
    private boolean _registrySecure;
    private String _registryHost;
    private int _registryPort;
    private String _registryUsername;
    private String _registryPassword;
    private URL _url;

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

    /** Without a service, completes the remote registry's address. */
    public void afterPropertiesSet() throws MalformedURLException {
        if (null == _service) {
            _url = new URL(_registrySecure ? "https" : "http", _registryHost, _registryPort, "/endpoints");
        }
    }

    /** From a remote registry, with basic authentication; a refused connection or a 401 throws. */
    public List findAllServiceEndpoints() {
        if (null != _service) {
            return _service.findAllServiceEndpoints();
        }
        try {
            final URLConnection connection = _url.openConnection();
            final String credentials = _registryUsername + ":" + _registryPassword;
            connection.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = connection.getInputStream()) {
                return ResultParser.parseEndpointMaps(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
