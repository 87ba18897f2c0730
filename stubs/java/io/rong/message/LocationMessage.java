// Stand-in for the RongCloud IM library's LocationMessage (io.rong.message): its fields travel as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:LBSMsg")
public class LocationMessage extends JsonMessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String extra;

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        super(data);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel in) {
            return new LocationMessage(in.createByteArray());
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }
}
