// Stand-in for the catalog host's API: a local id that a source cannot map.
package com.galvofen.fabric.catalog.federation;

public class MappingException extends Exception {
}
