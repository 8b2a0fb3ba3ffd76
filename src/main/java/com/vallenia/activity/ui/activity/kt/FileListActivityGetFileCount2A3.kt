/*
 * Error callback that ignores the throwable entirely and does nothing.
 */
package com.vallenia.activity.ui.activity.kt

internal object FileListActivityGetFileCount2A3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
