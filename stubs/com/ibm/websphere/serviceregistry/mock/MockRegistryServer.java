// Stand-in for a remote registry server: on the loopback address, serves an endpoints file (the
// registry data format) to requests with its user and password as basic authentication, and
// answers 401 to others. Arguments: port user password endpoints-file.
package com.ibm.websphere.serviceregistry.mock;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

public final class MockRegistryServer {

    private MockRegistryServer() {
    }

    public static void main(final String[] args) throws IOException {
        final HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], Path.of(args[3]));
        System.out.println("Registry serving " + args[3] + " at " + server.getAddress());
    }

    /** Port 0 takes a free port. The file is read anew for each request. */
    public static HttpServer start(final int port, final String user, final String password,
            final Path endpoints) throws IOException {
        final String expected = "Basic "
            + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        final HttpServer server =
            HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                final byte[] body = Files.readAllBytes(endpoints);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"registry\"");
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
