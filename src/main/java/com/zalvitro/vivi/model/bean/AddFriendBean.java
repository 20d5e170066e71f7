/*
 * Holds a rule string, which starts as "@", and a text string, exposed through getObjectRule and
 * getObjectText with matching setters.
 */
package com.zalvitro.vivi.model.bean;

public class AddFriendBean {

    private String rule="@";
    private String text;

    public String getObjectRule() {
        return rule;
    }

    public void setObjectRule(String rule) {
        this.rule = rule;
    }

    public String getObjectText() {
        return text;
    }

    public void setObjectText(String text) {
        this.text = text;
    }

}
