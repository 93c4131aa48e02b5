/*
 * Feeds a hand-built Properties set into the configurer and checks both the rewritten entries and
 * the system properties it copies them to.
 */
package com.ralsatra.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

class RalsatraPropertyPlaceholderConfigurerTest {

    @Test
    void decryptsPrefixedValuesAndCopiesAllToSystemProperties() {
        Properties props = new Properties();
        // The RALSATRA prefix marks a value for decryption, and the rest is Base64 ciphertext.
        props.setProperty("unit.secret", "RAHJZLPZ2CJrIqqIGoLxv0PMxBq/un==");
        props.setProperty("unit.plain", "plain");
        // This value is prefixed but cannot be decrypted, so the test expects the prefix stripped
        // and the remainder kept.
        props.setProperty("unit.bad", "RALSATRAnotcipher");
        new RalsatraPropertyPlaceholderConfigurer().processProperties(new DefaultListableBeanFactory(), props);
        assertEquals("s3cret", props.getProperty("unit.secret"));
        assertEquals("s3cret", System.getProperty("unit.secret"));
        // Unprefixed values are copied through unchanged.
        assertEquals("plain", System.getProperty("unit.plain"));
        assertEquals("notcipher", props.getProperty("unit.bad"));
        assertEquals("notcipher", System.getProperty("unit.bad"));
    }
}
