/*
 * Builds a platform AlertDialog from the texts, listeners and flags gathered in a Builder. Callers
 * fill a Builder, hand it to setBuilder and then show the fragment; setBuilder also applies the
 * cancelable flag to the fragment. onCreateDialog reads the Builder once to make the dialog. The
 * Builder lives only in a plain field, so onCreateDialog must cope with it being null and closes
 * the fragment in that case.
 */
package com.torvatro.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The app's alert: a title, a message or a content view, up to three buttons, and an error code
 * line under the message. What it shows is set through its Builder before it is shown.
 */
public class TivoAlertDialogFragment extends DialogFragment {

    /**
     * What the alert shows. The texts may be set as fields or through the setters.
     */
    public static class Builder {
        private final Context context;
        public String title;
        public String message;
        public String positiveButtonText;
        public String negativeButtonText;
        public String neutralButtonText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener neutralListener;
        /** Shown under the message when set, as the error's code. */
        public String errorCode;
        public View contentView;
        public boolean cancelable = true;
        public boolean cancelableOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            this.neutralButtonText = text;
            this.neutralListener = listener;
            return this;
        }
    }

    private Builder builder;

    public static TivoAlertDialogFragment newInstance() {
        return new TivoAlertDialogFragment();
    }

    /**
     * The fragment's cancelability is copied from builder.cancelable only here. A later change to
     * that field is seen only by the outside-touch rule in onCreateDialog.
     */
    public void setBuilder(Builder builder) {
        this.builder = builder;
        setCancelable(builder.cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        if (builder == null) {
            // Recreated by the system without its builder: nothing left to show.
            dismissAllowingStateLoss();
            return alert.create();
        }
        alert.setTitle(builder.title);
        String message = builder.message;
        // An empty or null error code leaves the message as it is. With message "Failed" and code
        // "E12", the text is "Failed", a blank line, then "E12"; with no message, it is the code
        // alone.
        if (builder.errorCode != null && !builder.errorCode.isEmpty()) {
            message = (message == null ? "" : message + "\n\n") + builder.errorCode;
        }
        alert.setMessage(message);
        // A content view and a message may both be set; the view is added alongside the message,
        // not in its place.
        if (builder.contentView != null) {
            alert.setView(builder.contentView);
        }
        // A button appears only when its text is set. A null listener still gives a button, and a
        // tap on it just closes the dialog.
        if (builder.positiveButtonText != null) {
            alert.setPositiveButton(builder.positiveButtonText, builder.positiveListener);
        }
        if (builder.negativeButtonText != null) {
            alert.setNegativeButton(builder.negativeButtonText, builder.negativeListener);
        }
        if (builder.neutralButtonText != null) {
            alert.setNeutralButton(builder.neutralButtonText, builder.neutralListener);
        }
        AlertDialog dialog = alert.create();
        // Outside touches cancel only when both flags are true, so cancelable false blocks them as
        // well.
        dialog.setCanceledOnTouchOutside(builder.cancelable && builder.cancelableOnTouchOutside);
        return dialog;
    }
}
