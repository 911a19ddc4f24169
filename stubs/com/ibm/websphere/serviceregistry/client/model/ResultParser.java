// Stand-in for the registry client's result parser. Registry data is a properties file of
// endpoint.<n>.<key>=value; one raw endpoint map holds one endpoint's keys without that prefix.
package com.ibm.websphere.serviceregistry.client.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ResultParser {
    private static final String INTERFACE = "service.interface.";

    private ResultParser() {
    }

    /** Reads registry data into one raw map per endpoint, in order of n. */
    public static List<Map<String, String>> parseEndpointMaps(final InputStream in) throws IOException {
        final Properties data = new Properties();
        data.load(in);
        return byIndex(data, "endpoint.");
    }

    /** An address, service or interface is built only where one of its keys is present. */
    public static WsrrEndpoint parseEndpointResult(final Map raw) {
        final WsrrAddress address = has(raw, "address.")
            ? new WsrrAddress(get(raw, "address.httpUrl"), get(raw, "address.messageProtocol"))
            : null;
        final WsrrService service = has(raw, "service.")
            ? new WsrrService(get(raw, "service.displayName"), get(raw, "service.description"),
                parseInterface(raw))
            : null;
        return new WsrrEndpoint(get(raw, "displayName"), get(raw, "description"), get(raw, "port"),
            get(raw, "wsdlDocumentName"), address, service);
    }

    private static WsrrServiceInterface parseInterface(final Map raw) {
        if (!has(raw, INTERFACE)) {
            return null;
        }
        final List<WsrrServiceOperation> operations = new ArrayList<>();
        for (final Map<String, String> op : byIndex(raw, INTERFACE + "operation.")) {
            operations.add(new WsrrServiceOperation(op.get("operationName"),
                op.get("wsdlInputMessage"), op.get("wsdlOutputMessage")));
        }
        return new WsrrServiceInterface(get(raw, INTERFACE + "interfaceName"),
            get(raw, INTERFACE + "interfaceDocument"), get(raw, INTERFACE + "wsdlVersion"), operations);
    }

    /** Groups the keys <prefix><n>.<key> by n, in numeric order, each group keyed by <key>. */
    private static List<Map<String, String>> byIndex(final Map<?, ?> raw, final String prefix) {
        final SortedMap<Integer, Map<String, String>> groups = new TreeMap<>();
        for (final Map.Entry<?, ?> entry : raw.entrySet()) {
            final String key = entry.getKey().toString();
            final int dot = key.indexOf('.', prefix.length());
            if (key.startsWith(prefix) && dot > 0) {
                groups.computeIfAbsent(Integer.valueOf(key.substring(prefix.length(), dot)),
                    n -> new HashMap<>()).put(key.substring(dot + 1), entry.getValue().toString());
            }
        }
        return new ArrayList<>(groups.values());
    }

    private static boolean has(final Map<?, ?> raw, final String prefix) {
        return raw.keySet().stream().anyMatch(key -> key.toString().startsWith(prefix));
    }

    private static String get(final Map raw, final String key) {
        return (String) raw.get(key);
    }
}
