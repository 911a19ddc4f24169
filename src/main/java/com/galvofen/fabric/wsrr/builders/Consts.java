/*
 * Provides the separator placed between the parts of identifiers built by AddressBuilder and
 * EndpointBuilder.
 */
package com.galvofen.fabric.wsrr.builders;

final class Consts {

    // constants only
    private Consts() {}

    static final String ID_SEPARATOR = "x";
}
