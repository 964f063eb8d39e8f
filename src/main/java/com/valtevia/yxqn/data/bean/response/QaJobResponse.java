/*
 * Holds the questions and answers of a job. data wraps a list of ListBean questions, each carrying
 * the asker's head image, name, time, title and a list of AnswersBean answers that hold only text.
 */
package com.valtevia.yxqn.data.bean.response;

import java.util.List;

/**
 * Questions and answers about a job, shown on the job detail screen.
 */
public class QaJobResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A List, not an ArrayList: the detail screen replaces it by its subList of the first
         * three.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // A subList passed here stays a view of its source list, so later structural changes
            // to that source break it.
            this.list = list;
        }
    }

    /**
     * One question: who asked it, when, and its answers.
     */
    public static class ListBean {
        private String headImg;
        private String userName;
        /**
         * Kept as the text the reply sends and not parsed here.
         */
        private String createTime;
        private String title;
        /**
         * Null when the reply omits it, or possibly empty; a reader taking the first answer must
         * check both cases.
         */
        private List<AnswersBean> answers;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }
    }

    /**
     * One answer, which carries only its text.
     */
    public static class AnswersBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
