package com.sd.lib.imggetter;

/**
 * Gets an image file from the album or the camera: a(success) and a(error) set the callbacks,
 * a() starts. The result arrives through the activity's results, which the activity base class
 * passes on ({@link com.sd.lib.eventact.FActivityEventDispatcher}).
 */
public interface ImageGetter
{
    ImageGetter a(c callback);

    ImageGetter a(b callback);

    /** Opens the album or the camera. */
    void a();

    enum Error
    {
        /** The user went back without an image. */
        Cancel,
        /** No app could be opened for it. */
        StartActivity,
        /** The file for the image could not be made. */
        CreateFile,
        /** The image could not be read. */
        ReadResult
    }

    /** The image file's path. */
    interface c
    {
        void a(String filePath);
    }

    interface b
    {
        void a(Error error, String message);
    }
}
