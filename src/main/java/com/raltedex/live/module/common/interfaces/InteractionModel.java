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
        /** The WeChat mini program that the share opens: its key, title and account. */
        private String miniKey;
        private String miniTitle;
        private String miniWechat;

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

        public void setMiniKey(String miniKey)
        {
            this.miniKey = miniKey;
        }

        public void setMiniTitle(String miniTitle)
        {
            this.miniTitle = miniTitle;
        }

        public void setMiniWechat(String miniWechat)
        {
            this.miniWechat = miniWechat;
        }
    }
}
