/*
 * An error callback that accepts a Throwable and ignores it entirely.
 */
package com.vallenia.activity.ui.activity.kt

internal object PDFEditActivityUpRecord3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
