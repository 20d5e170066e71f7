/*
 * Holds four strings that filter an event query. There are setters but no getters, so code can
 * write the values and can read them back only through reflection.
 */
package com.zalvitro.vivi.model.bean.broadcast;

public class RtmGetEventFilterBean {

    private String destination;
    private String end_time;
    private String source;
    private String start_time;

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
