// Stand-in for the repository's base ontology: the property URIs this code names.
package com.ibm.websphere.repository.base;

import com.galvofen.wsf.support.uri.CUri;

public final class BaseOntology {
    private static final String NS = "http://stubs.invalid/base#";

    public static final class Properties {
        public static final CUri TOP_LEVEL_PARENT_URI = CUri.create(NS + "topLevelParent");
        public static final CUri ONTOLOGY_URI = CUri.create(NS + "ontology");
    }
}
