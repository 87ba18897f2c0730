package com.raltedex.live.module.paysdk;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        public static final int app_name = 0x7f100050;

        private string()
        {
        }
    }
}
