/*
 * Reports soft keyboard changes by checking the activity's decor view on every global layout pass
 * and measuring how far the visible window frame ends above the view's bottom. The showing flag
 * holds the last reported state, so the listener hears only opening and closing, not every layout
 * pass. Showing and hiding the keyboard go through the InputMethodManager.
 */
package com.zalvitro.vivi.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches the activity's window for the soft keyboard and reports when it opens (with its height
 * in pixels) or closes; also shows and hides it.
 */
public class KeyboardChangeUtil {

    private final View rootView;
    private KeyBoardListener keyBoardListener;
    private boolean showing;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                // Decor height 2400 with a visible bottom of 1500 gives 900. That is above 2400 /
                // 6 = 400, so it counts as open with height 900.
                int height = rootView.getHeight() - visible.bottom;
                // Less than a sixth of the screen is the navigation bar, not a keyboard.
                boolean show = height > rootView.getHeight() / 6;
                if (show != showing) {
                    showing = show;
                    if (keyBoardListener != null) {
                        // A close always reports a height of 0, whatever small gap remains.
                        keyBoardListener.onKeyboardChange(show, show ? height : 0);
                    }
                }
            }
        });
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public void showSoftKeyboard(Activity activity, View view) {
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that holds input focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
