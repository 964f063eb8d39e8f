package com.valtevia.yxqn.ui.hope;

import com.valtevia.yxqn.ui.base.JobMapListFragment;

/**
 * The kinds of wished job a job-type list is asked for. Full-time and the default kind read the
 * full-time list; any other kind reads the part-time list.
 */
public final class HopeTypes {
    private HopeTypes() {
    }

    public static int getDefaultType() {
        return 0;
    }

    /** The full-time list type. */
    public static int getFullTimeType() {
        return JobMapListFragment.Companion.getFULL_JOB();
    }
}
