/*
 * Binds the dialog_page_add layout to its two required TextViews. inflate delegates to bind. bind
 * finds both views under the root by id, throws naming the first one missing, and otherwise
 * returns a holder that never changes.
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

public final class DialogPageAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogPageAddEmpty;

    @NonNull
    public final TextView dialogPageAddPdf;

    private DialogPageAddBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogPageAddEmpty,
            @NonNull TextView dialogPageAddPdf) {
        this.rootView = rootView;
        this.dialogPageAddEmpty = dialogPageAddEmpty;
        this.dialogPageAddPdf = dialogPageAddPdf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPageAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent only after inflation, so the returned binding's root is the
        // layout itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_page_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPageAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block is left early through break, with id still set to the lookup that failed.
        missingId: {
            id = R.id.dialog_page_add_empty;
            TextView dialogPageAddEmpty = ViewBindings.findChildViewById(rootView, id);
            if (dialogPageAddEmpty == null) {
                break missingId;
            }

            // This view is searched only after dialog_page_add_empty was found, so if both are
            // missing, only dialog_page_add_empty is reported.
            id = R.id.dialog_page_add_pdf;
            TextView dialogPageAddPdf = ViewBindings.findChildViewById(rootView, id);
            if (dialogPageAddPdf == null) {
                break missingId;
            }

            return new DialogPageAddBinding((LinearLayout) rootView, dialogPageAddEmpty, dialogPageAddPdf);
        }
        // Reached only through a break; getResourceName turns the failed id into a readable
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
