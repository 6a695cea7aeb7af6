/*
 * Wraps an AppCompat AlertDialog behind a Builder that gathers the title, message, button texts,
 * colours and one listener; several setters are alternate names for the same field. show(), also
 * reached through build() and create(), creates the dialog, shows it at once and returns a handle
 * whose only use is dismiss(). Button taps go to the listener and do not close the dialog
 * themselves, and the dialog is not cancelable.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** A question with a confirm and a cancel button. */
public class ConfirmDialog {

    /**
     * Every method has an empty default, so a caller overrides only what it needs. onConfirm and
     * onCancel fall through to onPositive and onNegative, so overriding either name is enough.
     */
    public interface ConfirmDialogListener {
        default void onConfirm() {
            onPositive();
        }

        default void onCancel() {
            onNegative();
        }

        default void onPositive() {
        }

        default void onNegative() {
        }
    }

    /**
     * The handle the caller keeps for closing the dialog, since button taps do not close it.
     */
    private final AlertDialog dialog;

    private ConfirmDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * 确定 and 取消 are used unless replaced.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";
        private ConfirmDialogListener listener;
        /**
         * Null means the colour is left as the theme sets it.
         */
        private Integer confirmColor, titleColor, contentColor;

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

        public Builder setContent(String message) {
            return setMessage(message);
        }

        public Builder setConfirmColor(int color) {
            confirmColor = color;
            return this;
        }

        public Builder setHighlightColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setTextColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setContentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder setMessageColor(int color) {
            return setContentColor(color);
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setPositiveText(String text) {
            return setConfirmText(text);
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            return setCancelText(text);
        }

        public Builder setListener(ConfirmDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public ConfirmDialog show() {
            // The buttons get null handlers here; the real ones are attached in the show listener
            // because getButton only returns the buttons once the dialog has been shown.
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton(confirmText, null).setNegativeButton(cancelText, null).create();
            dialog.setOnShowListener(d -> {
                // Replacing the button's click listener bypasses AlertDialog's automatic dismiss,
                // so the listener must call dismiss() to close it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm());
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel());
                if (confirmColor != null) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirmColor);
                }
                if (contentColor != null) {
                    ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(contentColor);
                }
                // The title colour is applied only when a title was set.
                if (titleColor != null && title != null) {
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).setTextColor(titleColor);
                }
            });
            dialog.show();
            return new ConfirmDialog(dialog);
        }

        /**
         * build() and create() both show the dialog as well as building it.
         */
        public ConfirmDialog build() {
            return show();
        }

        public ConfirmDialog create() {
            return show();
        }
    }
}
