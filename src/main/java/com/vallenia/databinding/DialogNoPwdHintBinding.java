/*
 * Wraps the dialog_no_pwd_hint layout, whose only required child is one TextView. inflate feeds
 * each freshly inflated tree into bind, and bind checks for that child before building the holder.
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

public final class DialogNoPwdHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogNoPwdHintCancel;

    private DialogNoPwdHintBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView dialogNoPwdHintCancel) {
        this.rootView = rootView;
        this.dialogNoPwdHintCancel = dialogNoPwdHintCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoPwdHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoPwdHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root comes back detached, so bind always receives the layout's own root rather than
        // parent, even when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_no_pwd_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoPwdHintBinding bind(@NonNull View rootView) {
        // With a single required view, the lookup needs no labelled block: a failure throws right
        // here with this id's resource name.
        int id = R.id.dialog_no_pwd_hint_cancel;
        TextView dialogNoPwdHintCancel = ViewBindings.findChildViewById(rootView, id);
        if (dialogNoPwdHintCancel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if rootView is not a LinearLayout.
        return new DialogNoPwdHintBinding((LinearLayout) rootView, dialogNoPwdHintCancel);
    }
}
