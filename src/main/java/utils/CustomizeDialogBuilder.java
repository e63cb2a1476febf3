/*
 * An AlertDialog subclass whose method creates a builder preset with a message, title and icon;
 * the caller still has to create or show the dialog.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

public class CustomizeDialogBuilder extends AlertDialog {

    AlertDialog.Builder builder = null;

    public CustomizeDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Each call replaces the stored builder field.
     */
    public Builder getSimpleBuilder(Context context, String message, String title, Drawable icon) {
        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setIcon(icon);

        return builder;
    }
}
