// Stand-in for RongCloud IMLib's io.rong.message.GIFMessage: a GIF image message (local/remote URI and size).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MessageContent {
    private Uri localUri;
    private Uri remoteUri;
    private int width;
    private int height;

    /**
     * This constructor is the only way to build one here; the SDK also offers an obtain factory
     * from a local URI.
     */
    public GIFMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            localUri = ImageMessage.uri(json.optString("localPath"));
            remoteUri = ImageMessage.uri(json.optString("remoteUrl"));
            width = json.optInt("width");
            height = json.optInt("height");
        } catch (JSONException ignored) {
        }
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("localPath", ImageMessage.str(localUri)).put("remoteUrl", ImageMessage.str(remoteUri))
                    .put("width", width).put("height", height).toString().getBytes(StandardCharsets.UTF_8);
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
