/*
 * Stands in for VerificationCodeView: the box a texted code is typed into (digits only). The app
 * names it in a layout and calls nothing on it.
 */
package com.tuo.customview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeView extends AppCompatEditText {

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
