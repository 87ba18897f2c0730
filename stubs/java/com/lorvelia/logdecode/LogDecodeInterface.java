package com.lorvelia.logdecode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the native decoder of xlog files (libLogDecode). The xlog stand-in writes its
 * lines as plain text, so decoding a file is reading it; a file that can't be read decodes to "".
 */
public class LogDecodeInterface {
    public static String readLogJNI(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
