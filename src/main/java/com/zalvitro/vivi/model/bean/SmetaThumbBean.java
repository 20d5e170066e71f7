/*
 * Holds a single thumb string with a getter, which returns null when the field is absent.
 */
package com.zalvitro.vivi.model.bean;

public class SmetaThumbBean {

    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
