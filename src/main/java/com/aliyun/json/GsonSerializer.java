/*
 * JsonSerializer backed by one shared Gson instance, reading and writing JSON as UTF-8. File
 * methods open a stream and delegate to the stream methods, which close that stream when done;
 * string methods call Gson directly.
 */
package com.aliyun.json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

/**
 * {@link JsonSerializer} By Google Gson
 */
public class GsonSerializer extends JsonSerializer {
    /**
     * Gson is documented as thread-safe, so one instance serves all calls.
     */
    private final Gson gson = new Gson();

    @Override
    public <T> T readFromFile(File file, Class<? extends T> clazz) throws Exception {
        // readFromStream closes its reader and with it this FileInputStream.
        return readFromStream(new FileInputStream(file), clazz);
    }

    @Override
    public <T> T readFromStream(InputStream stream, Class<? extends T> clazz) throws Exception {
        JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
        // Lenient mode accepts non-standard JSON such as comments or unquoted names that strict
        // parsing rejects.
        reader.setLenient(true);
        try {
            return gson.fromJson(reader, clazz);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                // Closing the reader also closes the caller's stream; close errors are swallowed
                // so they cannot replace the result or the parse exception.
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public <T> T readFromString(String json, Class<? extends T> clazz) throws Exception {
        // Uses Gson's default parsing; null or empty input yields null.
        return gson.fromJson(json, clazz);
    }
    @Override
    public <T> T readFromStringType(String json, Type typeOfT) throws Exception {
        // Takes a full Type, so generic targets such as lists keep their element type.
        return gson.fromJson(json, typeOfT);
    }
    @Override
    public <T> String toJson(T object) throws Exception {
        return gson.toJson(object);
    }

    @Override
    public <T> void writeToFile(File file, T o) throws Exception {
        writeToStream(new FileOutputStream(file), o);
    }

    @Override
    public <T> void writeToStream(OutputStream stream, T o) throws Exception {
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(stream, "UTF-8"));
        try {
            // Serializes by the runtime class of o, so subclass fields are written; a null o
            // throws here.
            gson.toJson(o, o.getClass(), writer);
            writer.flush();
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                // Flushing comes before closing so buffered text reaches the stream. Errors here
                // are ignored because a successful write has already flushed above, and the
                // caller's stream always ends up closed.
                writer.flush();
            } catch (IOException e) {
            }
            try {
                writer.close();
            } catch (IOException e) {
            }
        }
    }

}
