/*
 * Holds an id, a text and an integer-to-integer map. The three-argument constructor sets all of
 * them, and setters can change each one later. The no-argument constructor leaves id at 0 and the
 * text and map null. The map is kept as the reference that was passed in.
 */
package com.zalvitro.vivi.event;

import java.util.Map;

public class CommentDetailEvent {
    private int id;
    private String text;
    private Map<Integer,Integer> mMap;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CommentDetailEvent() {
    }

    public CommentDetailEvent(Map<Integer,Integer> map,int id, String text) {
        this.id = id;
        this.text = text;
        this.mMap=map;
    }

    public Map<Integer,Integer> getMap() {
        return mMap;
    }

    public void setMap(Map<Integer,Integer> map) {
        this.mMap = map;
    }
}
