/*
 * Callback reporting a follow action's result, with the resulting state as a boolean.
 */
package com.zalvitro.vivi.listener.dynamic;

public interface OnAttentionUserListener {
    void onAttentioned(boolean isCollection);
}
