/*
 * Turns a WsrrAddress into one FederatedObject of the HTTP-address type. It copies the URL and
 * message protocol as string properties and points the top-level-parent property at the owning
 * endpoint. The identifier is built from hashes of the parent's identifier and the URL, so the
 * same URL under the same endpoint always gets the same identifier.
 */
package com.galvofen.fabric.wsrr.builders;

import com.ibm.websphere.repository.base.BaseOntology;
import com.ibm.websphere.serviceregistry.client.model.WsrrAddress;
import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.fabric.wsrr.WsrrExposedTypes;
import com.galvofen.wsf.model.service.ServiceOntology;

public final class AddressBuilder {

    /*default*/ static AddressBuilder forSourceAndParent(
            final WsrrAddress source, final FederatedObject parentEndpoint) {

        return new AddressBuilder(source, parentEndpoint);
    }

    private AddressBuilder(final WsrrAddress source, final FederatedObject parentEndpoint) {
        _source = source;
        _parentEndpoint = parentEndpoint;
    }

    private static final String TYPE = WsrrExposedTypes.HTTP_ADDRESS;

    private static final String HTTP_URL =
        ServiceOntology.Properties.HTTP_URL_URI.toString();

    private static final String MESSAGE_PROTOCOL =
        ServiceOntology.Properties.MESSAGE_PROTOCOL_URI.toString();

    private static final String TOP_LEVEL_PARENT =
        BaseOntology.Properties.TOP_LEVEL_PARENT_URI.toString();

    private WsrrAddress _source;
    private FederatedObject _parentEndpoint;



    public FederatedObject build() {

        final FederatedObject target = new FederatedObject(buildLocalId());
        // Safely skips null values, so a missing URL or protocol leaves that property off the
        // object.
        Safely.addStringProperty(target, HTTP_URL, _source.getHttpUrl());
        Safely.addStringProperty(target, MESSAGE_PROTOCOL, _source.getMessageProtocol());
        target.addProperty(TOP_LEVEL_PARENT, TlvFactory.forLocalId(_parentEndpoint.getLocalId()));
        return target;
    }

    private LocalId buildLocalId() {
        return new LocalId(TYPE, buildIdentifierForLocalId());
    }

    private String buildIdentifierForLocalId() {
        final StringBuffer id = new StringBuffer();
        id.append("HttpAddress");
        // Layout: "HttpAddress", separator, hash of the parent identifier, separator, hash of the
        // URL. A null URL gives a trailing separator followed by nothing.
        id.append(Consts.ID_SEPARATOR).append(hash(_parentEndpoint.getLocalId().getIdentifier()));
        id.append(Consts.ID_SEPARATOR).append(hash(_source.getHttpUrl()));
        return id.toString();
    }

    private String hash(final String identifier) {
        // A null part becomes the empty string and is not passed to md5AsHex.
        return (null == identifier) ? "" : Utils.md5AsHex(identifier);
    }

}
