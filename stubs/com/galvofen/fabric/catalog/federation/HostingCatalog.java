// Stand-in for the catalog host's API: the catalog that takes the objects a source sponsors.
package com.galvofen.fabric.catalog.federation;

import java.util.Collection;

public interface HostingCatalog {

    void sponsorAll(Collection objects);

    /** A source that the host hands its catalog to. */
    interface Aware {
        void setHostingCatalog(HostingCatalog catalog);
    }
}
