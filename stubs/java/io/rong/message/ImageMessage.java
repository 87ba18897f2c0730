// Stand-in for the RongCloud IM library's ImageMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg")
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private Uri remoteUri;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        // nothing is uploaded: the file stays where it is on this device
        message.remoteUri = localUri;
        return message;
    }
}
