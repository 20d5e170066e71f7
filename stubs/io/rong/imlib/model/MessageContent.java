// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: base of every message body; encode() gives the bytes that the type's byte[] constructor reads back.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public MessageContent() {
    }

    public abstract byte[] encode();
}
