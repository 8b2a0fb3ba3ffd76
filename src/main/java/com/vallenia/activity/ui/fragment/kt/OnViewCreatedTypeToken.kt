/*
 * Preserves the List<FileInForBean> element type, which erasure would lose, for Gson.
 */
package com.vallenia.activity.ui.fragment.kt

import com.vallenia.bean.FileInForBean
import com.google.gson.reflect.TypeToken

internal class OnViewCreatedTypeToken : TypeToken<List<FileInForBean>>()
