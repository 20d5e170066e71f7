/*
 * Holds a single text string with a getter and a setter.
 */
package com.zalvitro.vivi.model.bean;

public class ListDialogBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
