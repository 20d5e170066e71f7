/*
 * Standalone mutable holder, not a reply bean. Name, thumb, title and userId each have a getter
 * and a setter, so callers build and change it field by field. userId is camel case, unlike the
 * snake_case fields of the reply beans.
 */
package com.zalvitro.vivi.model.bean.broadcast;

public class BroadcastGiftUserBean {

    private String name;
    private String thumb;
    private String title;
    private int userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
