// Stand-in for the registry client's model: one operation of a service interface.
package com.ibm.websphere.serviceregistry.client.model;

public final class WsrrServiceOperation {
    private final String _operationName;
    private final String _wsdlInputMessage;
    private final String _wsdlOutputMessage;

    /*default*/ WsrrServiceOperation(final String operationName, final String wsdlInputMessage,
            final String wsdlOutputMessage) {
        _operationName = operationName;
        _wsdlInputMessage = wsdlInputMessage;
        _wsdlOutputMessage = wsdlOutputMessage;
    }

    public String getOperationName() {
        return _operationName;
    }

    public String getWsdlInputMessage() {
        return _wsdlInputMessage;
    }

    public String getWsdlOutputMessage() {
        return _wsdlOutputMessage;
    }
}
