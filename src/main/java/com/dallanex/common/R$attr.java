/*
 * Maps each custom view attribute of this module to its integer resource ID, listed in ASCII name
 * order with values rising strictly in step, so no two fields share a value. Each ID also appears
 * inside one or more R$styleable arrays. A view reads its attributes by position in those arrays,
 * not by these IDs directly. The fields are public static but not final, so they are not
 * compile-time constants: they are read at run time and cannot label a switch case. The private
 * constructor keeps the class from being instantiated.
 */
package com.dallanex.common;

public final class R$attr {

    /**
     * Same value as element 0 of R$styleable.InputItemLayout, which is why
     * InputItemLayout_amountMaxValue is 0.
     */
    public static int amountMaxValue=0x7f040032;

    public static int animInterval=0x7f040033;

    public static int bgColor=0x7f040066;

    public static int bottomLineColor=0x7f04006e;

    public static int centerDrawRes=0x7f040094;

    public static int chartType=0x7f040097;

    /**
     * 0x7f040098 is element 0 of R$styleable.CheckItemView, so CheckItemView_check = 0 reads this
     * attribute from that view's TypedArray.
     */
    public static int check=0x7f040098;

    public static int checkedColor=0x7f04009f;

    public static int circleColor=0x7f0400bb;

    /**
     * clean (0x7f0400be) and cleanable (0x7f0400c1) are different attributes. clean is listed in
     * TitleInputItemLayout and cleanable in InputItemLayout, so each view reads only its own one.
     */
    public static int clean=0x7f0400be;

    public static int cleanButtonTint=0x7f0400bf;

    public static int cleanImg=0x7f0400c0;

    public static int cleanable=0x7f0400c1;

    public static int contentColor=0x7f04010a;

    public static int contentTitle=0x7f04011a;

    public static int custom_digits=0x7f04013c;

    public static int defaultColor=0x7f040141;

    public static int desc=0x7f040149;

    public static int descColor=0x7f04014a;

    public static int descSize=0x7f04014b;

    public static int descTopMargin=0x7f04014c;

    public static int disableDrawable=0x7f040150;

    public static int divideLineColor=0x7f040153;

    public static int divideLineWidth=0x7f040154;

    public static int drawableWidth=0x7f040170;

    public static int enableDrawable=0x7f040180;

    public static int focusedColor=0x7f0401cf;

    public static int frame_color=0x7f0401df;

    public static int frame_corner_color=0x7f0401e0;

    public static int frame_line_width=0x7f0401e1;

    public static int funcTitle=0x7f0401e3;

    public static int funcTitleColor=0x7f0401e4;

    public static int funcTitleSize=0x7f0401e5;

    public static int gradient_animate=0x7f0401e9;

    public static int gradient_direction=0x7f0401ea;

    public static int gradient_endColor=0x7f0401eb;

    public static int gradient_speed=0x7f0401ec;

    public static int gradient_startColor=0x7f0401ed;

    public static int imageDesc=0x7f04020f;

    public static int imageDescColor=0x7f040210;

    public static int imageDescMarginTop=0x7f040211;

    public static int imageDescSize=0x7f040212;

    public static int imageDraw=0x7f040213;

    public static int imageLeftMargin=0x7f040214;

    public static int imageRes=0x7f040215;

    public static int imageRightAction=0x7f040216;

    public static int imageRightMargin=0x7f040217;

    public static int imageSize=0x7f040218;

    public static int imageSrc=0x7f040219;

    public static int imageTopRes=0x7f04021a;

    public static int imageTopSize=0x7f04021b;

    public static int imageWidth=0x7f04021c;

    public static int inputColor=0x7f040225;

    public static int inputEnable=0x7f040226;

    public static int inputHint=0x7f040227;

    public static int inputSize=0x7f040228;

    public static int inputType=0x7f040229;

    public static int itemContent=0x7f040231;

    public static int itemContentColor=0x7f040232;

    public static int itemContentSize=0x7f040233;

    public static int itemCount=0x7f040234;

    public static int itemMarginEnd=0x7f04023b;

    public static int itemMarginStart=0x7f04023c;

    public static int itemTitle=0x7f040251;

    public static int itemTitleColor=0x7f040252;

    public static int itemTitleSize=0x7f040253;

    public static int itemTitleText=0x7f040254;

    public static int itemTitleTextSize=0x7f040255;

    public static int leftColor=0x7f0402a1;

    public static int leftDrawRes=0x7f0402a3;

    public static int leftDrawSize=0x7f0402a4;

    public static int lineLimit=0x7f0402ac;

    public static int lineMatchPar=0x7f0402ad;

    /**
     * lineMatchPar (0x7f0402ad) belongs to ImageContentItemLayout, and lineMatchParent
     * (0x7f0402ae) belongs to TitleInputItemLayout. Setting the other name on a view leaves that
     * view's own attribute unread.
     */
    public static int lineMatchParent=0x7f0402ae;

    public static int line_move_duration=0x7f0402b2;

    public static int maxCount=0x7f040303;

    public static int maxTextSize=0x7f040307;

    public static int minTextSize=0x7f040311;

    public static int otherRightDrawableRes=0x7f04034a;

    public static int padding=0x7f04034d;

    public static int psdType=0x7f040384;

    public static int radius=0x7f040389;

    public static int rectAngle=0x7f04038e;

    public static int rightColor=0x7f040396;

    public static int rightContent=0x7f040397;

    public static int rightDrawRes=0x7f040398;

    public static int rightDrawResWid=0x7f040399;

    /**
     * rightDrawableRes (0x7f04039a) is read by ImageContentItemLayout, while rightDrawRes
     * (0x7f040398) is read by TitleInputItemLayout. The similar names do not make them
     * interchangeable.
     */
    public static int rightDrawableRes=0x7f04039a;

    public static int scan_line_color=0x7f0403a4;

    public static int scan_line_drawable=0x7f0403a5;

    /**
     * setChecked is element 4 of R$styleable.SwitchView and is a separate attribute from check,
     * which only CheckItemView lists.
     */
    public static int setChecked=0x7f0403c4;

    public static int showLeftDraw=0x7f0403d0;

    public static int showLine=0x7f0403d1;

    public static int showLineBottom=0x7f0403d2;

    public static int showOtherRightDrawableRes=0x7f0403d4;

    public static int showRightDraw=0x7f0403d6;

    public static int showRightDrawable=0x7f0403d7;

    public static int static_count=0x7f0403f8;

    public static int static_title=0x7f0403f9;

    public static int static_unit=0x7f0403fa;

    public static int subContent=0x7f040400;

    public static int subContentColor=0x7f040401;

    public static int textLeft=0x7f040470;

    public static int textLeftClickColor=0x7f040471;

    public static int textLeftColor=0x7f040472;

    public static int textMaxLength=0x7f040474;

    public static int textRight=0x7f040475;

    public static int textRightClickColor=0x7f040476;

    public static int textRightColor=0x7f040477;

    public static int time=0x7f04048d;

    /**
     * R$id.title is 0x7f080566, a different number from this field. The same name in two R classes
     * never means the same ID, so values must not be mixed across classes.
     */
    public static int title=0x7f040490;

    public static int titleColor=0x7f040494;

    public static int titleMinWidth=0x7f04049d;

    public static int titleTextMaxLength=0x7f0404a1;

    public static int type=0x7f0404c6;

    public static int typeDrawable=0x7f0404c7;

    public static int xs_leftText=0x7f04050a;

    public static int xs_rightText=0x7f04050b;

    /**
     * Last of the three XSegment attributes, at index 2 in that styleable array.
     */
    public static int xs_selection=0x7f04050c;

    private R$attr() {
    }

}
