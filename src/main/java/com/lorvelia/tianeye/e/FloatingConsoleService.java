/*
 * Android service that shows a draggable overlay window listing each tracked event as text. The
 * first start command inflates the console layout and registers an observer with the SDK. That
 * observer appends every event to a bounded LogBuffer and redraws the text view; the command then
 * adds the window and its drag handler. The stop button broadcasts a stop notice and stops the
 * service, and onDestroy unregisters the observer and removes the window if it is still attached.
 */
package com.lorvelia.tianeye.e;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorvelia.tianeye.R;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.util.Logger;

import java.util.Observable;

public class FloatingConsoleService extends Service {


    private static final String TAG = "TianEye-" + FloatingConsoleService.class.getSimpleName();
    private WindowManager windowManager = null;
    private boolean started = false;
    private WindowManager.LayoutParams layoutParams; //窗口布局参数
    private View view;
    private float rawX;
    private float rawY;
    private int statusBarHeight;
    private float downY;
    private float downX;
    private TextView consoleView;
    private EventObserver eventObserver;
    public static boolean sRunning = false;
    /**
     * 检测是否已添加浮窗
     */
    private boolean added;
    public static final String ACTION_WATCHDOG = "com.lorvelia.tianeye.watchdog.WatchdogService";


    @Override
    public void onCreate() {
        Logger.debug(TAG, "service onCreate");
        super.onCreate();
        // Measured once at creation because every touch event subtracts it from the raw Y
        // coordinate.
        statusBarHeight = getStatusBarHeight();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "service onStart");
        //检测是否添加浮窗，没添加就添加浮窗
        if (!added) {
            // Set before the view is built, so repeated start commands reuse the existing window
            // instead of adding a second one.
            added = true;
            //设置浮窗布局
            view = LayoutInflater.from(this).inflate(R.layout.floating_watch_console, null);
            consoleView = view.findViewById(R.id.tv_console);
            consoleView.setMovementMethod(ScrollingMovementMethod.getInstance());

            Button stop = view.findViewById(R.id.stop);
            // One buffer per window, captured by the observer so its text grows across events
            // until trimmed.
            final LogBuffer logBuffer = new LogBuffer();
            eventObserver = new EventObserver() {
                @Override
                public void update(Observable o, Object arg) {

                    // Each event arrives as the notify argument; its toString text becomes one
                    // line, and then the whole buffer is set on the view.
                    logBuffer.append2(arg.toString());
                    logBuffer.showIn(consoleView);
                }
            };
            TianeyeSdk.getInstance().addObserver(eventObserver);
            stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(FloatingConsoleService.this, "hhhhhh", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("isServiceStop", true);
                    intent.setAction(ACTION_WATCHDOG);
                    FloatingConsoleService.this.sendBroadcast(intent);

                    // Stopping the service triggers onDestroy, which unregisters the observer and
                    // removes the overlay.
                    FloatingConsoleService.this.stopSelf();
                }
            });
            initView();
        }

        // Not sticky: if the process is killed, the system does not recreate the service until it
        // is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (eventObserver != null) {
            TianeyeSdk.getInstance().removeObserver(eventObserver);
            eventObserver = null;
        }
        // The parent check skips removal when the view was never added to the window manager.
        if (windowManager != null && view != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
        super.onDestroy();
    }

    /***
     * 初始化窗口和布局
     */
    private void initView() {
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        //设置布局参数
        layoutParams = new WindowManager.LayoutParams();
        //设置浮窗效果，focusable为false时不会获取焦点导致输入法无法正常弹出将无法输入
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Android O and later require the application overlay type for windows drawn over other
        // apps; older releases use the toast type here.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        windowManager.addView(view, layoutParams);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                // Screen position of the finger, with the status bar height taken off the Y value.
                rawY = event.getRawY() - statusBarHeight;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对View的坐标，即以此View左上角为原点
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updatePosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        updatePosition();
                        downX = downY = 0;
                        break;
                }
                // Consumes every touch so the drag gesture keeps receiving MOVE and UP events.
                return true;
            }
        });
    }

    //获取状态栏高度
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback of 25 when the platform dimension is not found.
            result = 25;
        }
        return result;
    }

    /***
     * 更新浮窗位置
     */
    private void updatePosition() {
        // Places the window so the finger keeps the same offset inside it as at touch-down; for
        // example, a finger at raw (140, 310) with a status bar of 60 and a grab point of (40, 10)
        // gives x 100 and y 240.
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);
        if (view != null) {
            windowManager.updateViewLayout(view, layoutParams);
        }

    }

}
