/*
 * Common entry point each platform sharer implements to post a title, text, image and link.
 */
package com.lorvelia.share;

public interface Sharer {
    void share(String title, String content, String imgPath, String targetUrl, ShareListener sharerListener);
}
