/*
 * Keeps the List<BookmarkListBean> type, which is erased at runtime, available to Gson.
 */
package com.vallenia.activity.ui.activity.kt

import com.vallenia.bean.BookmarkListBean
import com.google.gson.reflect.TypeToken

class PDFEditActivityShowBookmarkDialog2Type1 : TypeToken<List<BookmarkListBean>>(){}
