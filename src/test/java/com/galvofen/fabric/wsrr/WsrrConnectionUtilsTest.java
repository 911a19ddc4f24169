/*
 * Checks WsrrConnectionUtils.isGoodConnection against three kinds of registry: the mock config, an
 * HTTP mock registry server that requires fixed credentials, and a local port with nothing
 * listening.
 */
package com.galvofen.fabric.wsrr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvofen.fabric.wsrr.facade.WsrrConfig;
import com.ibm.websphere.serviceregistry.mock.MockRegistryServer;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.Test;

public class WsrrConnectionUtilsTest {

    @Test
    public void goodForTheMockAndForARemoteRegistryThatAcceptsTheCredentials() throws Exception {
        assertTrue(WsrrConnectionUtils.isGoodConnection(WsrrConfig.createMockConfig()));

        // Port 0 lets the system choose a free port, and the real port is read back from the
        // server's address.
        final HttpServer server = MockRegistryServer.start(0, "admin", "secret",
            Path.of("src/test/resources/endpoints.properties"));
        try {
            assertTrue(WsrrConnectionUtils.isGoodConnection(remote(server.getAddress().getPort(), "secret")));
            assertFalse(WsrrConnectionUtils.isGoodConnection(remote(server.getAddress().getPort(), "wrong")));
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it bound.
            server.stop(0);
        }
        // A socket is bound and closed at once to get a port that was free a moment ago, so
        // nothing should be listening there.
        final int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(WsrrConnectionUtils.isGoodConnection(remote(closedPort, "secret")));
    }

    /**
     * Builds a non-mock config for localhost with user admin, so that only the port and the
     * password vary between cases.
     */
    private static WsrrConfig remote(final int port, final String password) {
        final WsrrConfig config = WsrrConfig.create();
        config.setExternalServer("localhost");
        config.setExternalPort(port);
        config.setExternalUser("admin");
        config.setExternalPassword(password);
        return config;
    }
}
