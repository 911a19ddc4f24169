/*
 * Checks that WsrrConfig.toString joins server, port and user with slashes and masks the password
 * with one asterisk per character. Newlines and carriage returns count too, so pa\nss\r\nwd has
 * nine characters and gives nine asterisks.
 */
package com.galvofen.fabric.wsrr.facade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WsrrConfigTest {

    @Test
    public void toStringMasksEveryCharacterOfThePasswordLineTerminatorsToo() {
        final WsrrConfig config = WsrrConfig.create();
        config.setExternalServer("registry");
        config.setExternalPort(9443);
        config.setExternalUser("admin");
        config.setExternalPassword("pa\nss\r\nwd");
        assertEquals("WsrrConfig(registry/9443/admin/*********)", config.toString());
    }
}
