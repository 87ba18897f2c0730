package com.lorvelia.tubusiness.web;

import com.raltedex.live.activity.LiveWebViewActivity;

/**
 * The app's web page: the page under the extra "url", titled by "title" (the live module's web
 * view, under the name that the Flutter route and the agreement links use).
 */
public class TBCommonWebActivity extends LiveWebViewActivity {
}
