/*
 * Shows a draggable, full-width overlay console at the top of the screen and fills it with text
 * pushed by a watchdog observer. onCreate caches the status bar height, and each onStartCommand
 * calls createFloatingWindow, which builds the window only the first time. The touch listener
 * records the grab offset on ACTION_DOWN and moves the window through updateViewPosition on move
 * and release. The stop button broadcasts SERVICE_ACTION with isServiceStop set to true and stops
 * the service. onDestroy detaches the watchdog from TianeyeSdk and removes the overlay view.
 */
package com.lorvelia.tianeye.watchdog;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorvelia.tianeye.R;
import com.lorvelia.tianeye.TianEye;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.util.Utils;

import java.util.Observable;

public class WatchdogService extends Service {

    private static final String LOG_TAG = "TianEye-" + WatchdogService.class.getSimpleName();
    public static final String SERVICE_ACTION = "com.lorvelia.tianeye.watchdog.WatchdogService";

    /**
     * Latest pointer position in screen pixels, with y measured from below the status bar; it is
     * set on every touch event before updateViewPosition reads it.
     */
    private float x;
    private float y;
    /**
     * Offset of the finger inside the view at ACTION_DOWN, reset to 0 on ACTION_UP.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private WindowManager.LayoutParams wmParams;
    private View viFloatingWindow;
    private WindowManager windowManager = null;
    private boolean isFloating;
    private int statusBarHeight ;
    private TextView txtConsole;
    private Watchdog watchdog;
    public static boolean isStop = false;
    private boolean isServiceStop = false ;

    @Override
    public void onCreate() {
        Utils.logd(LOG_TAG, "service onCreate");
        super.onCreate();
        // Cached once here because onTouch subtracts it from every raw y coordinate.
        statusBarHeight = getStatusBarHeight();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Utils.logd(LOG_TAG, "service onStart");
        createFloatingWindow();
        // The system will not recreate the service after killing it, so a new start command is
        // needed to show the console again.
        return Service.START_NOT_STICKY;
    }

    private void createFloatingWindow() {
        // Stops a second overlay view from being added when the service gets more than one start
        // command.
        if (isFloating) {
            return;
        }
        isFloating = true;
        viFloatingWindow = LayoutInflater.from(this).inflate(R.layout.floating_watch_console, null);
        txtConsole = (TextView) viFloatingWindow.findViewById(R.id.tv_console);
        txtConsole.setMovementMethod(ScrollingMovementMethod.getInstance());

        final Button button = (Button) viFloatingWindow.findViewById(R.id.stop);
        final ConsoleBuffer consoleBuffer = new ConsoleBuffer();

        // Each update appends the argument's text to the buffer and reprints the buffer into the
        // console view.
        watchdog = new Watchdog() {
            @Override
            public void update(Observable o, Object arg) {
                consoleBuffer.append(arg.toString());
                consoleBuffer.printTo(txtConsole);
            }
        };
        TianEye.getInstance().addWatchdog(watchdog);


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Toast.makeText(WatchdogService.this,"hhhhhh",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent() ;
                intent.putExtra("isServiceStop" , true) ;
                intent.setAction(WatchdogService.SERVICE_ACTION);
                sendBroadcast(intent);
                stopSelf();
            }
        });


        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作
        wmParams.flags |= 8;
        //设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
            // versions use TYPE_TOAST instead.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        wmParams.gravity = Gravity.TOP;
        // -1 is MATCH_PARENT, so the console spans the full screen width.
        wmParams.width = -1;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置图片格式
        wmParams.format = PixelFormat.RGBA_8888;
        windowManager.addView(viFloatingWindow, wmParams);

        viFloatingWindow.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - statusBarHeight;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updateViewPosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        updateViewPosition();
                        mTouchStartX = mTouchStartY = 0;
                        break;
                }

                // Consuming every event keeps the move and up events of the same gesture coming to
                // this listener.
                return true;
            }
        });
    }

    /**
     * Reads the platform status_bar_height dimension in pixels; if the identifier is not found
     * (0), it returns 25 px instead.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = 25;
        }
        return result;
    }

    private void updateViewPosition() {
        // Subtracting the grab offset keeps the grabbed point under the finger: rawX 300 with
        // touchStartX 40 gives wmParams.x 260, and rawY 500 with a 60 px status bar and
        // touchStartY 20 gives wmParams.y 420.
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY);
        if (viFloatingWindow != null) {
            windowManager.updateViewLayout(viFloatingWindow, wmParams);
        }
    }

    @Override
    public void onDestroy() {
        // Both checks cover a service destroyed before createFloatingWindow ran, when the watchdog
        // and the view are still null.
        if (watchdog != null) {
            TianeyeSdk.getInstance().removeObserver(watchdog);
        }
        if (windowManager != null && viFloatingWindow != null) {
            windowManager.removeView(viFloatingWindow);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through start commands.
        return null;
    }
}
