/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components.
 */
package com.ralsatra;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class RalsatraApplication {

    public static void main(String[] args) {
        SpringApplication.run(RalsatraApplication.class, args);
    }

}
