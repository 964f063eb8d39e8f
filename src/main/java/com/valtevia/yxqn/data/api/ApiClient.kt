package com.valtevia.yxqn.data.api

import android.content.Context

/**
 * Prepares the app's server client before the first screen makes its calls.
 */
class ApiClient {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun init(context: Context) {
            ApiRepository.getInstance()
        }
    }
}
