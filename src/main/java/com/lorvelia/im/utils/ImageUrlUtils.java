/*
 * Turns stored image paths into full https URLs through a pluggable resolver that defaults to
 * DefaultUrlResolver.
 */
package com.lorvelia.im.utils;

/**
 * 描述：处理图片连接
 */
public class ImageUrlUtils {


    public static String resolveUrl(String url) {
        return resolveUrlWith(url, new DefaultUrlResolver());
    }

    public static String resolveUrlWith(String url, UrlResolver urlResolver) {
        return urlResolver.resolve(url);
    }


    public interface UrlResolver {
        String resolve(String originUrl);
    }

    public static class DefaultUrlResolver implements UrlResolver {

        @Override
        public String resolve(String originUrl) {
            // "pic/a.jpg" becomes the fixed host plus "a.jpg", and "b.png" gets the host
            // prepended. Anything starting with "https" is returned as it is. replace strips every
            // "pic/", not only the leading one.
            if (!originUrl.startsWith("pic/")) {
                if (originUrl.startsWith("https")) {
                    return originUrl;
                } else {
                    return "https://pic.images.example/" + originUrl;
                }
            }

            String picUrl = originUrl.replace("pic/", "");
            return "https://pic.images.example/" + picUrl;
        }
    }
}
