package com.zalrelia.common;

/**
 * Result of ZALRELIA.payment: onSuccess gets the PayMsg of the payment when its pay page closes.
 */
public class ApiListenerInfo {
    public void onSuccess(Object obj) {
    }
}
