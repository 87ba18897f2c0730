package com.lorvelia.im.repository.entity;

import com.lorvelia.im.repository.config.GroupMemberRoles;

import java.util.Map;

/**
 * What a group type looks like (its icon as code, short name as body, long name as message) and the
 * role configuration's parts for it: what each role may not see (queries), what each business role
 * may do (headers), and what each account kind sees (client).
 */
public class RequestEnvelope {
    private final int code;
    private final String body;
    private final String message;
    private Map<String, String> queries;
    private Map<String, String> headers;
    private GroupMemberRoles client;

    public RequestEnvelope(int code, String body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getQueries() {
        return queries;
    }

    public void setQueries(Map<String, String> queries) {
        this.queries = queries;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public GroupMemberRoles getClient() {
        return client;
    }

    public void setClient(GroupMemberRoles client) {
        this.client = client;
    }
}
