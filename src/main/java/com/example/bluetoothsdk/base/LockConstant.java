/*
 * Holds the server base address as a mutable static string.
 */
package com.example.bluetoothsdk.base;

public class LockConstant {

    public static String baseUri="https://unlock.lockserver.example";
}
