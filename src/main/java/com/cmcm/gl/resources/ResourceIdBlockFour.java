/*
 * Holds 113 int constants, each public static final with a value equal to the digits in its name,
 * read directly by field name with no methods or shared state. Every initializer is a literal, so
 * each field is a compile-time constant that javac inlines into the classes that read it; a
 * changed value reaches those classes only after they are recompiled. The values cover 17956868
 * through 17956987, which is 120 integers, and 113 of them are used. That leaves seven numbers in
 * the span with no field: 17956875, 17956876, 17956878, 17956884, 17956908, 17956928 and 17956944.
 */
package com.cmcm.gl.resources;

/**
 * Final and stateless, the class acts only as a container of constants. The fields follow no
 * numeric order, so a new field can go anywhere in the list. Duplicates are ruled out because a
 * field name can't repeat and each value mirrors its name.
 */
public final class ResourceIdBlockFour {
    /**
     * The first declared value, 17956963, lies near the top of the span. Declaration order gives
     * no hint of size: the next field, 17956916, is 47 lower.
     */
    public static final int resourceId17956963 = 17956963;
    public static final int resourceId17956916 = 17956916;
    public static final int resourceId17956918 = 17956918;
    public static final int resourceId17956955 = 17956955;
    public static final int resourceId17956958 = 17956958;
    public static final int resourceId17956933 = 17956933;
    public static final int resourceId17956945 = 17956945;
    public static final int resourceId17956917 = 17956917;
    public static final int resourceId17956891 = 17956891;
    public static final int resourceId17956901 = 17956901;
    public static final int resourceId17956880 = 17956880;
    public static final int resourceId17956935 = 17956935;
    public static final int resourceId17956902 = 17956902;
    public static final int resourceId17956920 = 17956920;
    public static final int resourceId17956904 = 17956904;
    public static final int resourceId17956980 = 17956980;
    public static final int resourceId17956892 = 17956892;
    public static final int resourceId17956940 = 17956940;
    public static final int resourceId17956883 = 17956883;
    /**
     * 17956929 begins a run of 15 values through 17956943, bounded by the missing 17956928 below
     * and the missing 17956944 above.
     */
    public static final int resourceId17956929 = 17956929;
    public static final int resourceId17956981 = 17956981;
    /**
     * 17956868 is the smallest value in the class and begins an unbroken run of seven values
     * through 17956874, before the first gap at 17956875.
     */
    public static final int resourceId17956868 = 17956868;
    public static final int resourceId17956932 = 17956932;
    public static final int resourceId17956972 = 17956972;
    public static final int resourceId17956873 = 17956873;
    public static final int resourceId17956919 = 17956919;
    /**
     * 17956879 starts a run of five values through 17956883, which ends at the missing 17956884.
     */
    public static final int resourceId17956879 = 17956879;
    public static final int resourceId17956899 = 17956899;
    public static final int resourceId17956896 = 17956896;
    public static final int resourceId17956905 = 17956905;
    public static final int resourceId17956966 = 17956966;
    public static final int resourceId17956921 = 17956921;
    public static final int resourceId17956967 = 17956967;
    public static final int resourceId17956949 = 17956949;
    public static final int resourceId17956893 = 17956893;
    public static final int resourceId17956942 = 17956942;
    public static final int resourceId17956970 = 17956970;
    public static final int resourceId17956913 = 17956913;
    public static final int resourceId17956915 = 17956915;
    public static final int resourceId17956881 = 17956881;
    public static final int resourceId17956965 = 17956965;
    public static final int resourceId17956947 = 17956947;
    public static final int resourceId17956960 = 17956960;
    public static final int resourceId17956969 = 17956969;
    public static final int resourceId17956983 = 17956983;
    public static final int resourceId17956951 = 17956951;
    public static final int resourceId17956869 = 17956869;
    public static final int resourceId17956930 = 17956930;
    public static final int resourceId17956961 = 17956961;
    public static final int resourceId17956977 = 17956977;
    public static final int resourceId17956968 = 17956968;
    public static final int resourceId17956957 = 17956957;
    public static final int resourceId17956974 = 17956974;
    public static final int resourceId17956870 = 17956870;
    public static final int resourceId17956889 = 17956889;
    public static final int resourceId17956911 = 17956911;
    /**
     * After the gap at 17956908, a run from 17956909 to 17956927 covers all 19 values.
     */
    public static final int resourceId17956909 = 17956909;
    public static final int resourceId17956903 = 17956903;
    public static final int resourceId17956887 = 17956887;
    public static final int resourceId17956964 = 17956964;
    public static final int resourceId17956982 = 17956982;
    public static final int resourceId17956895 = 17956895;
    public static final int resourceId17956937 = 17956937;
    public static final int resourceId17956936 = 17956936;
    /**
     * 17956885 starts a run of 23 values through 17956907, which ends at the missing 17956908.
     */
    public static final int resourceId17956885 = 17956885;
    public static final int resourceId17956906 = 17956906;
    public static final int resourceId17956954 = 17956954;
    public static final int resourceId17956871 = 17956871;
    public static final int resourceId17956971 = 17956971;
    public static final int resourceId17956939 = 17956939;
    public static final int resourceId17956874 = 17956874;
    public static final int resourceId17956894 = 17956894;
    public static final int resourceId17956985 = 17956985;
    public static final int resourceId17956923 = 17956923;
    public static final int resourceId17956938 = 17956938;
    public static final int resourceId17956888 = 17956888;
    public static final int resourceId17956956 = 17956956;
    public static final int resourceId17956946 = 17956946;
    public static final int resourceId17956953 = 17956953;
    public static final int resourceId17956978 = 17956978;
    public static final int resourceId17956910 = 17956910;
    /**
     * 17956987 is the largest value, and every integer from 17956945 up to it has a field, a run
     * of 43 values.
     */
    public static final int resourceId17956987 = 17956987;
    public static final int resourceId17956927 = 17956927;
    public static final int resourceId17956962 = 17956962;
    public static final int resourceId17956912 = 17956912;
    public static final int resourceId17956882 = 17956882;
    public static final int resourceId17956952 = 17956952;
    public static final int resourceId17956986 = 17956986;
    public static final int resourceId17956950 = 17956950;
    public static final int resourceId17956900 = 17956900;
    public static final int resourceId17956897 = 17956897;
    public static final int resourceId17956922 = 17956922;
    public static final int resourceId17956931 = 17956931;
    public static final int resourceId17956984 = 17956984;
    /**
     * 17956877 is isolated near the low end: 17956875 and 17956876 below it and 17956878 above it
     * have no field.
     */
    public static final int resourceId17956877 = 17956877;
    public static final int resourceId17956943 = 17956943;
    public static final int resourceId17956934 = 17956934;
    public static final int resourceId17956872 = 17956872;
    public static final int resourceId17956976 = 17956976;
    public static final int resourceId17956907 = 17956907;
    public static final int resourceId17956979 = 17956979;
    public static final int resourceId17956886 = 17956886;
    public static final int resourceId17956925 = 17956925;
    public static final int resourceId17956926 = 17956926;
    public static final int resourceId17956973 = 17956973;
    public static final int resourceId17956948 = 17956948;
    public static final int resourceId17956890 = 17956890;
    public static final int resourceId17956959 = 17956959;
    public static final int resourceId17956975 = 17956975;
    public static final int resourceId17956924 = 17956924;
    public static final int resourceId17956898 = 17956898;
    public static final int resourceId17956941 = 17956941;
    public static final int resourceId17956914 = 17956914;
}
