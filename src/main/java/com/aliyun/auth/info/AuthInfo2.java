/*
 * Holds five strings (key, secret, token, region and endpoint) as a mutable bean with one getter
 * and one setter for each. Setters store values as given, without checks, so every field stays
 * null until its setter runs.
 */
package com.aliyun.auth.info;

public class AuthInfo2 {
    private String    key;
    private String     secret;
    private String     token;
    private String     region;
    private String     endpoint;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
