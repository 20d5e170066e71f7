package com.zalvitro.vivi.client;

/**
 * What ClientMultiUpdateOne reports to the screen that checks for a new version.
 */
public interface UpdateSoftwareListener {

    /**
     * The user declined the update. isForceUpdate true means the app can't be used without it.
     */
    void cancelUpdateVersion(boolean isForceUpdate);

    /**
     * Installing needs the "install unknown apps" permission (Android 8.0 and later): the screen
     * opens its setting and calls requestInstallApk again when it returns.
     */
    void requestInstallPermission();

    /**
     * The download failed or the file did not match its MD5.
     */
    void downloadError(boolean isForceUpdate);

    /**
     * The installer was opened for a forced update, so the running app should close.
     */
    void closeApp();
}
