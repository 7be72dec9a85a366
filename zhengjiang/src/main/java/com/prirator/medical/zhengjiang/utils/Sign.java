/*
 * Produces a random nonce string and the device's IPv4 address. createRandom draws each character
 * on its own from SecureRandom. getIP walks the network interfaces in enumeration order and
 * returns the first non-loopback 4-byte address.
 */
package com.prirator.medical.zhengjiang.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;

/** The nonce and device address that go with a face-check request. */
public class Sign {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String createRandom(boolean numbersOnly, int length) {
        // Letters-and-digits mode picks from 36 characters, so a length of 8 allows 36^8 values; a
        // length of 0 or less returns "".
        String chars = numbersOnly ? "0123456789" : "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return out.toString();
    }

    /** The device's first non-loopback IPv4 address, or "" when there is none. */
    public static String getIP(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // A 4-byte raw address means IPv4; IPv6 addresses have 16 bytes and are
                    // skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
