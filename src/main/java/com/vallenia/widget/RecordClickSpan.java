/*
 * Link span for the agreement texts: drawn in the link colour without an underline; subclasses say
 * what a tap does in onClick.
 */
package com.vallenia.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class RecordClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
