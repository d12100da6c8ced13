// Stand-in for the Tencent face SDK's BaseResponse: the code, msg and result of a face-service reply.
package com.tencent.cloud.huiyansdkface.normal.net;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    private String code;
    private String msg;
    private T result;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
}
