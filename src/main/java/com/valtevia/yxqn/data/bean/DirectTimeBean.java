/*
 * Response type that extends BaseResponse with a Data payload holding a list of Bean entries, each
 * with its own localDate. A Bean also carries a costTime, a week number, a list of Appointment
 * entries (a time and a phone string each) and a list of TimeIntervalsBean ranges. Each range has
 * begin and end strings plus an am flag. FacingContentData and FacingTimeData reuse these nested
 * types.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DirectTimeBean extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * applies starts as an empty list, so getApplies never returns null on a new Data.
         * setApplies can still store null.
         */
        private ArrayList<Bean> applies =new ArrayList<>();

        public ArrayList<Bean> getApplies() {
            return applies;
        }

        public void setApplies(ArrayList<Bean> applies) {
            this.applies = applies;
        }
    }
    public static class Bean {
        /**
         * costTime : 10
         * week : 1
         * localDate : 2018-11-01
         * list : []
         * timeIntervals : []
         */

        private int costTime;
        /**
         * Unlike applies, list and timeIntervals have no initial value. They are null until set,
         * so callers need a null check before iterating.
         */
        private int week;
        private String localDate;
        private ArrayList<Appointment> list;
        /**
         * timeIntervals is typed as List while list is an ArrayList, so setTimeIntervals accepts
         * any List implementation.
         */
        private List<TimeIntervalsBean> timeIntervals;

        public int getCostTime() {
            return costTime;
        }

        public int getWeek() {
            return week;
        }

        public String getLocalDate() {
            return localDate;
        }

        public ArrayList<Appointment> getList() {
            return list;
        }

        public void setList(ArrayList<Appointment> list) {
            this.list = list;
        }

        public List<TimeIntervalsBean> getTimeIntervals() {
            return timeIntervals;
        }

        public void setCostTime(int costTime) {
            this.costTime = costTime;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public void setLocalDate(String localDate) {
            this.localDate = localDate;
        }

        public void setTimeIntervals(List<TimeIntervalsBean> timeIntervals) {
            this.timeIntervals = timeIntervals;
        }

        /**
         * Appointment is a static nested class, so it can be created without a Bean instance.
         * FacingContentData stores lists of it.
         */
        public static class Appointment {

            private String time;
            private String phone;

            public String getTime() {
                return time;
            }

            public String getPhone() {
                return phone;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Begin and end times are plain strings. Nothing here checks their format or that begin
         * comes before end.
         */
        public static class TimeIntervalsBean {
            /**
             * beginTime : 09:00
             * endTime : 15:00
             */

            private boolean isAm;
            private String beginTime;
            private String endTime;

            /**
             * The no-argument constructor leaves both times null and isAm false. The two-argument
             * constructor sets the times but also leaves isAm false, so isAm must be set through
             * setAm.
             */
            public TimeIntervalsBean() { }

            public TimeIntervalsBean(String beginTime, String endTime) {
                this.beginTime = beginTime;
                this.endTime = endTime;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * The accessors follow the boolean form isAm and setAm. setAm assigns without "this."
             * because the parameter am does not shadow the field isAm.
             */
            public boolean isAm() {
                return isAm;
            }

            public void setAm(boolean am) {
                isAm = am;
            }
        }
    }
}
