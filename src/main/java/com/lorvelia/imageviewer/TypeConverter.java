package com.lorvelia.imageviewer;

/**
 * Turns a value into the type that the preview needs, e.g. an array of addresses into images.
 */
public interface TypeConverter {

    Object convertValue(Object source, Class desType);
}
