/*
 * Holds the filter options reply: data carries three lists of the same name and value pairs, one
 * each for welfare, education and salary, read through plain getters. Any list stays null when the
 * reply omits it, and each list keeps the order received.
 */
package com.valtevia.yxqn.data.bean.response;

import java.util.ArrayList;

/**
 * Reply of the filter options call: the welfare, education and salary choices.
 */
public class WelfareResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private ArrayList<ScreenWelfareBean> screenWelfare;
        private ArrayList<ScreenWelfareBean> screenEducation;
        private ArrayList<ScreenWelfareBean> screenSalary;

        public ArrayList<ScreenWelfareBean> getScreenWelfare() {
            return screenWelfare;
        }

        /**
         * Stores the caller's list itself, so a filter that adds its own entry to the list it
         * passed in also changes the list held here.
         */
        public void setScreenWelfare(ArrayList<ScreenWelfareBean> screenWelfare) {
            this.screenWelfare = screenWelfare;
        }

        public ArrayList<ScreenWelfareBean> getScreenEducation() {
            return screenEducation;
        }

        public void setScreenEducation(ArrayList<ScreenWelfareBean> screenEducation) {
            this.screenEducation = screenEducation;
        }

        public ArrayList<ScreenWelfareBean> getScreenSalary() {
            return screenSalary;
        }

        public void setScreenSalary(ArrayList<ScreenWelfareBean> screenSalary) {
            this.screenSalary = screenSalary;
        }

        /**
         * One choice: name is shown, value is sent ("-1" for the "不限" entry the filters add).
         */
        public static class ScreenWelfareBean {
            private String name;
            /**
             * This is a String even for numeric choices, so matching it, placeholder value
             * included, must use equals and compare text, not numbers.
             */
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
