package com.valtevia.yxqn.data.bean.response;

import java.util.ArrayList;

/**
 * One page of a list reply: the rows, the total row count and the page count. It extends
 * BaseResponse because SearchComResponse and SearchJobResponse are whole replies built on it;
 * as the data of other replies only list, total and pages are filled.
 */
public class BasePage<T> extends BaseResponse {
    private ArrayList<T> list;
    /**
     * Boxed: a reply without a total leaves it null.
     */
    private Integer total;
    private Integer pages;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }
}
