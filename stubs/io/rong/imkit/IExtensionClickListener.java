// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionClickListener: the conversation screen hears the extension bar's send button.
package io.rong.imkit;

import android.view.View;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);
}
