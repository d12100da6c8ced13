/*
 * Draws a fixed certificate-style text layout on the canvas, with three field values (maskedCode,
 * certNumber, date) overlaid in bold on underscore blanks. onMeasure caches the view size, and
 * onDraw positions every line against that cache, so drawing depends on a prior measure pass.
 * Before drawing, onDraw lowers the shared textSize one pixel at a time until a reference sentence
 * plus horizontal padding fits in three quarters of the width. Lines then stack downward from a
 * quarter of the height, spaced by the content font's height, while drawFieldValue centers each
 * value over its blank.
 */
package com.dallanex.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AuthTextView extends TextView {

    // 字体Size
    public int textSize = 35;
    // 画笔
    public Paint titlePaint, contentPaint, boldPaint;

    // 测量视图的宽度和高度
    public int measuredHeight, measuredWidth;
    // 证书编号
    public String certNumber = "*******8888";
    public String maskedCode = "****";
    /**
     * onDraw splits this with substring(0,4), substring(5,7) and substring(8), so a value shorter
     * than 8 characters makes drawing throw StringIndexOutOfBoundsException.
     */
    public String date = "2021-11-16";

    public AuthTextView(Context context) {
        this(context, null);
    }

    public AuthTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Centers value at x plus half the combined contentPaint widths of startText and endText. The
     * bold value is drawn over the placeholder underscores; an empty or null value draws nothing.
     */
    public final void drawFieldValue(Canvas canvas, int y, int x, String startText, String endText, String value) {
        if (!TextUtils.isEmpty(value)) {
            // The offset is half the summed widths: with startText "" and a 12-underscore endText
            // measuring 120px, the value is centered at x + 60.
            float space = contentPaint.measureText(startText) + contentPaint.measureText(endText);
            // Set on every call because boldPaint is shared, and center alignment makes x +
            // space/2 the midpoint of the drawn value.
            boldPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(value, x + space / 2f, y, boldPaint);
        }
    }

    /**
     * Each character width is rounded up before summing, so the total can exceed paint.measureText
     * for the same string; null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint, String text) {
        int width = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    public final void initPaints(Context context) {
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(textSize * 1.5f);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(Color.BLACK);
        contentPaint.setTextSize(textSize);
        contentPaint.setTypeface(Typeface.DEFAULT);

        boldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldPaint.setColor(Color.BLACK);
        boldPaint.setTextSize(textSize);
        boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 确定字体大小
        while (true) {
            int maxWidth = measureTextWidth(contentPaint, "合规展业，具体授权内容以协议为准。") + getPaddingLeft() + getPaddingRight();
            // With a width of 800 the limit is 600; while text plus padding exceeds it, textSize
            // drops by one and all three paints are resized, keeping the title at 1.5 times. The
            // lowered size persists across later draws.
            if (maxWidth > measuredWidth * 3 / 4) {  // 超过总宽度的3/4
                textSize--;
                titlePaint.setTextSize(textSize * 1.5f);
                contentPaint.setTextSize(textSize);
                boldPaint.setTextSize(textSize);
            } else break;
        }

        // 绘制标题:授权证书
        int startY = measuredHeight / 4;
        int startX = measuredWidth / 8;
        canvas.drawText("授权证书", measuredWidth / 2, startY, titlePaint);

        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        // Moves below the title by its full font height (bottom minus top) so the first body line
        // does not overlap it.
        startY = (int) (startY + (fontMetrics.bottom - fontMetrics.top));

        fontMetrics = contentPaint.getFontMetrics();
        float itemHeight = fontMetrics.bottom - fontMetrics.top;
        // Used between lines of one paragraph, while paragraph breaks advance by twice itemHeight.
        double lineSpacing = 1.5 * itemHeight;

        // 每行的纵坐标在上一行的基础上累加并取整
        int lineY = (int) (startY + itemHeight);
        canvas.drawText("兹授权：", startX, lineY, contentPaint);

        lineY = (int) (lineY + itemHeight * 2.0f);
        canvas.drawText("____________成为示例线下收单业务市场", startX, lineY, contentPaint);
        // Empty startText with a full blank as endText centers maskedCode on the leading
        // underscores.
        drawFieldValue(canvas, lineY, startX, "", "____________", maskedCode);

        lineY = (int) (lineY + lineSpacing);
        canvas.drawText("服务专员，使用“示例掌柜”APP进行合法", startX, lineY, contentPaint);
        lineY = (int) (lineY + lineSpacing);
        canvas.drawText("合规展业，具体授权内容以协议为准。", startX, lineY, contentPaint);

        lineY = (int) (lineY + itemHeight * 2.0f);
        canvas.drawText("本授权证书有效期同协议内容为准。", startX, lineY, contentPaint);
        lineY = (int) (lineY + lineSpacing);
        canvas.drawText("授权证书编号：___________________", startX, lineY, contentPaint);

        // The offset is half the width of 16 underscores plus the whole label-and-blank line.
        drawFieldValue(canvas, lineY, startX, "________________", "授权证书编号：___________________", certNumber);

        // Resets contentPaint to the current textSize and plain typeface before the signature
        // block.
        contentPaint.setTextSize(textSize);
        contentPaint.setTypeface(Typeface.DEFAULT);
        lineY = (int) (lineY + itemHeight * 3.5);
        // The signature starts at 7/16 of the width, left-aligned; the date line starts at half
        // the width.
        canvas.drawText("示例科技集团", measuredWidth * 7 / 16, lineY, contentPaint);

        int dateX = measuredWidth / 2;
        lineY = (int) (lineY + lineSpacing);
        canvas.drawText("  _______年____月____日", dateX, lineY, contentPaint);

        // Each date part is centered by choosing startText and endText as prefixes of the date
        // template, placing year, month and day over their own blanks.
        drawFieldValue(canvas, lineY, dateX, "  ", "  _______", date.substring(0, 4));

        drawFieldValue(canvas, lineY, dateX, "  _______年", "  _______年____", date.substring(5, 7));

        drawFieldValue(canvas, lineY, dateX, "  _______年____月_", "  _______年____月____", date.substring(8));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw; both stay 0 until the first measure pass.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

}
