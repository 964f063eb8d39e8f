/*
 * Gives Gson the full generic type, a list of education history beans, for serializing that list.
 */
package com.valtevia.yxqn.ui.activity

import com.google.gson.reflect.TypeToken
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse

import java.util.ArrayList

class ArrayListTypeToken internal constructor() : TypeToken<ArrayList<ResumeInfoResponse.Data.EduHistoriesBean>>()
