// Stand-in for the registry's in-process mock: serves the endpoints of the data file named by the
// system property wsrr.mock.data, or none without it.
package com.ibm.websphere.serviceregistry.mock;

import com.ibm.websphere.serviceregistry.client.model.ResultParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MockServiceRegistry {
    private List<Map<String, String>> _endpoints = new ArrayList<>();

    /** A data file that can't be read throws. */
    public void afterPropertiesSet() throws IOException {
        final String path = System.getProperty("wsrr.mock.data");
        if (null != path) {
            try (InputStream in = new FileInputStream(path)) {
                _endpoints = ResultParser.parseEndpointMaps(in);
            }
        }
    }

    public List findAllServiceEndpoints() {
        return _endpoints;
    }
}
