package com.valtevia.yxqn.data.bean;

/**
 * A recommended job offered for quick applying after an application. It is a JobData with a
 * check flag for the tick box in the quick-apply list; the flag is not parceled.
 */
public class FastJobData extends JobData {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
