/*
 * Maps each dimension resource of this module to an integer ID, with dp_ entries in the 0x7f0600xx
 * range and sp_ entries in the 0x7f0602xx range. A field gives a size only after a Resources
 * lookup such as getDimensionPixelSize, which converts the stored unit into pixels for the current
 * display. The number in a name is part of the name, not the value held, so code must never
 * compute sizes from the names. The fields are not final, so they cannot serve as switch labels.
 */
package com.dallanex.common;

public final class R$dimen {

    /**
     * Names sort as strings, not as numbers: dp_0_5, dp_1, dp_10, dp_100, dp_104, dp_107 all come
     * before dp_11. The IDs rise in that same order, from 0x7f060094 up to 0x7f06009a.
     */
    public static int dp_0_5=0x7f060094;

    public static int dp_1=0x7f060095;

    /**
     * Holds 0x7f060096, not ten of anything; pass it to a Resources dimension lookup to get a
     * usable size.
     */
    public static int dp_10=0x7f060096;

    public static int dp_100=0x7f060097;

    public static int dp_104=0x7f060098;

    public static int dp_107=0x7f060099;

    public static int dp_11=0x7f06009a;

    public static int dp_110=0x7f06009b;

    public static int dp_12=0x7f06009c;

    public static int dp_120=0x7f06009d;

    public static int dp_13=0x7f06009e;

    public static int dp_14=0x7f06009f;

    public static int dp_146=0x7f0600a0;

    public static int dp_15=0x7f0600a1;

    public static int dp_150=0x7f0600a2;

    public static int dp_153=0x7f0600a3;

    public static int dp_158=0x7f0600a4;

    public static int dp_16=0x7f0600a5;

    public static int dp_160=0x7f0600a6;

    public static int dp_166=0x7f0600a7;

    public static int dp_168=0x7f0600a8;

    public static int dp_169=0x7f0600a9;

    public static int dp_17=0x7f0600aa;

    public static int dp_170=0x7f0600ab;

    public static int dp_175=0x7f0600ac;

    public static int dp_178=0x7f0600ad;

    public static int dp_18=0x7f0600ae;

    public static int dp_180=0x7f0600af;

    public static int dp_19=0x7f0600b0;

    public static int dp_194=0x7f0600b1;

    public static int dp_195=0x7f0600b2;

    /**
     * dp_2 follows dp_195 and comes before dp_20 for the same string ordering, so searching this
     * list by numeric size will not work.
     */
    public static int dp_2=0x7f0600b3;

    public static int dp_20=0x7f0600b4;

    public static int dp_200=0x7f0600b5;

    public static int dp_21=0x7f0600b6;

    public static int dp_22=0x7f0600b7;

    public static int dp_220=0x7f0600b8;

    public static int dp_23=0x7f0600b9;

    public static int dp_24=0x7f0600ba;

    public static int dp_240=0x7f0600bb;

    public static int dp_25=0x7f0600bc;

    public static int dp_250=0x7f0600bd;

    public static int dp_251=0x7f0600be;

    public static int dp_255=0x7f0600bf;

    public static int dp_26=0x7f0600c0;

    public static int dp_262=0x7f0600c1;

    public static int dp_267=0x7f0600c2;

    public static int dp_268=0x7f0600c3;

    public static int dp_27=0x7f0600c4;

    public static int dp_270=0x7f0600c5;

    public static int dp_28=0x7f0600c6;

    public static int dp_280=0x7f0600c7;

    public static int dp_3=0x7f0600c8;

    public static int dp_30=0x7f0600c9;

    public static int dp_300=0x7f0600ca;

    public static int dp_315=0x7f0600cb;

    public static int dp_316=0x7f0600cc;

    public static int dp_319=0x7f0600cd;

    public static int dp_32=0x7f0600ce;

    public static int dp_335=0x7f0600cf;

    public static int dp_34=0x7f0600d0;

    public static int dp_345=0x7f0600d1;

    public static int dp_347=0x7f0600d2;

    public static int dp_35=0x7f0600d3;

    public static int dp_355=0x7f0600d4;

    public static int dp_36=0x7f0600d5;

    public static int dp_37=0x7f0600d6;

    public static int dp_38=0x7f0600d7;

    public static int dp_4=0x7f0600d8;

    /**
     * dp_44 is directly followed by dp_45 and then dp_474, because '7' sorts after '5' character
     * by character.
     */
    public static int dp_40=0x7f0600d9;

    public static int dp_44=0x7f0600da;

    public static int dp_45=0x7f0600db;

    public static int dp_474=0x7f0600dc;

    public static int dp_48=0x7f0600dd;

    public static int dp_49=0x7f0600de;

    public static int dp_5=0x7f0600df;

    public static int dp_50=0x7f0600e0;

    public static int dp_52=0x7f0600e1;

    public static int dp_55=0x7f0600e2;

    public static int dp_56=0x7f0600e3;

    public static int dp_57=0x7f0600e4;

    public static int dp_6=0x7f0600e5;

    public static int dp_60=0x7f0600e6;

    public static int dp_62=0x7f0600e7;

    public static int dp_63=0x7f0600e8;

    public static int dp_64=0x7f0600e9;

    public static int dp_65=0x7f0600ea;

    public static int dp_68=0x7f0600eb;

    public static int dp_69=0x7f0600ec;

    public static int dp_7=0x7f0600ed;

    public static int dp_70=0x7f0600ee;

    public static int dp_72=0x7f0600ef;

    public static int dp_74=0x7f0600f0;

    public static int dp_75=0x7f0600f1;

    public static int dp_8=0x7f0600f2;

    public static int dp_80=0x7f0600f3;

    public static int dp_81=0x7f0600f4;

    public static int dp_9=0x7f0600f5;

    public static int dp_90=0x7f0600f6;

    public static int dp_93=0x7f0600f7;

    public static int dp_94=0x7f0600f8;

    public static int dp_95=0x7f0600f9;

    public static int dp_98=0x7f0600fa;

    /**
     * First sp_ entry. Its ID jumps from 0x7f0600fa (dp_98) to 0x7f0602a1, so values here rise
     * strictly but are not contiguous across the two groups.
     */
    public static int sp_10=0x7f0602a1;

    public static int sp_11=0x7f0602a2;

    public static int sp_12=0x7f0602a3;

    public static int sp_13=0x7f0602a4;

    public static int sp_14=0x7f0602a5;

    public static int sp_15=0x7f0602a6;

    public static int sp_16=0x7f0602a7;

    public static int sp_17=0x7f0602a8;

    public static int sp_18=0x7f0602a9;

    public static int sp_20=0x7f0602aa;

    public static int sp_21=0x7f0602ab;

    public static int sp_22=0x7f0602ac;

    public static int sp_23=0x7f0602ad;

    public static int sp_24=0x7f0602ae;

    public static int sp_30=0x7f0602af;

    public static int sp_32=0x7f0602b0;

    /**
     * sp_9 comes last, after sp_32, because the character '9' sorts after '3', even though 9 is
     * the smaller number.
     */
    public static int sp_9=0x7f0602b1;

    private R$dimen() {
    }
}
