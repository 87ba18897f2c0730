/*
 * Posts a list of files as an octet stream to the base service URL and parses the answer into the
 * type the caller passes in. The caller's url is used as the tag, which ApiRequest treats as the
 * path after the URL. Unlike ApiRequest, it sends no uid or ticket query parameters and does not
 * wrap parameters under args.
 */
package com.easefun.polyvrtmp.net;

import android.net.Uri;

import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.annotation.FieldTag;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadRequest extends ApiRequest
        {

    @FieldTag
    private Type responseType;


    @FieldTag
    private List<File> files;

    @FieldTag
    private String url;


    public FileUploadRequest(String url, List<File> files, Type responseType) {
        this.responseType = responseType;
        this.url = url;
        this.files = files;
    }

    @Override
    public MediaType2 getContentType() {
        return MediaType2.OCTET_STREAM;
    }

    @Override
    public String getTag() {
        return url;
    }

    @Override
    public ReqType getMethod() {
        return ReqType.POST;
    }


    @Override
    public Map<String,String> getQueryParams() {
        return new HashMap<>();
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    /**
     * Keys are the URI-encoded file names, e.g. "a b.png" becomes "a%20b.png". Two files with the
     * same name leave a single entry holding the later file.
     */
    @Override
    public Map<String, File> getFiles() {
        Map<String, File> files = new HashMap<>();
        for (File file : this.files
        ) {
            files.put(Uri.encode(file.getName()), file);
        }

        return files;
    }

    @Override
    public String getUrl() {
        return ApiConstants.baseUrl;
    }

    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        return params;
    }
}
