// Stand-in for the catalog host's API: whether a source can perform a query.
package com.galvofen.fabric.catalog.federation;

public enum Capability {
    ALWAYS,
    NEVER
}
