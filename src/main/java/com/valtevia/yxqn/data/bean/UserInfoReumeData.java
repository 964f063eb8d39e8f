/*
 * Pairs a resume's parsed data with a user's parsed info in one Serializable holder; both start
 * null and are set independently.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;

import java.io.Serializable;

public class UserInfoReumeData implements Serializable {

    /**
     * Serializing this holder also needs the referenced data types to be Serializable, or writing
     * it throws NotSerializableException at runtime.
     */
    private ResumeInfoResponse.Data resume;
    private UserInfoResponse.Data info;

    public ResumeInfoResponse.Data getResume() {
        return resume;
    }

    public void setResume(ResumeInfoResponse.Data resume) {
        this.resume = resume;
    }

    public UserInfoResponse.Data getInfo() {
        return info;
    }

    public void setInfo(UserInfoResponse.Data info) {
        this.info = info;
    }
}
