/*
 * Gson type token that captures List<FileInForBean?> so JSON can be parsed back into a typed list.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.FileInForBean
import com.google.gson.reflect.TypeToken

class FileListActivityOnActivityResultTurnsType1 internal constructor() :
    TypeToken<List<FileInForBean?>?>()
