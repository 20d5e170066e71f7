/*
 * Callback with no arguments, signalling that an operation finished.
 */
package com.zalvitro.vivi.listener.base;

public interface OnCompleteListener {
    void onComplete();
}
