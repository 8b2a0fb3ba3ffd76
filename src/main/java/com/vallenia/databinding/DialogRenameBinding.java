/*
 * Binds the dialog_rename layout to an EditText between two TextViews. Either inflate overload
 * feeds the inflated tree into bind. bind searches the three children under the root, throws
 * naming the first one absent, and otherwise returns a binding whose fields never change.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogRenameCancel;

    @NonNull
    public final EditText dialogRenameEdit;

    @NonNull
    public final TextView dialogRenameOk;

    private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogRenameCancel,
            @NonNull EditText dialogRenameEdit, @NonNull TextView dialogRenameOk) {
        this.rootView = rootView;
        this.dialogRenameCancel = dialogRenameCancel;
        this.dialogRenameEdit = dialogRenameEdit;
        this.dialogRenameOk = dialogRenameOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps parent's LayoutParams while returning the layout root, which is
        // the view bind expects to receive.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search so that, after a break, it identifies the view that was not
        // found.
        missingId: {
            id = R.id.dialog_rename_cancel;
            TextView dialogRenameCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogRenameCancel == null) {
                break missingId;
            }

            id = R.id.dialog_rename_edit;
            EditText dialogRenameEdit = ViewBindings.findChildViewById(rootView, id);
            // An EditText field lets callers read and replace the entered text without a cast of
            // their own; a view with this id of another class fails here with ClassCastException.
            if (dialogRenameEdit == null) {
                break missingId;
            }

            id = R.id.dialog_rename_ok;
            TextView dialogRenameOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogRenameOk == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws only after all three children
            // have been found.
            return new DialogRenameBinding((LinearLayout) rootView, dialogRenameCancel, dialogRenameEdit,
                    dialogRenameOk);
        }
        // Reached only through a break; the order cancel, edit, ok decides which id appears when
        // more than one is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
