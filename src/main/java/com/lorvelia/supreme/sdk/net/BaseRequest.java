/*
 * Abstract request description whose subclasses declare request fields that are turned into
 * parameter and file maps by reflection. getParams and getFiles each clear a reused map and call
 * collectFields, which walks the class hierarchy from the runtime class up through BaseRequest and
 * routes each eligible field to putField or putFile according to its Param annotation. Subclasses
 * also supply the URL, method, headers, response parsing and query parameters, and may override
 * the retry and error hooks.
 */
package com.lorvelia.supreme.sdk.net;

import android.text.TextUtils;

import com.lorvelia.supreme.sdk.net.annotation.FieldTag;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;
import com.lorvelia.supreme.sdk.net.annotation.Param;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * 基础请求
 */
public abstract class BaseRequest {

    /**
     * Fields marked FieldTag or Ignore are skipped by collectFields.
     */
    @FieldTag
    protected final transient UUID requestId = UUID.randomUUID();

    /**
     * Reused by every getParams call; the FieldTag mark keeps collectFields from picking it up.
     */
    @FieldTag
    private Map<String, Object> params;

    @FieldTag
    private Map<String, File> files;

    @FieldTag
    private boolean async;

    /**
     * 标题提取
     *
     * @param content html内容
     * @return 标题
     */
    public String extractTitle(String content) {
        if (!TextUtils.isEmpty(content)) {
            int start = content.indexOf("<title>");
            // The closing tag is searched after the opening one; e.g. "<title>Hi</title>" gives
            // start 0 and end 9 and returns "Hi". Without both tags the content comes back
            // unchanged, null and empty included.
            int end = start < 0 ? -1 : content.indexOf("</title>", start + 7);
            if (end >= 0) {
                return content.substring(start + 7, end);
            }
        }
        return content;
    }

    public abstract ReqType getMethod();

    public abstract MediaType2 getContentType();

    public abstract String getUrl();

    public abstract String getTag();

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getQueryParams();

    public abstract Type getResponseType();

    public abstract Map<String, Object> transformParams(Map<String, Object> params);

    public NetRequest.DownloadListener2 getDownloadListener() {
        return null;
    }

    /**
     * Returns the same map instance each time, cleared and refilled, so a caller keeping it sees
     * the next call's values.
     */
    public Map<String, Object> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        collectFields(false);
        return params;
    }

    public Map<String, File> getFiles() {
        if (files == null) {
            files = new HashMap<>();
        }
        files.clear();
        collectFields(true);
        return files;
    }

    /**
     * Subclass fields are read before superclass fields, so a superclass field with the same key
     * overwrites the subclass value.
     */
    protected void collectFields(boolean file) {
        Class<?> clazz = this.getClass();
        while (true) {
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                try {
                    for (Field field : fields) {
                        field.setAccessible(true);
                        // 仅收集没有 static、final 等修饰符的字段
                        if (field.getModifiers() < Modifier.STATIC
                                && !field.isAnnotationPresent(FieldTag.class)
                                && !field.isAnnotationPresent(Ignore.class)) {
                            if (file) {
                                putFile(field);
                            } else {
                                putField(field);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                break;
            }
            // The walk ends at the first superclass outside the BaseRequest hierarchy, such as
            // Object.
            if (!BaseRequest.class.isAssignableFrom(clazz)) {
                break;
            }
        }
    }

    private void putField(Field field) throws IllegalAccessException {
        Param formField = field.getAnnotation(Param.class);

        if (formField == null) {
            // 无注解  发送字段
            this.params.put(field.getName(), field.get(this));
        } else {
            if (!formField.isFile()) {
                Map<String, Object> p = this.params;
                String path = formField.parent();
                if (!TextUtils.isEmpty(path)) {
                    // Each path segment reuses an existing nested map or replaces the value with a
                    // new one; e.g. parent "user/info" and key "age" yield
                    // {user={info={age=...}}}. The nested maps are created even if shouldInclude
                    // then leaves the field out.
                    String[] paths = path.split("/");
                    for (String key : paths) {
                        Map<String, Object> child;
                        if (p.get(key) instanceof Map) {
                            child = (Map) p.get(key);
                        } else {
                            child = new HashMap(1);
                        }
                        p.put(key, child);
                        p = child;
                    }
                }

                if (shouldInclude(field, !formField.skipEmpty())) {
                    String fieldName = getKey(field, formField);
                    p.put(fieldName, field.get(this));
                }
            }
        }
    }

    private void putFile(Field field) throws IllegalAccessException {
        Param formField = field.getAnnotation(Param.class);
        if (formField == null) {
            return;
        }

        // Only File values or String paths are added; null and other types are dropped.
        if (formField.isFile()) {
            Object f = field.get(this);
            if (f instanceof File) {
                files.put(getKey(field, formField), (File) f);
            } else if (f instanceof String) {
                files.put(getKey(field, formField), new File((String) f));
            }
        }
    }

    private String getKey(Field field, Param formField) {
        return formField == null || TextUtils.isEmpty(formField.name()) ? field.getName() : formField.name();
    }

    /**
     * With skipEmpty set, null, empty strings, empty lists and maps, and zero Integer or Long
     * values are left out; other non-null values such as Boolean false are kept.
     */
    private boolean shouldInclude(Field field, boolean alwaysInclude) throws IllegalAccessException {
        if (alwaysInclude) {
            return true;
        }
        Object o = field.get(this);
        if (o instanceof String) {
            return !TextUtils.isEmpty((String) o);
        } else if (o instanceof Integer) {
            return ((Integer) o != 0);
        } else if (o instanceof Long) {
            return ((Long) o != 0);
        } else if (o instanceof List) {
            return !(o == null || ((List) o).size() == 0);
        } else if (o instanceof Map) {
            return !(o == null || ((Map) o).size() == 0);
        } else {
            return o != null;
        }
    }

    public abstract String parseString(String source) throws JSONException;

    public abstract String parseText(String source) throws JSONException;

    public abstract int parseInt(String source) throws JSONException;

    public abstract Integer parseInteger(String source) throws JSONException;

    public abstract String parseJson(String json) throws JSONException;

    public UUID getRequestId() {
        return requestId;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the UUID references, so only a request holding the very same UUID object
        // matches.
        return obj instanceof BaseRequest && getRequestId() == ((BaseRequest) obj).getRequestId();
    }

    public boolean shouldRetry(int code, String msg) {
        return false;
    }

    public Throwable handleError(Throwable throwable) {
        return null;
    }

    public BaseRequest setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public boolean isAsync() {
        return async;
    }
}
