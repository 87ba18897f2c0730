package com.sd.lib.http.impl;

/**
 * A POST under its shrunk name: {@code b(name, file)} adds a file part (see {@link PostRequest}).
 */
public class d extends PostRequest
{
    public d b(String name, java.io.File file)
    {
        addPart(name, file);
        return this;
    }
}
