/*
 * Binds the dialog_logoff layout to typed references, and its root LinearLayout also fills one of
 * the public fields. inflate builds the tree and defers to bind. bind searches three children by
 * id in turn, throws with the resource name of the first one absent, and otherwise builds the
 * binding, which never changes afterwards.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogLogoffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogLogoffCancel;

    @NonNull
    public final TextView dialogLogoffOk;

    @NonNull
    public final LinearLayout dialogWatermarrkTipsTextLayout;

    /**
     * Holds the same object as rootView, so both fields refer to the root LinearLayout.
     */
    @NonNull
    public final LinearLayout dialogWatermarrkTipsTopLayout;

    private DialogLogoffBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogLogoffCancel,
                                @NonNull TextView dialogLogoffOk,
                                @NonNull LinearLayout dialogWatermarrkTipsTextLayout,
                                @NonNull LinearLayout dialogWatermarrkTipsTopLayout) {
        this.rootView = rootView;
        this.dialogLogoffCancel = dialogLogoffCancel;
        this.dialogLogoffOk = dialogLogoffOk;
        this.dialogWatermarrkTipsTextLayout = dialogWatermarrkTipsTextLayout;
        this.dialogWatermarrkTipsTopLayout = dialogWatermarrkTipsTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed here only for LayoutParams; calling with attachToParent true and a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoffBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always names the view currently being searched, so the throw below can report exactly
        // which one is missing.
        missingId: {
            id = R.id.dialog_logoff_cancel;
            TextView dialogLogoffCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogLogoffCancel == null) {
                break missingId;
            }

            id = R.id.dialog_logoff_ok;
            TextView dialogLogoffOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogLogoffOk == null) {
                break missingId;
            }

            id = R.id.dialog_watermarrk_tips_text_layout;
            LinearLayout dialogWatermarrkTipsTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogWatermarrkTipsTextLayout == null) {
                break missingId;
            }

            // This view is the root itself; findChildViewById skips rootView, so the root is taken
            // by casting rather than searching, and no missing-id check applies to it.
            LinearLayout dialogWatermarrkTipsTopLayout = (LinearLayout) rootView;

            return new DialogLogoffBinding((LinearLayout) rootView, dialogLogoffCancel, dialogLogoffOk,
                    dialogWatermarrkTipsTextLayout, dialogWatermarrkTipsTopLayout);
        }
        // Reached only via break; the search order cancel, ok, text layout decides which single id
        // is reported when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
