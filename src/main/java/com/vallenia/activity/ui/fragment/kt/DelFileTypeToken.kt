/*
 * Captures the generic type List<FileInForBean> so Gson can deserialize a JSON array into that
 * list.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FileInForBean
import com.google.gson.reflect.TypeToken

internal class DelFileTypeToken : TypeToken<List<FileInForBean>>()
