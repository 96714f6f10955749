/*
 * Detects the soft keyboard by comparing the root view height with the window's visible frame on
 * every global layout pass. The constructor registers the listener at once, and detach unregisters
 * it. The callback fires only when the visible state flips.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private boolean keyboardVisible;
    private View rootView;
    private float density;
    private VisibilityCallback listener;
    public KeyboardVisibilityListener(Activity activity, VisibilityCallback listener) {
        this.keyboardVisible = false;
        this.listener = listener;
        this.rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.density = activity.getResources().getDisplayMetrics().density;
    }
    public final void detach() {
        if (rootView == null) {
            return;
        }
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        // The difference is the pixel height hidden below the visible frame, and dividing by
        // density turns it into dp. For example, density 2.0, a 1920 px root and a 1000 px visible
        // frame give 920 / 2 = 460 dp, which is above 200, so the keyboard counts as visible.
        int heightDiff = this.rootView.getRootView().getHeight() - (r.bottom - r.top);
        boolean visible = heightDiff / density > 200;
        // The stored state changes only when a listener exists, so repeated layouts in the same
        // state do not fire the callback again.
        if (listener != null && visible != keyboardVisible) {
            keyboardVisible = visible;
            listener.onVisibilityChanged(visible);
        }
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(boolean isVisible);
    }
}
