/*
 * Identifies a request by its ctl and act parameters joined with a comma, for example ctl user and
 * act usersig give "user,usersig"; a request missing either gets null.
 */
package com.raltedex.live.module.http.request;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IRequestIdentifierProvider;

public class RequestKeyProvider implements IRequestIdentifierProvider
{
    @Override
    public String provideIdentifier(IRequest request)
    {
        final Object ctl = request.getParams().get(RequestKeys.CTL_KEY);
        final Object act = request.getParams().get(RequestKeys.ACT_KEY);

        if (ctl == null || act == null)
            return null;

        return ctl + "," + act;
    }
}
