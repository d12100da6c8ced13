// Stand-in for the Tencent face SDK's WbFaceVerifyResult: outcome of a face and willingness verification.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {

    private final boolean success;
    private final String orderNo;
    /**
     * In this stub nothing sets liveRate, similarity or willResult, so they stay null.
     */
    private String liveRate;
    private String similarity;
    private final WbFaceError error;
    private WbFaceWillResult willResult;

    public WbFaceVerifyResult(boolean success, String orderNo, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.error = error;
    }

    public boolean isSuccess() { return success; }
    public String getOrderNo() { return orderNo; }
    public String getLiveRate() { return liveRate; }
    public String getSimilarity() { return similarity; }
    public WbFaceError getError() { return error; }
    public WbFaceWillResult getWillResult() { return willResult; }
}
