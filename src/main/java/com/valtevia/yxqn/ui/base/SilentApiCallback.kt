/*
 * Observer for calls whose result is not used; both success and failure are ignored.
 */
package com.valtevia.yxqn.ui.base

import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.response.BaseResponse

internal class SilentApiCallback  : BaseObserver<BaseResponse>(){

    override fun onSuccess(response: BaseResponse) {
    }

    override fun onFailure(msg: String) {
    }

}
