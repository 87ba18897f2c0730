package com.lorvelia.supreme.sdk.net;

/**
 * Body type of a request of the AbstractReqParams family: each stands for one MediaType2.
 * FILE and IMAGE bodies are sent as multipart uploads, FORM as form fields, JSON as one JSON body.
 */
public class PostMediaType {

    public static final PostMediaType JSON = new PostMediaType(MediaType2.JSON);
    public static final PostMediaType FORM = new PostMediaType(MediaType2.FORM_URLENCODED);
    public static final PostMediaType IMAGE = new PostMediaType(MediaType2.PNG);
    public static final PostMediaType FILE = new PostMediaType(MediaType2.OCTET_STREAM);

    private final MediaType2 mediaType;

    private PostMediaType(MediaType2 mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
