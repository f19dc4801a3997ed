/*
 * Base for the SDK's code-built dialogs. The constructor sets up a vertical white container with
 * an optional title. Subclasses then append texts with text, and button rows with row and button,
 * sizing everything in dp through the activity's display density. Views are added in call order,
 * so a subclass builds its layout top to bottom after super returns.
 */
package com.q1.sdk.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain SDK dialog built in code: a white column with an optional title, texts and button rows.
 */
public class BaseDialog extends Dialog {
    protected final Activity activity;
    protected final LinearLayout content;

    public BaseDialog(Activity activity, String title) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Converted to pixels, e.g. 280 at density 2.0 is 560 pixels.
        content.setMinimumWidth(dp(280));
        content.setPadding(dp(16), dp(16), dp(16), dp(12));
        if (title != null) {
            // Added before any subclass content, so the title is always the container's first
            // child.
            text(content, title, 18).setGravity(Gravity.CENTER);
        }
        setContentView(content);
    }

    /**
     * Appends to whatever parent is given, not only content, so it can also fill an entry inside a
     * row. setTextSize reads sp as scaled pixels.
     */
    protected TextView text(ViewGroup parent, CharSequence value, int sp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(0xFF333333);
        view.setPadding(0, dp(6), 0, dp(6));
        parent.addView(view);
        return view;
    }

    /**
     * A row of equal-width items under what is there.
     */
    protected LinearLayout row() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        content.addView(row);
        return row;
    }

    protected Button button(LinearLayout row, String label, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 makes the buttons in a row share the width equally, e.g. two
        // buttons each take half.
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    protected int dp(int value) {
        // Rounded to the nearest pixel: 16 at density 1.5 gives 24, and 1 at density 0.75 gives 1.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
