package com.zalvitro.vivi.event.base;

/**
 * A tagged event with a payload. EventBus matches on the raw class, so every subscriber of any
 * BaseEventBusEvent<T> receives each one and must check the tag before reading the data.
 */
public class BaseEventBusEvent<T> {
    private String tag;
    private T data;

    public BaseEventBusEvent(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
