// Stand-in for HMS ScanKit's HmsBuildBitmapOption: colour, error correction and logo of a generated code.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Color;

public class HmsBuildBitmapOption {

    public enum ErrorCorrectionLevel { L, M, Q, H }

    private final int bitmapColor;
    private final ErrorCorrectionLevel qrErrorCorrection;
    private final Bitmap qrLogoBitmap;

    private HmsBuildBitmapOption(Creator c) {
        bitmapColor = c.bitmapColor;
        qrErrorCorrection = c.qrErrorCorrection;
        qrLogoBitmap = c.qrLogoBitmap;
    }

    public int getBitmapColor() { return bitmapColor; }
    public ErrorCorrectionLevel getQRErrorCorrection() { return qrErrorCorrection; }
    public Bitmap getQRLogoBitmap() { return qrLogoBitmap; }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private ErrorCorrectionLevel qrErrorCorrection = ErrorCorrectionLevel.L;
        private Bitmap qrLogoBitmap;

        public Creator setBitmapColor(int color) { bitmapColor = color; return this; }
        public Creator setQRErrorCorrection(ErrorCorrectionLevel level) { qrErrorCorrection = level; return this; }
        public Creator setQRLogoBitmap(Bitmap logo) { qrLogoBitmap = logo; return this; }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
