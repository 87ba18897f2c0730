package com.lorvelia.im.repository.entity;

/**
 * An uploaded picture: its id and where it is stored.
 */
public class TPicResult {
    private String id;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

}
