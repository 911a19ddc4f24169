// Stand-in for the catalog host's API: what a source answers to a query.
package com.galvofen.fabric.catalog.federation;

public interface FederatedResult {
}
