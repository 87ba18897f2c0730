package com.easefun.polyvrtmp.net;

/**
 * Result of a picture upload: the path of the stored picture on the server.
 */
public class TPicResult {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
