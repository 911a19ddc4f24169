// Stand-in for the model library's subscriber ontology: the class URIs this code names.
package com.galvofen.wsf.model.subscriber;

import com.galvofen.wsf.support.uri.CUri;

public final class SubscriberOntology {

    public static final class Classes {
        public static final CUri ORGANIZATION_URI =
            CUri.create("http://stubs.invalid/subscriber#Organization");
    }
}
