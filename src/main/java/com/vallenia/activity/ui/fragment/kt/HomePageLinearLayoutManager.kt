/*
 * A vertical, non-reversed LinearLayoutManager for MainActivity lists that always reports it
 * cannot scroll horizontally, so it handles only vertical scrolling.
 */
package com.vallenia.activity.ui.fragment.kt

import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenia.activity.ui.activity.MainActivity

internal class HomePageLinearLayoutManager(context: MainActivity) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
