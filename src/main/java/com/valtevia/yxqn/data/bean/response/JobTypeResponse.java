package com.valtevia.yxqn.data.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the job type call: the categories, each with its job types in child.
 */
public class JobTypeResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A category or a job type. Serializable because UserDataManager deep-copies the lists by
     * serializing them. The screens also keep their own state on the beans: index, fatherName,
     * selectCount, isdefault.
     */
    public static class DataBean implements Serializable {
        /**
         * Empty, not null, on the blank placeholders UserDataManager inserts: the screens compare
         * code.toString() and test TextUtils.isEmpty(code).
         */
        private String code = "";
        private String name;
        /**
         * -1 on the blank placeholders at the head of a type list or a child list: JobTypeFilter
         * takes such an entry as every type (left) or the whole parent (right).
         */
        private int jobTypeId = -1;
        /**
         * Code of the parent category.
         */
        private String fatherId;
        private String fatherName;
        private ArrayList<DataBean> child;
        /**
         * Position of the parent category in its list, set by the job type search.
         */
        private int index;
        /**
         * How many of this category's job types are selected.
         */
        private int selectCount;
        private boolean isdefault;
        private boolean isRemove;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getJobTypeId() {
            return jobTypeId;
        }

        public void setJobTypeId(int jobTypeId) {
            this.jobTypeId = jobTypeId;
        }

        public String getFatherId() {
            return fatherId;
        }

        public void setFatherId(String fatherId) {
            this.fatherId = fatherId;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public ArrayList<DataBean> getChild() {
            return child;
        }

        public void setChild(ArrayList<DataBean> child) {
            this.child = child;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        public boolean getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
        }

        public boolean isRemove() {
            return isRemove;
        }

        public void setRemove(boolean isRemove) {
            this.isRemove = isRemove;
        }
    }
}
