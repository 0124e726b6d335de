/*
 * Holds 63 int constants, each public static final with a value equal to the digits in its name,
 * read directly by field name with no methods or state. The literal initializers make them
 * compile-time constants that javac inlines into the classes that read them, so a changed value
 * takes effect there only after they are recompiled. The values run from 17104896 to 17105121, a
 * width of 225, and they are sparse: 43 values lie at or below 17104986 and 20 lie above it.
 */
package com.cmcm.gl.resources;

/**
 * Final with no instance state, and its fields have no numeric order. No value can repeat, because
 * field names are unique and each value mirrors its name.
 */
public final class ResourceIdBlockSix {
    public static final int resourceId17105034 = 17105034;
    public static final int resourceId17104912 = 17104912;
    public static final int resourceId17104982 = 17104982;
    public static final int resourceId17105037 = 17105037;
    public static final int resourceId17104972 = 17104972;
    public static final int resourceId17105035 = 17105035;
    public static final int resourceId17104947 = 17104947;
    public static final int resourceId17104922 = 17104922;
    public static final int resourceId17105032 = 17105032;
    /**
     * 17104896 is the smallest value and starts a run of seven through 17104902. After that run,
     * 17104903 and 17104904 have no field.
     */
    public static final int resourceId17104896 = 17104896;
    public static final int resourceId17104983 = 17104983;
    public static final int resourceId17105018 = 17105018;
    public static final int resourceId17105038 = 17105038;
    public static final int resourceId17105021 = 17105021;
    public static final int resourceId17104907 = 17104907;
    public static final int resourceId17105020 = 17105020;
    public static final int resourceId17105006 = 17105006;
    public static final int resourceId17104977 = 17104977;
    public static final int resourceId17104909 = 17104909;
    public static final int resourceId17104910 = 17104910;
    public static final int resourceId17104974 = 17104974;
    /**
     * 17105121 is the largest value and lies 69 above the next largest, 17105052, which is the
     * widest gap in the class.
     */
    public static final int resourceId17105121 = 17105121;
    public static final int resourceId17104978 = 17104978;
    public static final int resourceId17104900 = 17104900;
    public static final int resourceId17105050 = 17105050;
    public static final int resourceId17104902 = 17104902;
    public static final int resourceId17104981 = 17104981;
    public static final int resourceId17104970 = 17104970;
    public static final int resourceId17105049 = 17105049;
    public static final int resourceId17104931 = 17104931;
    public static final int resourceId17104905 = 17104905;
    public static final int resourceId17105046 = 17105046;
    /**
     * 17104976 begins a run of 11 values through 17104986. Below it, 17104968 and 17104975 have no
     * field.
     */
    public static final int resourceId17104976 = 17104976;
    /**
     * 17105031 begins the longest run above 17104986, eight values through 17105038.
     */
    public static final int resourceId17105031 = 17105031;
    public static final int resourceId17104911 = 17104911;
    public static final int resourceId17104980 = 17104980;
    public static final int resourceId17104973 = 17104973;
    public static final int resourceId17104898 = 17104898;
    public static final int resourceId17104966 = 17104966;
    public static final int resourceId17104906 = 17104906;
    public static final int resourceId17104908 = 17104908;
    public static final int resourceId17105036 = 17105036;
    public static final int resourceId17105052 = 17105052;
    public static final int resourceId17104932 = 17104932;
    public static final int resourceId17104897 = 17104897;
    public static final int resourceId17104986 = 17104986;
    public static final int resourceId17105019 = 17105019;
    public static final int resourceId17104916 = 17104916;
    public static final int resourceId17105033 = 17105033;
    public static final int resourceId17104985 = 17104985;
    public static final int resourceId17104899 = 17104899;
    public static final int resourceId17104969 = 17104969;
    public static final int resourceId17104979 = 17104979;
    public static final int resourceId17104913 = 17104913;
    public static final int resourceId17104971 = 17104971;
    public static final int resourceId17104915 = 17104915;
    public static final int resourceId17105051 = 17105051;
    public static final int resourceId17104946 = 17104946;
    public static final int resourceId17104967 = 17104967;
    public static final int resourceId17104984 = 17104984;
    public static final int resourceId17104914 = 17104914;
    public static final int resourceId17105048 = 17105048;
    public static final int resourceId17104901 = 17104901;
}
