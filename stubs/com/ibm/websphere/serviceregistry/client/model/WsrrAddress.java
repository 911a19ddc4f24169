// Stand-in for the registry client's model: an endpoint's address.
package com.ibm.websphere.serviceregistry.client.model;

public final class WsrrAddress {
    private final String _httpUrl;
    private final String _messageProtocol;

    /*default*/ WsrrAddress(final String httpUrl, final String messageProtocol) {
        _httpUrl = httpUrl;
        _messageProtocol = messageProtocol;
    }

    public String getHttpUrl() {
        return _httpUrl;
    }

    public String getMessageProtocol() {
        return _messageProtocol;
    }
}
