/*
 * Holds 68 int constants, each public static final with a value equal to the digits in its own
 * name, so a caller reads a value by field name and no method or state is involved. Because every
 * initializer is a literal, each field is a compile-time constant that javac copies into any class
 * that reads it, so editing a value here has no effect on those classes until they are recompiled.
 * Field names must be unique in a class, and since each value matches its name, no two fields here
 * share a value.
 */
package com.cmcm.gl.resources;

/**
 * Declared final with no instance state, so the class serves only as a namespace for its
 * constants; the fields appear in no numeric order, so the smallest and largest have to be found
 * by scanning rather than by position.
 */
public final class ResourceIdBlockFive {
    /**
     * Values span 17170432 to 17170732, a width of 300, yet only 68 are used, grouped in runs such
     * as 17170432 through 17170459, where all 28 values are present, and 17170520 through
     * 17170531, where all 12 are present.
     */
    public static final int resourceId17170459 = 17170459;
    public static final int resourceId17170670 = 17170670;
    public static final int resourceId17170449 = 17170449;
    public static final int resourceId17170453 = 17170453;
    public static final int resourceId17170458 = 17170458;
    public static final int resourceId17170582 = 17170582;
    public static final int resourceId17170444 = 17170444;
    public static final int resourceId17170578 = 17170578;
    public static final int resourceId17170675 = 17170675;
    public static final int resourceId17170687 = 17170687;
    /**
     * This is the largest value in the class, and it stands alone: the next lower value is
     * 17170687, a gap of 45.
     */
    public static final int resourceId17170732 = 17170732;
    /**
     * The values from 17170576 to 17170588 step by two, giving seven even numbers with no odd ones
     * between them.
     */
    public static final int resourceId17170576 = 17170576;
    public static final int resourceId17170450 = 17170450;
    public static final int resourceId17170666 = 17170666;
    public static final int resourceId17170673 = 17170673;
    public static final int resourceId17170445 = 17170445;
    public static final int resourceId17170446 = 17170446;
    public static final int resourceId17170521 = 17170521;
    public static final int resourceId17170531 = 17170531;
    public static final int resourceId17170594 = 17170594;
    public static final int resourceId17170683 = 17170683;
    public static final int resourceId17170452 = 17170452;
    public static final int resourceId17170524 = 17170524;
    public static final int resourceId17170440 = 17170440;
    /**
     * 17170482 sits by itself between the run ending at 17170459 and the next value, 17170506.
     */
    public static final int resourceId17170482 = 17170482;
    public static final int resourceId17170511 = 17170511;
    public static final int resourceId17170437 = 17170437;
    public static final int resourceId17170441 = 17170441;
    public static final int resourceId17170525 = 17170525;
    public static final int resourceId17170512 = 17170512;
    public static final int resourceId17170667 = 17170667;
    public static final int resourceId17170588 = 17170588;
    public static final int resourceId17170507 = 17170507;
    public static final int resourceId17170447 = 17170447;
    public static final int resourceId17170671 = 17170671;
    public static final int resourceId17170528 = 17170528;
    public static final int resourceId17170439 = 17170439;
    public static final int resourceId17170456 = 17170456;
    public static final int resourceId17170527 = 17170527;
    public static final int resourceId17170455 = 17170455;
    public static final int resourceId17170677 = 17170677;
    public static final int resourceId17170443 = 17170443;
    public static final int resourceId17170584 = 17170584;
    public static final int resourceId17170451 = 17170451;
    public static final int resourceId17170523 = 17170523;
    public static final int resourceId17170580 = 17170580;
    public static final int resourceId17170526 = 17170526;
    public static final int resourceId17170435 = 17170435;
    public static final int resourceId17170522 = 17170522;
    public static final int resourceId17170669 = 17170669;
    public static final int resourceId17170586 = 17170586;
    public static final int resourceId17170436 = 17170436;
    public static final int resourceId17170529 = 17170529;
    public static final int resourceId17170454 = 17170454;
    public static final int resourceId17170508 = 17170508;
    public static final int resourceId17170520 = 17170520;
    public static final int resourceId17170514 = 17170514;
    public static final int resourceId17170530 = 17170530;
    public static final int resourceId17170442 = 17170442;
    public static final int resourceId17170457 = 17170457;
    public static final int resourceId17170434 = 17170434;
    public static final int resourceId17170513 = 17170513;
    public static final int resourceId17170668 = 17170668;
    public static final int resourceId17170506 = 17170506;
    public static final int resourceId17170448 = 17170448;
    public static final int resourceId17170433 = 17170433;
    /**
     * 17170432 is the smallest value in the class, though it is declared second to last, just
     * after 17170433.
     */
    public static final int resourceId17170432 = 17170432;
    public static final int resourceId17170438 = 17170438;
}
