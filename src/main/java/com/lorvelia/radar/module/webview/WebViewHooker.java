/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvelia.radar.module.webview;

public class WebViewHooker {
}
