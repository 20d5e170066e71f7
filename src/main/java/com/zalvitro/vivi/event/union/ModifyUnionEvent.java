package com.zalvitro.vivi.event.union;

/**
 * Carries the union's new name.
 */
public class ModifyUnionEvent {
    private String name;

    public ModifyUnionEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
