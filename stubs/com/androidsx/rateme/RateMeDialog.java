// Stand-in for the RateMe library's rate-this-app dialog: the app's name and icon in the given colours,
// with buttons that rate it on the store page, write feedback by e-mail, and close it.
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private TextView text(String s, String background) {
        TextView t = new TextView(getActivity());
        t.setText(s);
        t.setTextColor(getArguments().getInt("text"));
        t.setBackgroundColor(getArguments().getInt(background));
        t.setPadding(40, 40, 40, 40);
        return t;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        Bundle a = getArguments();
        TextView title = text(a.getString("app"), "header");
        title.setCompoundDrawablesWithIntrinsicBounds(a.getInt("icon"), 0, 0, 0);
        AlertDialog d = new AlertDialog.Builder(getActivity()).setCustomTitle(title)
                .setView(text("If you enjoy " + a.getString("app") + ", please rate it.", "background"))
                .setPositiveButton("Rate it", this).setNeutralButton("Send feedback", this)
                .setNegativeButton("No, thanks", this).create();
        d.setOnShowListener(shown -> {
            StateListDrawable rate = new StateListDrawable();
            rate.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(a.getInt("pressed")));
            rate.addState(new int[0], new ColorDrawable(a.getInt("rate")));
            d.getButton(DialogInterface.BUTTON_POSITIVE).setBackground(rate);
            d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(a.getInt("text"));
        });
        return d;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        Bundle a = getArguments();
        if (which != DialogInterface.BUTTON_NEUTRAL) RateMeDialogTimer.done(getActivity());
        if (which == DialogInterface.BUTTON_NEGATIVE) return;
        try {
            getActivity().startActivity(which == DialogInterface.BUTTON_POSITIVE
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getString("package")))
                    : new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + a.getString("email")))
                            .putExtra(Intent.EXTRA_SUBJECT, a.getString("app")));
        } catch (ActivityNotFoundException e) { // no store or mail app installed
        }
    }

    public static class Builder {
        private final Bundle b = new Bundle();

        public Builder(String packageName, String appName) {
            b.putString("package", packageName);
            b.putString("app", appName);
        }

        public Builder enableFeedbackByEmail(String feedbackEmail) {
            b.putString("email", feedbackEmail);
            return this;
        }

        private Builder put(String key, int value) {
            b.putInt(key, value);
            return this;
        }

        public Builder setHeaderBackgroundColor(int headerColor) {
            return put("header", headerColor);
        }

        public Builder setBodyBackgroundColor(int backgroundColor) {
            return put("background", backgroundColor);
        }

        public Builder setBodyTextColor(int textColor) {
            return put("text", textColor);
        }

        public Builder showAppIcon(int icon) {
            return put("icon", icon);
        }

        public Builder setRateButtonBackgroundColor(int rateButtonColor) {
            return put("rate", rateButtonColor);
        }

        public Builder setRateButtonPressedBackgroundColor(int pressedColor) {
            return put("pressed", pressedColor);
        }

        public RateMeDialog build() {
            RateMeDialog d = new RateMeDialog();
            d.setArguments(new Bundle(b));
            return d;
        }
    }
}
