package com.sd.lib.http.cookie;

import android.content.Context;

/**
 * The persistent cookie store under its shrunk name: see {@link SerializableCookieStore}.
 */
public class c extends SerializableCookieStore
{
    public c(Context context)
    {
        super(context);
    }
}
