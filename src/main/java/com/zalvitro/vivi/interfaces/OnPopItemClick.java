/*
 * Callback fired when a view inside a popup is clicked.
 */
package com.zalvitro.vivi.interfaces;

import android.view.View;

public interface OnPopItemClick {
    void onPopItemClick(View view);
}
