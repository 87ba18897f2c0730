package com.raltedex.live.module.http.request;

import com.sd.lib.http.i;
import com.sd.lib.http.IRequestIdentifierProvider;

public class RequestKeyProvider implements IRequestIdentifierProvider
{
    @Override
    public String provideIdentifier(i request)
    {
        final Object ctl = request.a().get(RequestKeys.CTL_KEY);
        final Object act = request.a().get(RequestKeys.ACT_KEY);

        if (ctl == null || act == null)
            return null;

        return ctl + "," + act;
    }
}
