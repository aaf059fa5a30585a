// Stand-in for com.google.android.material.textfield TextInputLayout: a vertical box around an
// EditText, with an error line below it while errors are enabled.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isErrorEnabled() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    /** Turning errors off also clears the error text. */
    public void setErrorEnabled(boolean enabled) {
        if (enabled) {
            if (errorView == null) {
                errorView = new TextView(getContext());
                addView(errorView);
            }
            errorView.setVisibility(View.VISIBLE);
        } else if (errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        }
    }

    public CharSequence getError() {
        return isErrorEnabled() ? errorView.getText() : null;
    }

    /** A non-empty error turns errors on; null or empty turns them off. */
    public void setError(CharSequence error) {
        // Material instead keeps errors enabled on null or empty and only hides the message.
        setErrorEnabled(error != null && error.length() > 0);
        if (errorView != null && isErrorEnabled()) {
            errorView.setText(error);
        }
    }
}
