/*
 * Holds the announcement flag and URL, the update text, the new-version flag, URL and update type.
 * It has setters only, so these values are written but not read through this class.
 */
package com.zalrelia.model;

/**
 * Reply of SdkUpdate.
 */
public class UpdateApp extends Msg {
    private boolean announcemenstatus;
    private String announcementurl;
    private String updatecontent;
    private boolean newversion;
    private String versionurl;
    private String updatetype;

    public void setAnnouncemenstatus(boolean announcemenstatus) {
        this.announcemenstatus = announcemenstatus;
    }

    public void setAnnouncementurl(String announcementurl) {
        this.announcementurl = announcementurl;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public void setNewversion(boolean newversion) {
        this.newversion = newversion;
    }

    public void setVersionurl(String versionurl) {
        this.versionurl = versionurl;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }
}
