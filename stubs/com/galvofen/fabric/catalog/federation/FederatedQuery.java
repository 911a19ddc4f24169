// Stand-in for the catalog host's API: a named query that the host asks a source to perform.
package com.galvofen.fabric.catalog.federation;

public final class FederatedQuery {
    private final String _queryName;

    public FederatedQuery(final String queryName) {
        _queryName = queryName;
    }

    public String getQueryName() {
        return _queryName;
    }
}
