/*
 * Shows one shared, bottom-anchored toast with a custom layout, an optional coin amount, and text
 * that is either a random comment or collect phrase or the caller's message. Every public show
 * method goes through showInternal. It moves to the main thread, rebuilds the toast around one
 * cached inflated view, fills the text and coin views, and shows the toast at once or when the
 * main queue next goes idle. Before each show, the toast's internal handler is swapped by
 * reflection for one that logs and swallows exceptions during dispatch. A Snackbar helper and
 * string blank checks sit alongside.
 */
package com.obtenor.tmui.common.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.obtenor.tmui.common.R;
import com.obtenor.tmui.common.utils.AppContextUtils;
import com.obtenor.tmui.common.utils.DisplayUtils;
import com.obtenor.tmui.common.utils.InteractionRandomWordsUtil;

import java.lang.reflect.Field;

/**
 * 兔币及评论、收藏成功Toast
 */
public class InteractionToast {

    /**
     * One toast at a time: each new show cancels the previous toast and replaces this reference.
     */
    private static Toast toast;
    private static View toastView;

    /**
     * Computed once at class load, so the app context must already be available when this class is
     * first used.
     */
    private static final int bottomOffset = DisplayUtils.dp2px(AppContextUtils.getContext(), 75.0F);


    private enum ToastType {
        comment, collect, other
    }

    public static void showCollectToast(int amount) {
        showInternal(amount, null, ToastType.collect, false);
    }

    public static void showCommentToast(int amount) {
        showInternal(amount, null, ToastType.comment, false);
    }

    /**
     * The coin row appears only when the amount is above 0.
     */
    public static void showToast(int amount, String message) {
        showInternal(amount, message, ToastType.other, false);
    }

    public static void showMessage(String message) {
        showInternal(0, message, ToastType.other, false);
    }

    /**
     * showMessage under the name that most callers use.
     */
    public static void show(String message) {
        showMessage(message);
    }

    public static void showMessageWhenIdle(String message) {
        showInternal(0, message, ToastType.other, true);
    }

    public static void showResourceMessage(int resId) {
        try {
            // An unknown resource id makes getString throw; the exception is swallowed and nothing
            // is shown.
            String msg = AppContextUtils.getContext().getResources().getString(resId);
            showInternal(0, msg, ToastType.other, false);
        } catch (Exception e) {
            // ignore
        }
    }

    private static void showInternal(final int amount, final String content, final ToastType type, final boolean showOnIdle) {
        // Only the "other" type needs text. Comment and collect toasts still run with null content
        // because they choose their own phrase.
        if (isBlank(content) && type == ToastType.other) {
            return;
        }

        // Calls from other threads re-post the same arguments to the main looper, so toast
        // creation, view changes and the idle queue used below all belong to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showInternal(amount, content, type, showOnIdle);
                }
            });
            return;
        }

        prepareToast();

        //获取该布局上各部件
        TextView contentView = (TextView) toast.getView().findViewById(R.id.tvToastContent);
        final ImageView coinView = (ImageView) toast.getView().findViewById(R.id.ivRabbitCoin);
        final TextView coinAmountView = (TextView) toast.getView().findViewById(R.id.tvCoinAmount);

        //2.设置内容
        if (amount > 0) {
            //有兔币贡献给任务，显示兔币和提示
            if (coinAmountView.getVisibility() == View.GONE) {
                coinAmountView.setVisibility(View.VISIBLE);
            }
            if (coinView.getVisibility() == View.GONE) {
                coinView.setVisibility(View.VISIBLE);
            }
            String coin = AppContextUtils.getContext().getResources().getString(R.string.rabbit_coin_amount_str, String.valueOf(amount));
            coinAmountView.setText(coin);
        } else {
            //没有兔币贡献，值显示文字，隐藏兔币和提示
            if (coinAmountView.getVisibility() == View.VISIBLE) {
                coinAmountView.setVisibility(View.GONE);
            }
            if (coinView.getVisibility() == View.VISIBLE) {
                coinView.setVisibility(View.GONE);
            }
        }

        switch (type) {
            case comment:
                contentView.setText(InteractionRandomWordsUtil.mInstance.getRandomCommentSucessToastContent());
                break;
            case collect:
                contentView.setText(InteractionRandomWordsUtil.mInstance.getRandomCollectionSucessToastContent());
                break;
            case other:
                if (content != null) {
                    contentView.setText(content);
                }
                break;
        }

        hookHandler(toast);
        //3.显示
        if (showOnIdle) {
            // The message shows only once the main queue has no pending work.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    return showOnIdle();
                }
            });
        } else {
            toast.show();
        }
    }

    /**
     * Returning false removes the idle handler after one run. It shows whatever toast the field
     * holds when the handler runs, which is a newer one if another call replaced it in between.
     */
    private static boolean showOnIdle() {
        toast.show();
        return false;
    }

    private static void prepareToast() {
        if (toast == null) {
            // Only the first toast uses LENGTH_LONG; every later one is switched to LENGTH_SHORT
            // below.
            toast = Toast.makeText(AppContextUtils.getContext(), "", Toast.LENGTH_LONG);

            toastView = LayoutInflater.from(AppContextUtils.getContext()).inflate(R.layout.layout_rabbit_coin_toast, null);
            //设置布局
            toast.setView(toastView);
            //设置显示的位置，底部
            toast.setGravity(Gravity.BOTTOM, 0, bottomOffset);

        } else {
            // The old toast is cancelled before a new one takes the same cached view, so the view
            // is never handed to two live toasts.
            toast.cancel();
            toast = Toast.makeText(AppContextUtils.getContext(), "", Toast.LENGTH_LONG);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            //设置显示的位置，底部
            toast.setGravity(Gravity.BOTTOM, 0, bottomOffset);
        }
    }

    public static boolean isBlank(String value) {
        // Safe for null: the equals call comes first and returns false for null, and the null
        // check then catches it.
        return "".equals(value) || value == null;
    }

    public static boolean isResourceEmpty(int resId) {
        // Throws for an unknown resource id, as getString does.
        String s = AppContextUtils.getContext().getResources().getString(resId);
        return s == null || s.equals("");
    }

    /**
     * 设置SnackBar
     *
     * @param view 需要填充至的布局
     * @param str  SnackBar填充的文字信息
     */
    public static void showSnackbar(View view, String str) {
        // Duration 0 is Snackbar.LENGTH_LONG. The action has an empty listener, so tapping it only
        // dismisses the bar.
        Snackbar.make(view, str, 0).setAction("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    private static Field tnField;
    private static Field handlerField;

    static {
        // The private field lookups run once. If either fails, the exception is ignored, and
        // hookHandler later fails silently, so toasts show without the wrapper.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }

    private static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            //将自定义的Handler替换原有的mHandler，接管Toast的消息处理流程
            ToastHandler toastHandler = new ToastHandler(preHandler);
            handlerField.set(tn, toastHandler);
        } catch (Exception ignored) {

        }
    }

    /**
     * Catches exceptions from the toast's internal messages. super.dispatchMessage runs posted
     * callbacks directly and routes plain messages to handleMessage, which hands them to the
     * original handler.
     */
    private static class ToastHandler extends Handler {
        private Handler delegate;

        public ToastHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so a failing toast message does not
                // propagate into the main loop.
                Log.e("com.example.app", "InteractionToast 兜住了 e =" + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            //需要委托原Handler执行
            delegate.handleMessage(msg);
        }

    }

}
