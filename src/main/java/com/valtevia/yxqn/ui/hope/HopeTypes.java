package com.valtevia.yxqn.ui.hope;

import com.valtevia.yxqn.ui.base.JobMapListFragment;

/**
 * The kinds of wished job a job-type list is asked for. Full-time and the default kind (the
 * exclusive home types, which the filters treat as full-time) read the full-time list; any other
 * kind reads the part-time list.
 */
public final class HopeTypes {
    private HopeTypes() {
    }

    public static int getDefaultType() {
        return JobMapListFragment.Companion.getEXCLUSIVE();
    }

    /** The full-time list type. */
    public static int getFullTimeType() {
        return JobMapListFragment.Companion.getFULL_JOB();
    }
}
