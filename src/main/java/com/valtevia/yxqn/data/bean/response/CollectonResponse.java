package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of collecting (or un-collecting) a job: data.collectionStatus is the job's new state.
 */
public class CollectonResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private boolean collectionStatus;

        public boolean isCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(boolean collectionStatus) {
            this.collectionStatus = collectionStatus;
        }
    }
}
