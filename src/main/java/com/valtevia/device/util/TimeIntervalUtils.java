/*
 * Splits one day's opening window into fixed-length booking slots labelled with HH:mm strings.
 * Times are parsed against the shared yyyy-MM-dd HH:mm pattern by joining the date and a time, so
 * startTime and endTime must be HH:mm text. Each slot records whether it starts in the morning.
 */
package com.valtevia.device.util;

import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.data.bean.DirectTimeBean;

import java.util.ArrayList;

public final class TimeIntervalUtils {
    public static final Companion Companion = new Companion(null);
    private static String pattern = "yyyy-MM-dd HH:mm";

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 构建时间段
         */
        public final ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> buildTimeIntervals(String startTime,
                                                                                         String endTime,
                                                                                         int minutes,
                                                                                         String data) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(startTime, "startTime");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(endTime, "endTime");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "date");
            // Noon on the given date is the cutoff for the morning flag set below.
            long timeStampNoon = TimeFormatter.parseToMillis(data + " 12:00", Companion.getPattern());
            // Slot length in milliseconds as an int; for example, 30 minutes gives 1,800,000.
            int timeInterval = minutes * 60 * 1000;
            ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> intervals = new ArrayList<>();
            // start and end fall on the same date, so an endTime earlier than startTime yields no
            // slots.
            long start = TimeFormatter.parseToMillis(data + " " + startTime, Companion.getPattern());
            long end = TimeFormatter.parseToMillis(data + " " + endTime, Companion.getPattern());
            long startLimit = start;
            // When now is past the start, the first slot is taken from the top of the current hour
            // and moved on by whole intervals until it is after now. With 30 minutes and now 10:40, 10:40 is not
            // before 10:30 but is before 11:00, so slots begin at 11:00. With 15 minutes at 10:50
            // slots begin at 11:00.
            if (System.currentTimeMillis() > start) {
                startLimit = TimeFormatter.parseToMillis(TimeFormatter.currentTime("yyyy-MM-dd HH"), "yyyy-MM-dd HH");
                long currentTimeMillis = TimeFormatter.parseToMillis(TimeFormatter.currentTime("yyyy-MM-dd HH:mm"),
                        "yyyy-MM-dd HH:mm");
                while (startLimit <= currentTimeMillis) {
                    startLimit += timeInterval;
                }
            }
            // A slot is emitted while its start is before end, so the last slot may run past end:
            // 09:00 to 10:45 with 30 minutes gives 09:00-09:30 through 10:30-11:00.
            long j = startLimit;
            while (j < end) {
                DirectTimeBean.Bean.TimeIntervalsBean timeIntervalsBean = new DirectTimeBean.Bean.TimeIntervalsBean();
                // The check uses <=, so a slot starting exactly at 12:00 still counts as morning.
                timeIntervalsBean.setAm(j <= timeStampNoon);
                String currentStart = TimeFormatter.formatMillis(String.valueOf(j), "HH:mm");
                // Each slot's end becomes the next slot's start, so the slots are contiguous.
                j += timeInterval;
                String currentEnd = TimeFormatter.formatMillis(String.valueOf(j), "HH:mm");
                timeIntervalsBean.setBeginTime(currentStart);
                timeIntervalsBean.setEndTime(currentEnd);
                intervals.add(timeIntervalsBean);
                System.out.println(currentStart + "-" + currentEnd);
            }
            return intervals;
        }

        public final String getPattern() {
            return TimeIntervalUtils.getPattern();
        }
    }

    public static final String getPattern() {
        return pattern;
    }

}
