package com.valtevia.yxqn.data.bean.response.wechat;

import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.ui.view.defaults.view.PickerView;

import java.util.ArrayList;

/**
 * Reply of the dictionary query (education, working life, prices, ...): one entry per option.
 */
public class QueryDataResponse extends BaseResponse {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One option: dictName is shown, dictValue is sent to the server. The pickers show it through
     * getText().
     */
    public static class Data implements PickerView.PickerItem {
        private String dictName;
        private String dictValue;

        public Data() {
        }

        public Data(String dictName, String dictValue) {
            this.dictName = dictName;
            this.dictValue = dictValue;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        /**
         * The text a picker shows for this option.
         */
        @Override
        public String getText() {
            return dictName;
        }
    }
}
