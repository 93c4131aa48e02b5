package com.ralsatra;

/**
 * Holds the program's main entry point.
 */
public class RalsatraApplication {

    public static void main(String[] args) {
    }

}
