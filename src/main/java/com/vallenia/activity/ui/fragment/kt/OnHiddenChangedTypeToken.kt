/*
 * Gives Gson the generic List<FileInForBean> type for deserializing JSON arrays.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FileInForBean
import com.google.gson.reflect.TypeToken

internal class OnHiddenChangedTypeToken : TypeToken<List<FileInForBean>>()
