/*
 * Starts the application through main and checks the system properties that its configuration
 * loading leaves behind.
 */
package com.ralsatra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RalsatraApplicationTest {

    @Test
    void startLoadsYamlOverPropertiesAndDecrypts() {
        RalsatraApplication.main(new String[0]);
        // This key is set in both sources, and the YAML value must win.
        assertEquals("from-yml", System.getProperty("start.shared"));
        assertEquals("from-properties", System.getProperty("start.only"));
        assertEquals("s3cret", System.getProperty("start.secret"));
    }
}
