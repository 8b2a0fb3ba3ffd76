/*
 * Binds the dialog_pwd_edit layout to five required child views: an EditText, an ImageView and
 * three TextViews. Both inflate overloads end in bind. bind checks each child in a fixed order
 * under the root and builds the binding only when all of them are present. The first absent id
 * ends bind with a NullPointerException carrying that id's resource name, and a root that is not a
 * LinearLayout ends it with a ClassCastException.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class DialogPwdEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogPwdEditCancel1;

    @NonNull
    public final EditText dialogPwdEditEdit1;

    @NonNull
    public final TextView dialogPwdEditHint1;

    @NonNull
    public final ImageView dialogPwdEditImage1;

    @NonNull
    public final TextView dialogPwdEditOk1;

    private DialogPwdEditBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogPwdEditCancel1,
            @NonNull EditText dialogPwdEditEdit1, @NonNull TextView dialogPwdEditHint1,
            @NonNull ImageView dialogPwdEditImage1, @NonNull TextView dialogPwdEditOk1) {
        this.rootView = rootView;
        this.dialogPwdEditCancel1 = dialogPwdEditCancel1;
        this.dialogPwdEditEdit1 = dialogPwdEditEdit1;
        this.dialogPwdEditHint1 = dialogPwdEditHint1;
        this.dialogPwdEditImage1 = dialogPwdEditImage1;
        this.dialogPwdEditOk1 = dialogPwdEditOk1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPwdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root; attaching, when asked
        // for, happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pwd_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPwdEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first writes its id, so on break, id tells which of the five views was not
        // under rootView.
        missingId: {
            id = R.id.dialog_pwd_edit_cancel1;
            TextView dialogPwdEditCancel1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPwdEditCancel1 == null) {
                break missingId;
            }

            id = R.id.dialog_pwd_edit_edit1;
            EditText dialogPwdEditEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPwdEditEdit1 == null) {
                break missingId;
            }

            id = R.id.dialog_pwd_edit_hint1;
            TextView dialogPwdEditHint1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPwdEditHint1 == null) {
                break missingId;
            }

            id = R.id.dialog_pwd_edit_image1;
            // A view with this id that is not an ImageView fails here with ClassCastException, not
            // with the missing-view error below.
            ImageView dialogPwdEditImage1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPwdEditImage1 == null) {
                break missingId;
            }

            id = R.id.dialog_pwd_edit_ok1;
            TextView dialogPwdEditOk1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPwdEditOk1 == null) {
                break missingId;
            }

            // The LinearLayout cast of rootView happens only here, after all five lookups have
            // passed.
            return new DialogPwdEditBinding((LinearLayout) rootView, dialogPwdEditCancel1, dialogPwdEditEdit1,
                    dialogPwdEditHint1, dialogPwdEditImage1, dialogPwdEditOk1);
        }
        // Example: if dialog_pwd_edit_hint1 and dialog_pwd_edit_ok1 are both absent, the break
        // happens at the third lookup, so only dialog_pwd_edit_hint1 is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
