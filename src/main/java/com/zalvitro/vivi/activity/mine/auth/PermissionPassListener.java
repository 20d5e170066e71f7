/*
 * Single-method listener called with no arguments through permissionPass.
 */
package com.zalvitro.vivi.activity.mine.auth;

public interface PermissionPassListener {

    void permissionPass();
}
