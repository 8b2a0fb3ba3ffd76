/*
 * Accepts a Throwable, which may be null, and ignores it, returning Unit.
 */
package com.vallenia.activity.ui.fragment.kt

internal object UpTackPartErrorHandler : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
    }
}
