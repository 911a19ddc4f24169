// Stand-in for the catalog host's API: an empty query result.
package com.galvofen.fabric.catalog.federation.stock;

import com.galvofen.fabric.catalog.federation.FederatedResult;

public class SimpleResult implements FederatedResult {
}
