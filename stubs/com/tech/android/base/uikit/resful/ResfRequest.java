// Stand-in for the base kit's ResfRequest: one HTTP request as built by Restful from an API method and its arguments.
package com.tech.android.base.uikit.resful;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ResfRequest {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private final int httpMethod;
    private final String baseUrl;
    private final String relativeUrl;
    private final Type returnType;
    private final boolean streaming;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> parameters = new HashMap<>();

    public ResfRequest(int httpMethod, String baseUrl, String relativeUrl, Type returnType, boolean streaming) {
        this.httpMethod = httpMethod;
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
        this.returnType = returnType;
        this.streaming = streaming;
    }

    /** 0 for GET, 1 for POST. */
    public int getHttpMethod() {
        return httpMethod;
    }

    /** The full URL: the relative path joined to the base URL, or the path itself when it is already absolute. */
    public String endPointUrl() {
        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            return relativeUrl;
        }
        boolean baseSlash = baseUrl.endsWith("/");
        boolean pathSlash = relativeUrl.startsWith("/");
        if (baseSlash && pathSlash) {
            return baseUrl + relativeUrl.substring(1);
        }
        if (!baseSlash && !pathSlash) {
            return baseUrl + "/" + relativeUrl;
        }
        return baseUrl + relativeUrl;
    }

    /** The T of the method's ResfCall<T>: the type the reply's data is converted to. */
    public Type getReturnType() {
        return returnType;
    }

    public boolean getStreaming() {
        return streaming;
    }

    /** No API method of the app asks for a JSON body, so requests are always sent as form/query parameters. */
    public boolean getJsonPost() {
        return false;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value == null ? "" : value);
    }

    /** The request parameters, in a mutable map (spelling as the callers use it). */
    public Map<String, Object> getParammeters() {
        return parameters;
    }

    void addParameter(String name, Object value) {
        parameters.put(name, value);
    }
}
