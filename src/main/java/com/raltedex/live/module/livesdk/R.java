package com.raltedex.live.module.livesdk;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        private string()
        {
        }

        public static final int app_name = 2131755088;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static final int livesdk_watermark = 2131231937;
        public static final int livesdk_bg_pause_image = 2131231936;
    }
}
