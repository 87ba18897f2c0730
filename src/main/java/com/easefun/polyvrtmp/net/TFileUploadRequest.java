/*
 * Describes a multipart file upload POSTed to SCM_HOST at a path chosen by the caller, with the
 * reply parsed into a type the caller also chooses. The constructor stores the path, file list and
 * result type, and the overrides return them. Parameters are sent without the args wrapper, and an
 * empty public-parameter map replaces the uid and ticket that TNewGateReqParams would add.
 */
package com.easefun.polyvrtmp.net;

import android.net.Uri;

import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TFileUploadRequest extends TNewGateReqParams {

    @Ignore
    private String path;
    @Ignore
    private Type mType;
    @Ignore
    private List<File> files;

    public TFileUploadRequest(String path, List<File> files, Type backType) {
        this.mType = backType;
        this.path = path;
        this.files = files;
    }


    @Override
    public String getPath() {
        return path;
    }

    @Override
    public ReqType getReqType() {
        return ReqType.POST;
    }

    @Override
    public Map<String, Object> packParams(Map<String, Object> params) {
        return params;
    }

    @Override
    public Type getBackType() {
        return mType;
    }

    @Override
    public String getHost() {
        return TNetConstants.SCM_HOST;
    }

    @Override
    public PostMediaType getPostMediaType() {
        return PostMediaType.FILE;
    }

    @Override
    public Map<String, String> getPublicParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, File> getFileParams() {
        Map<String, File> fileMap = new HashMap<>();
        // Each file is keyed by its URL-encoded name, so names with spaces or non-ASCII characters
        // become percent-encoded keys. Two files with the same name leave only the last one in the
        // map, and a null list throws NullPointerException.
        for (File f : files) {
            fileMap.put(Uri.encode(f.getName()), f);
        }
        return fileMap;
    }
}
