// Stand-in for the base kit's ResfResponse: a converted reply (envelope code/message/fail code, data, raw text, error).
package com.tech.android.base.uikit.resful;

public class ResfResponse<T> {
    /** The envelope code the back end sends for a successful call. */
    public static final String SUCCESS = "00";

    // code and failCode are envelope fields that subclasses read with Gson; the rest are not part of the JSON.
    private String code;
    private String failCode;
    private transient String msg;
    private transient T data;
    private transient String rawData;
    private transient Throwable error;

    public boolean successful() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailCode() {
        return failCode;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    /** The failure of the call, when it failed before a reply could be converted. */
    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
