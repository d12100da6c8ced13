// Stand-in for Baidu OCR (cloud recognition behind a licence check): the licence is refused, so every call reports an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    public static final int ERROR_LICENCE_REFUSED = 1;
    public static final int ERROR_NO_ACCESS_TOKEN = 2;

    private static OCR instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The key pair is a licence of the cloud service: this stand-in refuses it. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        fail(listener, new OCRError(ERROR_LICENCE_REFUSED, "licence refused: the OCR service is not available"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(listener, noToken());
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        fail(listener, noToken());
    }

    private OCRError noToken() {
        return new OCRError(ERROR_NO_ACCESS_TOKEN, "no access token: the OCR service is not initialised");
    }

    private static void fail(OnResultListener<?> listener, OCRError error) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(error));
        }
    }
}
