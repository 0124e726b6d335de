/*
 * Holds 63 int constants, each public static final with a value equal to the digits in its name,
 * accessed by field name with no methods or state. Literal initializers make them compile-time
 * constants that javac inlines into the classes that read them, so those classes must be
 * recompiled to see a changed value. The values cover 17235968 through 17236033 almost densely: of
 * those 66 integers, only 17235986, 17236001 and 17236032 have no field.
 */
package com.cmcm.gl.resources;

/**
 * Final and stateless, and the fields are in no numeric order. Since each value mirrors a unique
 * field name, no value repeats.
 */
public final class ResourceIdBlockThree {
    public static final int resourceId17236025 = 17236025;
    public static final int resourceId17236030 = 17236030;
    public static final int resourceId17235995 = 17235995;
    public static final int resourceId17236006 = 17236006;
    public static final int resourceId17236012 = 17236012;
    public static final int resourceId17236014 = 17236014;
    public static final int resourceId17236005 = 17236005;
    public static final int resourceId17236027 = 17236027;
    public static final int resourceId17236021 = 17236021;
    public static final int resourceId17236003 = 17236003;
    public static final int resourceId17236008 = 17236008;
    public static final int resourceId17236028 = 17236028;
    public static final int resourceId17235996 = 17235996;
    public static final int resourceId17236024 = 17236024;
    public static final int resourceId17235983 = 17235983;
    public static final int resourceId17235970 = 17235970;
    /**
     * 17236033 is the largest value. 17236032 just below it has no field, so 17236033 stands alone
     * after the run ending at 17236031.
     */
    public static final int resourceId17236033 = 17236033;
    public static final int resourceId17236004 = 17236004;
    public static final int resourceId17235998 = 17235998;
    public static final int resourceId17236020 = 17236020;
    public static final int resourceId17235994 = 17235994;
    public static final int resourceId17235975 = 17235975;
    public static final int resourceId17235990 = 17235990;
    public static final int resourceId17236011 = 17236011;
    public static final int resourceId17236000 = 17236000;
    public static final int resourceId17236007 = 17236007;
    public static final int resourceId17235985 = 17235985;
    public static final int resourceId17235974 = 17235974;
    public static final int resourceId17235999 = 17235999;
    /**
     * 17235968 is the smallest value and begins an unbroken run of 18 values through 17235985.
     */
    public static final int resourceId17235968 = 17235968;
    public static final int resourceId17235991 = 17235991;
    public static final int resourceId17235981 = 17235981;
    public static final int resourceId17236031 = 17236031;
    public static final int resourceId17236026 = 17236026;
    public static final int resourceId17235977 = 17235977;
    public static final int resourceId17235988 = 17235988;
    public static final int resourceId17235989 = 17235989;
    public static final int resourceId17235976 = 17235976;
    public static final int resourceId17236015 = 17236015;
    public static final int resourceId17236023 = 17236023;
    public static final int resourceId17235997 = 17235997;
    public static final int resourceId17235973 = 17235973;
    public static final int resourceId17235972 = 17235972;
    public static final int resourceId17235969 = 17235969;
    public static final int resourceId17235982 = 17235982;
    public static final int resourceId17235978 = 17235978;
    public static final int resourceId17235971 = 17235971;
    public static final int resourceId17235980 = 17235980;
    public static final int resourceId17236016 = 17236016;
    public static final int resourceId17236022 = 17236022;
    public static final int resourceId17236017 = 17236017;
    public static final int resourceId17236013 = 17236013;
    public static final int resourceId17235984 = 17235984;
    public static final int resourceId17235993 = 17235993;
    public static final int resourceId17235979 = 17235979;
    public static final int resourceId17236009 = 17236009;
    public static final int resourceId17236019 = 17236019;
    public static final int resourceId17236029 = 17236029;
    public static final int resourceId17236018 = 17236018;
    public static final int resourceId17235992 = 17235992;
    public static final int resourceId17236010 = 17236010;
    /**
     * 17236002 begins the longest run in the class, 30 values through 17236031.
     */
    public static final int resourceId17236002 = 17236002;
    /**
     * 17235987 resumes the sequence after the missing 17235986 and starts a run of 14 values
     * through 17236000.
     */
    public static final int resourceId17235987 = 17235987;
}
