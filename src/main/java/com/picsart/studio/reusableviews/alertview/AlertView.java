/*
 * Builds, in code, a horizontal strip holding a message and a retry button, and relies on a
 * separate helper to attach it to the activity's content view. Callers set the alert type, the
 * position and an optional retry callback, then hand it a helper. createWindowManagerHelper only
 * builds a helper; setWindowManagerHelper installs it. After that, show attaches the strip to the
 * top of the content FrameLayout with positionY as top margin, and hide detaches it from whatever
 * parent holds it.
 */
package com.picsart.studio.reusableviews.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mutnauq.sucof.nevird.R;

/**
 * A strip shown over the top of an activity (positionY px from the top) telling of a problem,
 * with a retry button when a retry callback is set. The window helper places it.
 */
public class AlertView extends LinearLayout {
    public final TextView messageView;
    public final TextView retryButton;
    public int positionY;
    public AlertType alertType;
    public WindowManagerHelper windowManagerHelper;
    public Function0<Unit> retryButtonCallback;

    public AlertView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.core_alert_background, null));
        // Converts 12dp to pixels, truncated, so density 2.75 gives 33.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Zero width with weight 1 gives the message all the room the retry button leaves, so long
        // text wraps instead of pushing the button off.
        addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        retryButton = new TextView(context);
        retryButton.setTextColor(Color.WHITE);
        retryButton.setText(R.string.core_alert_retry);
        retryButton.setVisibility(GONE);
        // The callback is read at click time, so clearing it later makes a click do nothing.
        retryButton.setOnClickListener(v -> {
            if (retryButtonCallback != null) {
                retryButtonCallback.invoke();
            }
        });
        addView(retryButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Read only when the helper adds the view; changing it while the strip is shown does not move
     * the strip.
     */
    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
        // Needs a non-null type, since the message resource is read from it.
        messageView.setText(alertType.messageRes);
    }

    public void setRetryButtonCallback(Function0<Unit> callback) {
        this.retryButtonCallback = callback;
        // The button is visible only while there is a callback to run.
        retryButton.setVisibility(callback != null ? VISIBLE : GONE);
    }

    public WindowManagerHelper createWindowManagerHelper(Activity activity) {
        return new WindowManagerHelper(activity);
    }

    public void setWindowManagerHelper(WindowManagerHelper helper) {
        this.windowManagerHelper = helper;
    }

    public boolean isShowing() {
        // A detached view counts as not showing, whatever its visibility.
        return getParent() != null && getVisibility() == VISIBLE;
    }

    /** Needs a window helper; without one there is nowhere to show. */
    public void show() {
        // The isShowing check keeps a second show from adding the view again.
        if (windowManagerHelper != null && !isShowing()) {
            windowManagerHelper.add(this);
        }
    }

    public void hide() {
        if (windowManagerHelper != null) {
            windowManagerHelper.remove(this);
        }
    }

    /** Puts the alert on top of the activity's content view. */
    public static class WindowManagerHelper {
        public final Activity activity;

        public WindowManagerHelper(Activity activity) {
            this.activity = activity;
        }

        public void add(AlertView view) {
            View content = activity.findViewById(android.R.id.content);
            // Returns without adding when the content view is not a FrameLayout or the activity is
            // finishing, so show then leaves the strip detached.
            if (!(content instanceof FrameLayout) || activity.isFinishing()) {
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            // Full width, content height, pinned to the top and pushed down by positionY.
            params.topMargin = view.positionY;
            ((FrameLayout) content).addView(view, params);
        }

        public void remove(AlertView view) {
            // Does nothing for a view that has no parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
