/*
 * Plain holder for upload details, not a reply bean. Descript, title and the image and video URLs
 * can be both set and read, while key and token can only be set.
 */
package com.zalvitro.vivi.model.bean;

public class UpLoadBean {

    private String descript;
    private String key;
    private String title;
    private String token;
    private String urlImg;
    private String urlVideo;

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    /**
     * This class offers no getter for key or token, so callers cannot read either value back
     * through it once set.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
