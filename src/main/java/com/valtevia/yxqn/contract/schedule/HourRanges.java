/*
 * Holds five hour-of-day ranges as {start, end} float pairs; each range begins where the previous
 * one ends, covering 0 to 20.
 */
package com.valtevia.yxqn.contract.schedule;

public class HourRanges {

    /**上午*/
    public static final float[] rangeMorning = new float[]{0f, 12f};

    /**中午*/
    public static final float[] rangeNoon = new float[]{12f, 14f};

    /**下午早*/
    public static final float[] rangeEarlyAfternoon = new float[]{14f, 15f};

    /**下午*/
    public static final float[] rangeAfternoon = new float[]{15f, 16f};

    /**晚上*/
    public static final float[] rangeEvening = new float[]{16f, 20f};
}
