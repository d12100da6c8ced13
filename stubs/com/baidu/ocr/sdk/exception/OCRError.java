// Stand-in for Baidu OCR's OCRError: error code, message and log id of a failed call.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;
    private final long logId;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.logId = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLogId() {
        return logId;
    }
}
