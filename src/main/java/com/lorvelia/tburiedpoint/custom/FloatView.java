/*
 * A floating view the user drags across the screen to pick an on-screen element. Each drag step
 * moves the window within screen bounds and hit-tests the clickable view under a probe point. That
 * view is covered by a transparent popup so the user can see what is targeted. On release with a
 * target, it resolves the owning fragment or activity and saves page and element screenshots as
 * JPEG files. It then starts TSelectOneActivity with the page class name and the view path. Touch
 * positions and the current target are kept in fields carried from DOWN through MOVE to UP.
 */
package com.lorvelia.tburiedpoint.custom;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lorvelia.tburiedpoint.R;
import com.lorvelia.tburiedpoint.manager.TWindowManager;
import com.lorvelia.tburiedpoint.select.TSelectOneActivity;
import com.lorvelia.tburiedpoint.util.CommonUtils;
import com.lorvelia.tburiedpoint.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FloatView extends LinearLayout {

    private Context context;
    private View selectedView;
    private PopupWindow popupWindow;
    private View oldView;
    /**
     * The application's window manager, used to reposition this floating window while it is
     * dragged.
     */
    private WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    /**
     * This is the same object as TWindowManager.param, so changing x and y here changes those
     * shared params, and updateViewLayout applies them.
     */
    private WindowManager.LayoutParams wmParams = TWindowManager.param;
    boolean isMove;

    int mTouchCurrentY;
    int mTouchCurrentX;
    int mStartX;
    int mStartY;
    int mStopX;
    int mStopY;
    int mTouchStartX;
    int mTouchStartY;


    public FloatView(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The window's own width and height, subtracted from the screen size when clamping the
        // position.
        int viewWidth = wmParams.width;
        int viewHeight = wmParams.height;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                selectedView = null;
                mTouchStartX = (int) (event.getRawX());
                mTouchStartY = (int) (event.getRawY());
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchCurrentX = (int) (event.getRawX());
                mTouchCurrentY = (int) (event.getRawY());
                wmParams.x += mTouchCurrentX - mTouchStartX;
                wmParams.y += mTouchCurrentY - mTouchStartY;
                // The offsets are kept within plus or minus half of the free space. Example:
                // screen width 1080 and view 150 allow x from -465 to 465; screen height 1920,
                // view 150 and 80 px reserved give (1920-80-150)/2 = 845, so y runs from -845 to
                // 845.
                if (wmParams.x <= -(wm.getDefaultDisplay().getWidth() - viewWidth) / 2) {
                    wmParams.x = -(wm.getDefaultDisplay().getWidth() - viewWidth) / 2;
                } else if (wmParams.x >= (wm.getDefaultDisplay().getWidth() - viewWidth) / 2) {
                    wmParams.x = (wm.getDefaultDisplay().getWidth() - viewWidth) / 2;
                }
                if (wmParams.y >= (wm.getDefaultDisplay().getHeight() - 80 - viewHeight) / 2) {
                    wmParams.y = (wm.getDefaultDisplay().getHeight() - 80 - viewHeight) / 2;
                } else if (wmParams.y <= -(wm.getDefaultDisplay().getHeight() - 80 - viewHeight) / 2) {
                    wmParams.y = -(wm.getDefaultDisplay().getHeight() - 80 - viewHeight) / 2;
                }
                wm.updateViewLayout(this, wmParams);
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                // The hit test runs on every move, so the target follows the drag.
                selectedView = getSelectedView();
                if (selectedView != null) {
                    // A popup is created only when none is showing. It is sized to the target and
                    // shown at a negative height offset so it covers the view rather than sitting
                    // below it. When the target's id changes, the popup is dismissed, and the next
                    // move creates one for the new target.
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(context);
                        popupWindow.setWidth(selectedView.getWidth());
                        popupWindow.setHeight(selectedView.getHeight());
                        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_bg, null));
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupWindow.showAsDropDown(selectedView, 0, -selectedView.getHeight());
                    } else {
                        // Views are compared by id alone, so two different views that share an id
                        // count as the same target.
                        if (oldView.getId() != selectedView.getId()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                    oldView = selectedView;
                } else {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                try {
                mStopX = (int) event.getX();
                mStopY = (int) event.getY();
                if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                    isMove = true;
                }

                if (selectedView != null) {
                    // The intent is built from the view kept by the last MOVE; a tap with no drag
                    // leaves selectedView null, and nothing is started.
                    Intent intent = new Intent(context, TSelectOneActivity.class);
                    Object selectedInfo = null;
                    // A fragment owning the view takes priority over the activity. If PathUtil
                    // returns an object of neither fragment type, selectedInfo is cleared and no
                    // pageName extra is added.
                    if (PathUtil.getFragment(selectedView) != null) {
                        selectedInfo = PathUtil.getFragment(selectedView);
                        if (selectedInfo instanceof Fragment) {
                            intent.putExtra("pageName", selectedInfo.getClass().getName());
                        } else if (selectedInfo instanceof androidx.fragment.app.Fragment) {
                            intent.putExtra("pageName", selectedInfo.getClass().getName());
                        } else {
                            selectedInfo = null;
                        }
                    } else {
                        selectedInfo = CommonUtils.getActivity(selectedView);
                        if (selectedInfo != null) {
                            intent.putExtra("pageName", selectedInfo.getClass().getName());
                        } else {
                            selectedInfo = null;
                        }
                    }
                    Bitmap selectedInfoBitmap = null;
                    if (selectedInfo != null) {
                        if (selectedInfo instanceof Activity) {
                            ((Activity) selectedInfo).getWindow().getDecorView().setDrawingCacheEnabled(true);
                            selectedInfoBitmap = ((Activity) selectedInfo).getWindow().getDecorView().getDrawingCache();
                        } else if (selectedInfo instanceof Fragment) {
                            ((Fragment) selectedInfo).getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);
                            selectedInfoBitmap = ((Fragment) selectedInfo).getActivity().getWindow().getDecorView().getDrawingCache();
                        } else {
                            ((androidx.fragment.app.Fragment) selectedInfo).getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);
                            selectedInfoBitmap = ((androidx.fragment.app.Fragment) selectedInfo).getActivity().getWindow().getDecorView().getDrawingCache();
                        }
                    }
                    saveBitmap("pageView", selectedInfoBitmap);
                    // "wtt" carries the path string that PathUtil builds for the selected view.
                    intent.putExtra("wtt", PathUtil.getViewPath(selectedView));
                    selectedView.setDrawingCacheEnabled(true);
                    selectedView.buildDrawingCache();
                    Bitmap clickedBitmap = selectedView.getDrawingCache();
                    saveBitmap("elementView", clickedBitmap);
                    // Both bitmaps are written to files before the caches are switched off,
                    // because switching a drawing cache off discards its bitmap.
                    context.startActivity(intent);
                    selectedView.setDrawingCacheEnabled(false);
                    if (selectedInfo != null) {
                        if (selectedInfo instanceof Activity) {
                            ((Activity) selectedInfo).getWindow().getDecorView().setDrawingCacheEnabled(false);
                        } else if (selectedInfo instanceof Fragment) {
                            ((Fragment) selectedInfo).getActivity().getWindow().getDecorView().setDrawingCacheEnabled(false);
                        } else {
                            ((androidx.fragment.app.Fragment) selectedInfo).getActivity().getWindow().getDecorView().setDrawingCacheEnabled(false);
                        }
                    }
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            } catch (Exception e) {
                // Any failure during selection switches the caches off, removes the popup and
                // shows a short retry toast.
                if (selectedView != null) {
                    selectedView.setDrawingCacheEnabled(false);
                    selectedView.getRootView().setDrawingCacheEnabled(false);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                Toast.makeText(context, "圈选失败，请重试", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            break;
        }
        // Every event is consumed, so touches on the float never reach the views beneath it.
        return true;
    }

    /**
     * Writes picName.jpg at quality 100 into the app's files directory, replacing any earlier
     * file; for example "elementView" becomes elementView.jpg. Errors are only printed.
     */
    public void saveBitmap(String picName, Bitmap bitmap) {
        try {
            File file = new File(context.getFilesDir(), picName + ".jpg");
            File fileParent = file.getParentFile();
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hit-testing needs an Activity context to reach the decor view's touchables; with any other
     * context no view is ever selected.
     */
    private View getSelectedView() {
        if (context instanceof Activity) {
            ArrayList<View> touchables = ((Activity) context).getWindow().getDecorView().getTouchables();
            int[] location = new int[2];
            getLocationOnScreen(location);
            return getView(touchables, location);
        } else {
            return null;
        }
    }

    /**
     * The probe point is 75 px right of and below the float's top-left corner on screen; a float
     * at (300, 600) probes (375, 675). Bounds are inclusive and use measured sizes. Later matches
     * overwrite earlier ones, so the last touchable in list order that has a click listener wins.
     */
    private View getView(List<View> touchables, int[] location) {
        View clickView = null;
        int x = location[0] + 75;
        int y = location[1] + 75;
        for (View view : touchables) {
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            int left = viewLocation[0];
            int top = viewLocation[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            if (x >= left && x <= right && y >= top && y <= bottom && view.hasOnClickListeners()) {
                clickView = view;
            }
        }
        return clickView;
    }
}
