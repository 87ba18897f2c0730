package com.lorvelia.supreme.sdk.net;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

/**
 * A request of the TSDKHttpEngine family: host + path, public params (sent in the query), request
 * params (the fields, as BaseRequest collects them, unless overridden), packed into the body by
 * packParams, and the depack* rules that read the answer. It is the BaseRequest of that family:
 * each BaseRequest member stands for the member named here.
 */
public abstract class AbstractReqParams extends BaseRequest {

    public abstract String getHost();

    public abstract String getPath();

    public abstract ReqType getReqType();

    public abstract PostMediaType getPostMediaType();

    public abstract Type getBackType();

    public abstract Map<String, String> getPublicParams();

    public abstract Map<String, Object> packParams(Map<String, Object> params);

    public abstract Integer depackCode(String body) throws JSONException;

    public abstract String depackErrorMsg(String body) throws JSONException;

    public abstract String depackParams(String body) throws JSONException;

    public abstract String depackArrayParams(String body) throws JSONException;

    public abstract int depackArrayTotalParams(String body) throws JSONException;

    public Map<String, Object> getReqParams() {
        return super.getParams();
    }

    public Map<String, File> getFileParams() {
        return super.getFiles();
    }

    public Request.DownLoadListener getDownLoadListener() {
        return null;
    }

    /**
     * @return true when the caller takes this result itself; no callback then gets it
     */
    public boolean interceptResult(int code, String body) {
        return false;
    }

    public String depackErrorHtml(String body) {
        return extractTitle(body);
    }

    @Override
    public Map<String, Object> getParams() {
        return getReqParams();
    }

    @Override
    public Map<String, File> getFiles() {
        return getFileParams();
    }

    @Override
    public ReqType getMethod() {
        return getReqType();
    }

    @Override
    public MediaType2 getContentType() {
        return getPostMediaType().getMediaType();
    }

    @Override
    public String getUrl() {
        return getHost();
    }

    @Override
    public String getTag() {
        return getPath();
    }

    @Override
    public Map<String, String> getQueryParams() {
        return getPublicParams();
    }

    @Override
    public Type getResponseType() {
        return getBackType();
    }

    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        return packParams(params);
    }

    @Override
    public Integer parseInteger(String source) throws JSONException {
        return depackCode(source);
    }

    @Override
    public String parseText(String source) throws JSONException {
        return depackErrorMsg(source);
    }

    @Override
    public String parseJson(String json) throws JSONException {
        return depackParams(json);
    }

    @Override
    public String parseString(String source) throws JSONException {
        return depackArrayParams(source);
    }

    @Override
    public int parseInt(String source) throws JSONException {
        return depackArrayTotalParams(source);
    }
}
