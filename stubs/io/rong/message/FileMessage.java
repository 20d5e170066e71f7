// Stand-in for RongCloud IMLib's io.rong.message.FileMessage: a file message (name and URI; nothing is uploaded here).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private Uri fileUrl;

    /**
     * Unlike the SDK's FileMessage, no size or file type is read from the file here; the name is
     * just the URI's last path segment.
     */
    public static FileMessage obtain(Uri uri) {
        FileMessage message = new FileMessage();
        message.fileUrl = uri;
        message.name = uri == null ? "" : uri.getLastPathSegment();
        return message;
    }

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            name = json.optString("name");
            fileUrl = ImageMessage.uri(json.optString("fileUrl"));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("name", name).put("fileUrl", ImageMessage.str(fileUrl))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
