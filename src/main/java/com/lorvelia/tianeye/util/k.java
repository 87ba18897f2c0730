package com.lorvelia.tianeye.util;

/**
 * Utils under its shrunk name: d is the lower-case MD5 hex digest.
 */
public class k extends Utils {

    public static String d(String s) {
        return hash(s);
    }
}
