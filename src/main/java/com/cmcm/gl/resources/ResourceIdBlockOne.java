/*
 * Holds 61 int constants, each public static final with a value equal to the digits in its name,
 * so callers read them by field name and nothing is computed at run time. Literal initializers
 * make every field a compile-time constant that javac inlines into the classes that read it, so
 * those classes must be recompiled to see a changed value. The values fall between 17432576 and
 * 17432707 but leave many gaps in that range of 132 integers.
 */
package com.cmcm.gl.resources;

/**
 * Final with no instance state, and the fields are in no numeric order. Each value is distinct
 * because field names can't repeat and every value matches its name.
 */
public final class ResourceIdBlockOne {
    /**
     * The first field, 17432576, is also the smallest value, and it starts an unbroken run of 13
     * values through 17432588.
     */
    public static final int resourceId17432576 = 17432576;
    public static final int resourceId17432671 = 17432671;
    public static final int resourceId17432661 = 17432661;
    public static final int resourceId17432619 = 17432619;
    public static final int resourceId17432584 = 17432584;
    public static final int resourceId17432602 = 17432602;
    public static final int resourceId17432585 = 17432585;
    public static final int resourceId17432662 = 17432662;
    public static final int resourceId17432605 = 17432605;
    /**
     * 17432593 sits alone between runs: nothing from 17432589 to 17432592, or from 17432594 to
     * 17432597, has a field.
     */
    public static final int resourceId17432593 = 17432593;
    public static final int resourceId17432659 = 17432659;
    public static final int resourceId17432673 = 17432673;
    public static final int resourceId17432587 = 17432587;
    public static final int resourceId17432676 = 17432676;
    public static final int resourceId17432601 = 17432601;
    public static final int resourceId17432579 = 17432579;
    public static final int resourceId17432580 = 17432580;
    public static final int resourceId17432583 = 17432583;
    public static final int resourceId17432588 = 17432588;
    public static final int resourceId17432582 = 17432582;
    public static final int resourceId17432620 = 17432620;
    public static final int resourceId17432693 = 17432693;
    public static final int resourceId17432656 = 17432656;
    public static final int resourceId17432637 = 17432637;
    public static final int resourceId17432646 = 17432646;
    public static final int resourceId17432653 = 17432653;
    public static final int resourceId17432658 = 17432658;
    public static final int resourceId17432694 = 17432694;
    public static final int resourceId17432645 = 17432645;
    public static final int resourceId17432663 = 17432663;
    public static final int resourceId17432598 = 17432598;
    public static final int resourceId17432644 = 17432644;
    public static final int resourceId17432581 = 17432581;
    public static final int resourceId17432603 = 17432603;
    public static final int resourceId17432655 = 17432655;
    public static final int resourceId17432624 = 17432624;
    public static final int resourceId17432633 = 17432633;
    public static final int resourceId17432599 = 17432599;
    public static final int resourceId17432600 = 17432600;
    public static final int resourceId17432577 = 17432577;
    public static final int resourceId17432692 = 17432692;
    public static final int resourceId17432664 = 17432664;
    /**
     * 17432707 is the largest value and stands alone, 13 above the next largest, 17432694.
     */
    public static final int resourceId17432707 = 17432707;
    public static final int resourceId17432651 = 17432651;
    /**
     * 17432691 begins a run of four values through 17432694.
     */
    public static final int resourceId17432691 = 17432691;
    public static final int resourceId17432578 = 17432578;
    public static final int resourceId17432604 = 17432604;
    public static final int resourceId17432652 = 17432652;
    public static final int resourceId17432635 = 17432635;
    public static final int resourceId17432638 = 17432638;
    public static final int resourceId17432657 = 17432657;
    public static final int resourceId17432648 = 17432648;
    public static final int resourceId17432621 = 17432621;
    public static final int resourceId17432650 = 17432650;
    public static final int resourceId17432647 = 17432647;
    public static final int resourceId17432665 = 17432665;
    /**
     * 17432643 opens the longest unbroken run in the class, 23 values through 17432665.
     */
    public static final int resourceId17432643 = 17432643;
    public static final int resourceId17432660 = 17432660;
    public static final int resourceId17432649 = 17432649;
    public static final int resourceId17432586 = 17432586;
    public static final int resourceId17432654 = 17432654;
}
