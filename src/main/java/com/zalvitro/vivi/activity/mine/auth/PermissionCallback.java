/*
 * Single-method callback that answers a permission request with a boolean.
 */
package com.zalvitro.vivi.activity.mine.auth;

public interface PermissionCallback {

    boolean onRequestPermission();
}
