/*
 * A message type with no fields, so encode() yields an empty JSON object and both the byte[] and
 * Parcel constructors ignore their input.
 */
package com.zalvitro.vivi.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * The notice shown at the top of a first private chat. It carries no data and is never stored.
 */
@MessageTag(value = "Hint", flag = MessageTag.NONE)
public class HintMessage extends MessageContent {

    public HintMessage() {
    }

    public HintMessage(Parcel in) {
    }

    public HintMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        // The two characters "{}" form a valid, empty JSON object, which is all the byte[]
        // constructor needs, since it reads nothing.
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor that reads nothing; a field added here must
     * be written and read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<HintMessage> CREATOR = new Creator<HintMessage>() {

        @Override
        public HintMessage createFromParcel(Parcel source) {
            return new HintMessage(source);
        }

        @Override
        public HintMessage[] newArray(int size) {
            return new HintMessage[size];
        }
    };
}
