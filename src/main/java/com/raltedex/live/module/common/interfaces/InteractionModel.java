package com.raltedex.live.module.common.interfaces;

/**
 * What a live room hands to the host app when it asks for an interaction, such as sharing.
 */
public class InteractionModel
{
    private ShareInfoBean shareInfoBean;

    public ShareInfoBean getShareInfoBean()
    {
        return shareInfoBean;
    }

    public void setShareInfoBean(ShareInfoBean shareInfoBean)
    {
        this.shareInfoBean = shareInfoBean;
    }

    /**
     * What to share: the page, its image, title and text.
     */
    public static class ShareInfoBean
    {
        private final String url;
        private final String image;
        private final String title;
        private final String text;

        public ShareInfoBean(String url, String image, String title, String text)
        {
            this.url = url;
            this.image = image;
            this.title = title;
            this.text = text;
        }

        public String getTitle()
        {
            return title;
        }
    }
}
