/*
 * Pairs the drawable shown in the selected state with the one shown when deselected. Both are set
 * together in the constructor and can be replaced one at a time through the setters.
 */
package com.zalvitro.vivi.model.bean;

import android.graphics.drawable.Drawable;

public class BoundDrawable {
    public Drawable getSelectDrawable() {
        return selectDrawable;
    }

    public void setSelectDrawable(Drawable selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    public Drawable getDesSelectDrawable() {
        return desSelectDrawable;
    }

    public void setDesSelectDrawable(Drawable desSelectDrawable) {
        this.desSelectDrawable = desSelectDrawable;
    }

    public BoundDrawable(Drawable selectDrawable, Drawable desSelectDrawable) {
        this.selectDrawable = selectDrawable;
        this.desSelectDrawable = desSelectDrawable;
    }

    /**
     * Package-private, so code in this package can read these without the getters.
     */
    Drawable selectDrawable;
    Drawable desSelectDrawable;



}
