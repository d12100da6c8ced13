/*
 * Groups R$attr IDs into one int array per custom view, and pairs each array with an index
 * constant for every attribute it holds. A view passes the array to obtainStyledAttributes and
 * reads each slot of the returned TypedArray through the matching constant. For example,
 * CheckItemView_checkedColor = 1 reads slot 1, whose entry 0x7f04009f equals R$attr.checkedColor.
 * In every array the IDs are in ascending order, and each index constant equals the position of
 * the same-named attribute. The fields are not final.
 */
package com.dallanex.common;

public final class R$styleable {

    /**
     * 0 because ChartView holds only one ID, 0x7f040097, which is R$attr.chartType.
     */
    public static int ChartView_chartType=0x00000000;

    public static int[] ChartView={0x7f040097};

    public static int CheckItemView_check=0x00000000;

    public static int CheckItemView_checkedColor=0x00000001;

    public static int CheckItemView_defaultColor=0x00000002;

    public static int CheckItemView_itemMarginEnd=0x00000003;

    public static int CheckItemView_itemMarginStart=0x00000004;

    public static int CheckItemView_itemTitleText=0x00000005;

    public static int CheckItemView_itemTitleTextSize=0x00000006;

    /**
     * Seven IDs in ascending order. itemMarginEnd (index 3, 0x7f04023b) comes before
     * itemMarginStart (index 4, 0x7f04023c) because 'E' sorts before 'S', so confusing the two
     * constants reads the other margin.
     */
    public static int[] CheckItemView={0x7f040098,0x7f04009f,0x7f040141,0x7f04023b,0x7f04023c,0x7f040254,0x7f040255};

    public static int CommonButtonLayout_disableDrawable=0x00000000;

    public static int CommonButtonLayout_enableDrawable=0x00000001;

    /**
     * disableDrawable is at index 0 (0x7f040150) and enableDrawable at index 1 (0x7f040180),
     * following the ascending order of their IDs.
     */
    public static int[] CommonButtonLayout={0x7f040150,0x7f040180};

    public static int FuncBaseItemView_funcTitle=0x00000000;

    public static int FuncBaseItemView_funcTitleColor=0x00000001;

    public static int FuncBaseItemView_funcTitleSize=0x00000002;

    public static int FuncBaseItemView_imageDraw=0x00000003;

    public static int FuncBaseItemView_imageSize=0x00000004;

    /**
     * FuncBaseItemView and FuncItemView share no attribute IDs. Each index constant is valid only
     * against the TypedArray built from its own array, so FuncItemView_desc = 0 must not be used
     * on a FuncBaseItemView array, where slot 0 is funcTitle.
     */
    public static int[] FuncBaseItemView={0x7f0401e3,0x7f0401e4,0x7f0401e5,0x7f040213,0x7f040218};

    public static int FuncItemView_desc=0x00000000;

    public static int FuncItemView_descColor=0x00000001;

    public static int FuncItemView_descSize=0x00000002;

    public static int FuncItemView_descTopMargin=0x00000003;

    public static int FuncItemView_imageSrc=0x00000004;

    public static int FuncItemView_imageWidth=0x00000005;

    public static int[] FuncItemView={0x7f040149,0x7f04014a,0x7f04014b,0x7f04014c,0x7f040219,0x7f04021c};

    public static int GradientTextView_gradient_animate=0x00000000;

    public static int GradientTextView_gradient_direction=0x00000001;

    public static int GradientTextView_gradient_endColor=0x00000002;

    public static int GradientTextView_gradient_speed=0x00000003;

    public static int GradientTextView_gradient_startColor=0x00000004;

    /**
     * The five IDs here are consecutive (0x7f0401e9 to 0x7f0401ed), so each index happens to equal
     * the ID minus 0x7f0401e9. For example, gradient_speed 0x7f0401ec gives 3. Most other arrays
     * have gaps, so this shortcut works only here.
     */
    public static int[] GradientTextView={0x7f0401e9,0x7f0401ea,0x7f0401eb,0x7f0401ec,0x7f0401ed};

    public static int ImageContentItemLayout_centerDrawRes=0x00000000;

    public static int ImageContentItemLayout_contentColor=0x00000001;

    public static int ImageContentItemLayout_contentTitle=0x00000002;

    public static int ImageContentItemLayout_imageLeftMargin=0x00000003;

    public static int ImageContentItemLayout_imageRes=0x00000004;

    public static int ImageContentItemLayout_imageRightMargin=0x00000005;

    public static int ImageContentItemLayout_leftDrawRes=0x00000006;

    public static int ImageContentItemLayout_leftDrawSize=0x00000007;

    public static int ImageContentItemLayout_lineMatchPar=0x00000008;

    public static int ImageContentItemLayout_otherRightDrawableRes=0x00000009;

    public static int ImageContentItemLayout_rightDrawableRes=0x0000000a;

    public static int ImageContentItemLayout_showLeftDraw=0x0000000b;

    public static int ImageContentItemLayout_showLineBottom=0x0000000c;

    public static int ImageContentItemLayout_showOtherRightDrawableRes=0x0000000d;

    public static int ImageContentItemLayout_showRightDrawable=0x0000000e;

    public static int ImageContentItemLayout_subContent=0x0000000f;

    public static int ImageContentItemLayout_subContentColor=0x00000010;

    /**
     * Seventeen entries, indexed 0 to 0x10 (16); hex indexes such as 0x0000000a mean 10
     * (rightDrawableRes). Adding an attribute whose ID falls inside the list moves every later
     * entry up by one, so every later index constant must change with it.
     */
    public static int[] ImageContentItemLayout={0x7f040094,0x7f04010a,0x7f04011a,0x7f040214,0x7f040215,0x7f040217,0x7f0402a3,0x7f0402a4,0x7f0402ad,0x7f04034a,0x7f04039a,0x7f0403d0,0x7f0403d2,0x7f0403d4,0x7f0403d7,0x7f040400,0x7f040401};

    public static int ImageDescItemLayout_imageDesc=0x00000000;

    public static int ImageDescItemLayout_imageDescColor=0x00000001;

    public static int ImageDescItemLayout_imageDescMarginTop=0x00000002;

    public static int ImageDescItemLayout_imageDescSize=0x00000003;

    public static int ImageDescItemLayout_imageTopRes=0x00000004;

    public static int ImageDescItemLayout_imageTopSize=0x00000005;

    public static int[] ImageDescItemLayout={0x7f04020f,0x7f040210,0x7f040211,0x7f040212,0x7f04021a,0x7f04021b};

    public static int InputItemLayout_amountMaxValue=0x00000000;

    public static int InputItemLayout_cleanButtonTint=0x00000001;

    public static int InputItemLayout_cleanImg=0x00000002;

    public static int InputItemLayout_cleanable=0x00000003;

    public static int InputItemLayout_custom_digits=0x00000004;

    public static int InputItemLayout_drawableWidth=0x00000005;

    public static int InputItemLayout_textMaxLength=0x00000006;

    public static int InputItemLayout_type=0x00000007;

    public static int InputItemLayout_typeDrawable=0x00000008;

    /**
     * Index 7 is type (0x7f0404c6) and index 8 is typeDrawable (0x7f0404c7). Reading slot 7 when
     * slot 8 is meant returns the other attribute without any error.
     */
    public static int[] InputItemLayout={0x7f040032,0x7f0400bf,0x7f0400c0,0x7f0400c1,0x7f04013c,0x7f040170,0x7f040474,0x7f0404c6,0x7f0404c7};

    public static int PayPsdInputView_bottomLineColor=0x00000000;

    public static int PayPsdInputView_circleColor=0x00000001;

    public static int PayPsdInputView_divideLineColor=0x00000002;

    public static int PayPsdInputView_divideLineWidth=0x00000003;

    public static int PayPsdInputView_focusedColor=0x00000004;

    public static int PayPsdInputView_maxCount=0x00000005;

    public static int PayPsdInputView_psdType=0x00000006;

    public static int PayPsdInputView_radius=0x00000007;

    public static int PayPsdInputView_rectAngle=0x00000008;

    /**
     * Nine entries. radius (index 7, 0x7f040389) and rectAngle (index 8, 0x7f04038e) are separate
     * attributes, read through separate constants.
     */
    public static int[] PayPsdInputView={0x7f04006e,0x7f0400bb,0x7f040153,0x7f040154,0x7f0401cf,0x7f040303,0x7f040384,0x7f040389,0x7f04038e};

    public static int ScanView_frame_color=0x00000000;

    public static int ScanView_frame_corner_color=0x00000001;

    public static int ScanView_frame_line_width=0x00000002;

    public static int ScanView_line_move_duration=0x00000003;

    public static int ScanView_scan_line_color=0x00000004;

    public static int ScanView_scan_line_drawable=0x00000005;

    /**
     * frame_color, frame_corner_color and frame_line_width take indexes 0 to 2 with consecutive
     * IDs. line_move_duration at index 3 jumps to 0x7f0402b2.
     */
    public static int[] ScanView={0x7f0401df,0x7f0401e0,0x7f0401e1,0x7f0402b2,0x7f0403a4,0x7f0403a5};

    public static int StatisticsItemView_static_count=0x00000000;

    public static int StatisticsItemView_static_title=0x00000001;

    public static int StatisticsItemView_static_unit=0x00000002;

    /**
     * Three consecutive IDs (0x7f0403f8 to 0x7f0403fa), matching indexes 0 to 2.
     */
    public static int[] StatisticsItemView={0x7f0403f8,0x7f0403f9,0x7f0403fa};

    public static int SwitchView_bgColor=0x00000000;

    public static int SwitchView_leftColor=0x00000001;

    public static int SwitchView_padding=0x00000002;

    public static int SwitchView_rightColor=0x00000003;

    public static int SwitchView_setChecked=0x00000004;

    public static int SwitchView_textLeft=0x00000005;

    public static int SwitchView_textLeftClickColor=0x00000006;

    public static int SwitchView_textLeftColor=0x00000007;

    public static int SwitchView_textRight=0x00000008;

    public static int SwitchView_textRightClickColor=0x00000009;

    public static int SwitchView_textRightColor=0x0000000a;

    public static int SwitchView_time=0x0000000b;

    /**
     * Twelve entries. textLeftClickColor (6) falls between textLeft (5) and textLeftColor (7)
     * because "Cl" sorts before "Co". The right-side trio at 8 to 10 follows the same order.
     */
    public static int[] SwitchView={0x7f040066,0x7f0402a1,0x7f04034d,0x7f040396,0x7f0403c4,0x7f040470,0x7f040471,0x7f040472,0x7f040475,0x7f040476,0x7f040477,0x7f04048d};

    public static int TitleContentItemLayout_imageRightAction=0x00000000;

    public static int TitleContentItemLayout_itemContent=0x00000001;

    public static int TitleContentItemLayout_itemContentColor=0x00000002;

    public static int TitleContentItemLayout_itemContentSize=0x00000003;

    public static int TitleContentItemLayout_itemTitle=0x00000004;

    public static int TitleContentItemLayout_itemTitleColor=0x00000005;

    public static int TitleContentItemLayout_itemTitleSize=0x00000006;

    /**
     * The item content attributes take indexes 1 to 3 and the item title attributes take 4 to 6.
     * imageRightAction sorts first, at index 0.
     */
    public static int[] TitleContentItemLayout={0x7f040216,0x7f040231,0x7f040232,0x7f040233,0x7f040251,0x7f040252,0x7f040253};

    public static int TitleInputItemLayout_clean=0x00000000;

    public static int TitleInputItemLayout_inputColor=0x00000001;

    public static int TitleInputItemLayout_inputEnable=0x00000002;

    public static int TitleInputItemLayout_inputHint=0x00000003;

    public static int TitleInputItemLayout_inputSize=0x00000004;

    public static int TitleInputItemLayout_inputType=0x00000005;

    public static int TitleInputItemLayout_lineLimit=0x00000006;

    public static int TitleInputItemLayout_lineMatchParent=0x00000007;

    public static int TitleInputItemLayout_rightContent=0x00000008;

    public static int TitleInputItemLayout_rightDrawRes=0x00000009;

    public static int TitleInputItemLayout_rightDrawResWid=0x0000000a;

    public static int TitleInputItemLayout_showLine=0x0000000b;

    public static int TitleInputItemLayout_showRightDraw=0x0000000c;

    public static int TitleInputItemLayout_title=0x0000000d;

    public static int TitleInputItemLayout_titleColor=0x0000000e;

    public static int TitleInputItemLayout_titleMinWidth=0x0000000f;

    public static int TitleInputItemLayout_titleTextMaxLength=0x00000010;

    /**
     * Seventeen entries. title sits at index 13 (0xd, 0x7f040490), and titleColor, titleMinWidth
     * and titleTextMaxLength follow at 14 to 16.
     */
    public static int[] TitleInputItemLayout={0x7f0400be,0x7f040225,0x7f040226,0x7f040227,0x7f040228,0x7f040229,0x7f0402ac,0x7f0402ae,0x7f040397,0x7f040398,0x7f040399,0x7f0403d1,0x7f0403d6,0x7f040490,0x7f040494,0x7f04049d,0x7f0404a1};

    public static int VerticalRollingTextView_animInterval=0x00000000;

    public static int VerticalRollingTextView_itemCount=0x00000001;

    public static int VerticalRollingTextView_maxTextSize=0x00000002;

    public static int VerticalRollingTextView_minTextSize=0x00000003;

    /**
     * maxTextSize (index 2) comes before minTextSize (index 3) by name, even though a minimum is
     * usually given first.
     */
    public static int[] VerticalRollingTextView={0x7f040033,0x7f040234,0x7f040307,0x7f040311};

    public static int XSegment_xs_leftText=0x00000000;

    public static int XSegment_xs_rightText=0x00000001;

    public static int XSegment_xs_selection=0x00000002;

    /**
     * Three consecutive IDs (0x7f04050a to 0x7f04050c) for xs_leftText, xs_rightText and
     * xs_selection, at indexes 0 to 2.
     */
    public static int[] XSegment={0x7f04050a,0x7f04050b,0x7f04050c};

    private R$styleable() {
    }
}
