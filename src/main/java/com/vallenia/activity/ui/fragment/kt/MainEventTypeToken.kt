/*
 * Carries the List<FileInForBean> type so Gson can build a typed list.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FileInForBean
import com.google.gson.reflect.TypeToken

internal class MainEventTypeToken : TypeToken<List<FileInForBean>>()
