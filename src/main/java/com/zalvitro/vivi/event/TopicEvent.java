package com.zalvitro.vivi.event;

/**
 * Carries the name of the topic chosen for a post.
 */
public class TopicEvent {
    private String name;

    public TopicEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
