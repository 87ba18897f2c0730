// Stand-in for Umeng push (com.umeng, not served): hears a notification that the user taps, whose
// action the app handles itself.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
