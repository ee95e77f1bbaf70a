// Stand-in for xUtils 2's RequestParams (com.lidroid.xutils): the headers and body of one request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpEntity entity;

    public void addHeader(String name, String value) {
        // Here a second header with the same name replaces the first. xUtils keeps both for
        // addHeader and replaces only through setHeader.
        headers.put(name, value);
    }

    public void setBodyEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpEntity getEntity() {
        return entity;
    }
}
