/*
 * Holds sixteen int constants, each named after its value, covering every value from 17563648 to
 * 17563663 exactly once; javac inlines them into callers at compile time.
 */
package com.cmcm.gl.resources;

public final class ResourceIdsBatchTwo {
	public static final int resId17563661 = 17563661;

	public static final int resId17563652 = 17563652;

	public static final int resId17563656 = 17563656;

	public static final int resId17563655 = 17563655;

	public static final int resId17563663 = 17563663;

	public static final int resId17563650 = 17563650;

	/**
	 * 17563648 is the lowest value. Subtracting it maps each constant to a distinct index from 0
	 * to 15; for example, 17563661 maps to 13.
	 */
	public static final int resId17563648 = 17563648;

	public static final int resId17563658 = 17563658;

	public static final int resId17563660 = 17563660;

	public static final int resId17563651 = 17563651;

	public static final int resId17563654 = 17563654;

	public static final int resId17563659 = 17563659;

	public static final int resId17563649 = 17563649;

	public static final int resId17563653 = 17563653;

	public static final int resId17563662 = 17563662;

	/**
	 * The sixteen values fill their span with no gap, so any further constant would have to lie
	 * outside 17563648 to 17563663 to avoid repeating a value.
	 */
	public static final int resId17563657 = 17563657;
}
