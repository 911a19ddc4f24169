// Stand-in for the catalog host's API: the settings the host gives a source; none are read.
package com.galvofen.fabric.catalog.federation;

public class FederationSettings {
}
