// Stand-in for the catalog host's API: a source of objects that the catalog federates.
package com.galvofen.fabric.catalog.federation;

import java.util.List;

public interface FederatedSource {

    void initialize(FederationSettings settings);

    List getAllExposedTypes();

    List getAllSupportedQueryNames();

    FederatedObject lookup(LocalId localId) throws MappingException;

    Capability canPerform(FederatedQuery query);

    FederatedResult perform(FederatedQuery query);
}
