/*
 * Carries a user message with a type and an optional title, and show2 delivers it. When
 * GalleryConfig2 has a text callback registered, the callback receives the text instead of a Toast
 * being shown, and TYPE_SILENT messages are dropped. The title is stored, but show2 passes on only
 * the message text.
 */
package com.lorvelia.gallery.data;

import android.content.Context;
import android.widget.Toast;

import com.lorvelia.gallery.GalleryConfig2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息
 */
public class ToastMessage {
    public static final int TYPE_NORMAL = 0;
    /**
     * 错误代码
     */
    public static final int TYPE_ERROR = 1;
    /**
     * 不提示
     */
    public static final int TYPE_SILENT = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {

    }

    private @MessageType
    int type = TYPE_NORMAL;
    private String title;
    private String message;

    /**
     * A null message is ignored; TYPE_NORMAL and TYPE_ERROR are handled the same way here, and
     * only TYPE_SILENT differs.
     */
    public static void show2(Context context, ToastMessage message) {
        if (message == null) {
            return;
        }
        if (message.type != TYPE_SILENT) {
            if(GalleryConfig2.getInstance().getTextCallback()!=null){
                GalleryConfig2.getInstance().getTextCallback().onMessage(message.message);
            }else {
                Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    public ToastMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public ToastMessage(int type, String title, String message) {
        this.type = type;
        this.title = title;
        this.message = message;
    }

    /**
     * The type stays at its default, TYPE_NORMAL.
     */
    public ToastMessage(String message) {
        this.message = message;
    }

    public ToastMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
