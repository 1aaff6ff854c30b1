package com.torvetec.quicklib.utils.eventbus;

/**
 * A message on the event bus: a code that says what happened and optional data.
 */
public class Event<T> {
    private final int mCode;
    private T mData;

    public Event(int code) {
        mCode = code;
    }

    public Event(int code, T data) {
        mCode = code;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
