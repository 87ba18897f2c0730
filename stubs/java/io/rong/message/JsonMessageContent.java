// Part of the stand-in for the RongCloud IM library's message types (io.rong.message): a body whose
// own fields travel as one JSON object, field name to value, on the wire and in a Parcel.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

abstract class JsonMessageContent extends MessageContent {
    JsonMessageContent() {
    }

    /** Fills the fields that the JSON names; a body that isn't JSON leaves them empty. */
    JsonMessageContent(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                String name = field.getName();
                if (type == int.class) {
                    field.setInt(this, json.getInt(name));
                } else if (type == double.class) {
                    field.setDouble(this, json.getDouble(name));
                } else if (type == Uri.class) {
                    field.set(this, Uri.parse(json.getString(name)));
                } else {
                    field.set(this, json.getString(name));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // the fields stay empty
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(this);
                json.put(field.getName(), value instanceof Uri ? value.toString() : value);
            }
        } catch (IllegalAccessException | JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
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
