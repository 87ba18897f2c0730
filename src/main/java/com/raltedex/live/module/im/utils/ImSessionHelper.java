package com.raltedex.live.module.im.utils;

/**
 * What the app's screens ask of the IM session: that it be logged in (again, after an error),
 * that the app group be joined again, and that it end with the user's data.
 */
public class ImSessionHelper
{
    private ImSessionHelper()
    {
    }

    /** Logs the IM in, unless a login runs or the user is logged in already. */
    public static void clearLiveChat()
    {
        IMBusiness.login();
    }

    /** Joins the app group again. */
    public static void clearThirdChat()
    {
        IMBusiness.joinAppGroup();
    }

    /** Ends the IM session of the user whose data is cleared. */
    public static void clearSession()
    {
        IMBusiness.logout();
    }
}
