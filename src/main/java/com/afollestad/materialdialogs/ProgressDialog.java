/*
 * Builds and shows a progress dialog through a MaterialDialog.Builder. Title and cancelable
 * settings go straight to the builder, while the message and text color wait in fields until
 * show() inflates the progress layout, writes them into its text view and hands that view to the
 * builder. Calls must run setters, then show(), then dismiss().
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ProgressDialog {

    private MaterialDialog.Builder builder;
    private int color = Color.DKGRAY;
    private String message;
    /**
     * Null until show() runs, so calling dismiss() before then throws NullPointerException.
     */
    private MaterialDialog dialog;
    private Context context;

    public ProgressDialog(Context context) {
        builder = new MaterialDialog.Builder(context);
        this.context = context;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ProgressDialog setCancelable(boolean cancelable) {
        builder.cancelable(cancelable);
        return this;
    }

    public ProgressDialog setMessage(int messageRes) {
        this.message = context.getString(messageRes);
        return this;
    }

    public ProgressDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ProgressDialog setThemeColor(int color) {
        this.color = color;
        return this;
    }

    public ProgressDialog setTitle(int titleRes) {
        builder.title(titleRes);
        return this;
    }

    public ProgressDialog setTitle(String title) {
        builder.title(title);
        return this;
    }

    public ProgressDialog show() {
        View v = LayoutInflater.from(context).inflate(R.layout.progress, null);
        TextView tv = (TextView) v.findViewById(R.id.pd_text);
        // The message is copied into the view here, so setMessage or setThemeColor after show()
        // leaves the visible text unchanged.
        tv.setText(message);
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        tv.setTextColor(color);
        builder.customView(v, false);
        dialog = builder.show();
        return this;
    }
}
