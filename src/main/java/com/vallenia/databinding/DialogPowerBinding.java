/*
 * Binds the dialog_power layout to one untyped View, two LinearLayouts and a TextView. inflate
 * creates the tree and hands it to bind. bind looks up the four children in a fixed order, throws
 * naming the first one not found, and otherwise passes them with the root to the private
 * constructor.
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

public final class DialogPowerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so a widget of any class may carry the dialog_power_line id without
     * causing a cast failure in bind.
     */
    @NonNull
    public final View dialogPowerLine;

    @NonNull
    public final LinearLayout dialogPowerPermissions1;

    @NonNull
    public final LinearLayout dialogPowerPermissions2;

    @NonNull
    public final TextView dialogPowerShuoming;

    private DialogPowerBinding(@NonNull LinearLayout rootView, @NonNull View dialogPowerLine,
            @NonNull LinearLayout dialogPowerPermissions1, @NonNull LinearLayout dialogPowerPermissions2,
            @NonNull TextView dialogPowerShuoming) {
        this.rootView = rootView;
        this.dialogPowerLine = dialogPowerLine;
        this.dialogPowerPermissions1 = dialogPowerPermissions1;
        this.dialogPowerPermissions2 = dialogPowerPermissions2;
        this.dialogPowerShuoming = dialogPowerShuoming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached and then added to parent by hand if requested, which
        // requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_power, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPowerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the same order as the fields; at the first null, break leaves id set to
        // that lookup's id.
        missingId: {
            id = R.id.dialog_power_line;
            // Assigning to View needs no narrowing, unlike the other three lookups, so this one
            // can only fail by being absent.
            View dialogPowerLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerLine == null) {
                break missingId;
            }

            id = R.id.dialog_power_permissions1;
            LinearLayout dialogPowerPermissions1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerPermissions1 == null) {
                break missingId;
            }

            id = R.id.dialog_power_permissions2;
            LinearLayout dialogPowerPermissions2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerPermissions2 == null) {
                break missingId;
            }

            id = R.id.dialog_power_shuoming;
            TextView dialogPowerShuoming = ViewBindings.findChildViewById(rootView, id);
            if (dialogPowerShuoming == null) {
                break missingId;
            }

            return new DialogPowerBinding((LinearLayout) rootView, dialogPowerLine, dialogPowerPermissions1,
                    dialogPowerPermissions2, dialogPowerShuoming);
        }
        // Example: if both permission layouts are missing, dialog_power_permissions1 is checked
        // first, so only its name, as package:id/dialog_power_permissions1, appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
