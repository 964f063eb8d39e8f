package com.valtevia.yxqn.data.bean;

/**
 * One report reason: its number and its label, e.g. 3 and "3、门店不存在".
 */
public class EvaluationData {
    private int id;
    private String name;

    public EvaluationData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
