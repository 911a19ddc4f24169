/*
 * Builds a single organization FederatedObject whose identifier is the given local id and whose
 * label is the fixed text "WsrrProvider".
 */
package com.galvofen.fabric.wsrr.builders;

import com.galvofen.fabric.catalog.federation.FederatedObject;
import com.galvofen.fabric.catalog.federation.LocalId;
import com.galvofen.wsf.model.subscriber.SubscriberOntology;

public final class OrgBuilder {

    /**
     * The email argument is not stored; only localId reaches the built object.
     */
    public static OrgBuilder forIdentifierAndEmail(final String localId, final String emailAddress) {
        return new OrgBuilder(localId);
    }


    private static final String TYPE = SubscriberOntology.Classes.ORGANIZATION_URI.toString();

    private static final String LABEL = "http://www.w3.org/2000/01/rdf-schema#label";

    private String _localId;

    public FederatedObject build() {
        final FederatedObject target = new FederatedObject(buildLocalId());
        // Added as a plain literal tagged with the current locale's language.
        Safely.addPlainProperty(target, LABEL, "WsrrProvider");
        return target;
    }

    private OrgBuilder(final String localId) {
        _localId = localId;
    }

    private LocalId buildLocalId() {
        return new LocalId(TYPE, _localId);
    }
}
