/*
 * ImageView with a checked state: setChecked/toggle change it and it is added to the drawable
 * state, so selector drawables can show checked items differently.
 */
package com.vallenia.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            // The base states fill the front of the array; the checked state goes in the first
            // free slot after them.
            int i = state.length - 1;
            while (i > 0 && state[i - 1] == 0) {
                i--;
            }
            state[i] = android.R.attr.state_checked;
        }
        return state;
    }
}
