package com.zalvitro.vivi.util.permission;

/**
 * The answer to PermissionsManager's request: onGranted once all are granted, or onDenied for
 * each permission refused.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
