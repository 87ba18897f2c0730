/*
 * Drives vertical swiping between videos. Three SMVVideoDetailsView panes (top, center and bottom)
 * show the items before, at and after the current index of dataPager, which pages over dataList.
 * The handler's overrides step the pager index by one for Top or Bottom and bind a pane to its
 * model through getDetailsView and getModelByDirection. Binding the center pane also reloads the
 * right-hand user home page, which is hosted through a LocalActivityManager. swipeMenuPullCallback
 * allows or refuses each swipe direction from the index, and the state callback pauses or resumes
 * center playback.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.raltedex.live.activity.SVUserHomeActivity;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.state.CheckState;
import com.raltedex.module_small_video.state.PlaceholderState;
import com.raltedex.module_small_video.state.SwipeMenuStateHolder;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.swipemenu.SwipeMenu;
import com.sd.lib.swipemenu.ext.InfiniteSwipeMenuHandler;
import com.sd.lib.swipemenu.ext.InfiniteSwipeMenuHandler.Direction;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 视频控制主View
 * 删除视频->removeData
 * 拉取视频列表->setData
 */
public class SMVVideoControlView extends com.sd.libcore.view.FAppView implements SMVVideoDetailsView.RefreshCallback
{
    private FSwipeMenu swipeMenu;
    private SMVVideoDetailsView centerView;//中间的视频

    private SMVVideoDetailsView topView;//顶部的视频
    private FrameLayout containerLayout;
    private SMVVideoDetailsView bottomView;//低部的视频

    private boolean canScrollHorizontal;// 是否可以横向滑动

    /**
     * Holds the videos in display order, and dataPager reads its size and items directly from it.
     * A change here only reaches the panes once they are rebound, as setDataAt, appendData and
     * removeData do.
     */
    private final List<SMVideoInfoModel> dataList = new ArrayList<>();//原始数据集合

    /**
     * The boolean override refuses OpenRight and leaves every other state to the base class. The
     * bind override puts the model for modelType into the pane for viewType, and the direction
     * overrides step the pager or restart center playback.
     */
    private final InfiniteSwipeMenuHandler swipeMenuHandler = new InfiniteSwipeMenuHandler() {
        @Override
        protected boolean a(SwipeMenu.State state)
        {
            return state == SwipeMenu.State.OpenRight ? false : super.a(state);
        }

        @Override
        protected void a(Direction viewType, Direction modelType, boolean isInfinite)
        {
            // Right and Left resolve to the center pane and the current item, so for those
            // directions the center pane is rebound with the same model.
            final SMVVideoDetailsView detailsView = getDetailsView(viewType);
            final SMVideoInfoModel model = getModelByDirection(modelType);
            detailsView.setVideoInfo(model);

            // 中间的视频变化时刷新右侧的用户主页
            if (viewType == Direction.Center)
            {
                // Only the center pane changes the user home page. A null model leaves the current
                // page in place, because setUserHomeView returns early.
                setUserHomeView(model);
            }

            com.sd.libcore.utils.LogUtil.i("onBindData state:" + swipeMenu.getState() + " index:" + dataPager.getIndex() + " size:" + dataList.size() + " view:" + viewType + " data:" + modelType + " isInfinite:" + isInfinite);
        }

        @Override
        protected void a(Direction direction)
        {
            // Top steps the index back by one and Bottom steps it forward by one. Center, Left or
            // Right reach the default branch and throw.
            switch (direction)
            {
                case Top:
                    dataPager.moveBack(1);
                    break;
                case Bottom:
                    dataPager.moveForward(1);
                    break;
                default:
                    throw new RuntimeException();
            }

            com.sd.libcore.utils.LogUtil.i("onMoveIndex index:" + dataPager.getIndex() + " size:" + dataList.size());
        }

        @Override
        protected void b(Direction direction)
        {
            centerView.startPlayback();
        }
    };

    /**
     * The index over dataList. It supplies the current item and its neighbours for binding, and it
     * passes each index change, with the new current item, to callback when one is set.
     */
    private final com.sd.lib.utils.extend.FItemPager<SMVideoInfoModel> dataPager = new com.sd.lib.utils.extend.FItemPager<SMVideoInfoModel>() {
        @Override
        protected int getItemCount()
        {
            return dataList.size();
        }

        @Override
        protected SMVideoInfoModel getItem(int index)
        {
            return dataList.get(index);
        }

        @Override
        protected void onIndexChanged(int oldIndex, int newIndex)
        {
            super.onIndexChanged(oldIndex, newIndex);

            if (callback != null)
            {
                callback.onIndexChanged(newIndex, getCurrentItem());
            }
        }
    };

    public interface Callback
    {
        /**
         * 中间的view位置发生变化回调
         *
         * @param index
         * @param model 当前Model
         */
        void onIndexChanged(int index, SMVideoInfoModel model);
    }

    private Callback callback;

    public SMVVideoControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_control);

        swipeMenu = (FSwipeMenu) findViewById(R.id.smv_swipe_menu);
        centerView = (SMVVideoDetailsView) findViewById(R.id.smv_video_detail_center);
        topView = (SMVVideoDetailsView) findViewById(R.id.smv_video_detail_top);
        containerLayout = (FrameLayout) findViewById(R.id.fl_container);
        bottomView = (SMVVideoDetailsView) findViewById(R.id.smv_video_detail_bottom);

        // 跟 getDetailsView 匹配
        topView.setTag(Direction.Top);
        centerView.setTag(Direction.Center);
        bottomView.setTag(Direction.Bottom);
        containerLayout.setTag(Direction.Right);

        // The center pane sends merged model data back through onRefresh.
        centerView.setRefreshCallback(this);

        swipeMenu.setMode(SwipeMenu.Mode.Drawer);
        swipeMenu.a(swipeMenuPullCallback);
        swipeMenu.setOnStateChangeCallback(swipeMenuStateCallback);

        swipeMenuHandler.a(swipeMenu);

        // Only the center pane registers for network changes, and onActivityDestroyed unregisters
        // it.
        centerView.registerNetworkListener();
    }

    /**
     * The flag is set on all three panes, so the creation time shows in whichever pane a video is
     * bound to.
     */
    public void enableCreateTime()
    {
        topView.setShowCreateTime(true);
        centerView.setShowCreateTime(true);
        bottomView.setShowCreateTime(true);
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal)
    {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    /**
     * Returns the live list, not a copy. Changes made through it bypass pane rebinding.
     */
    public List<SMVideoInfoModel> getData()
    {
        return dataList;
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Only the center pane receives the flag. CheckState events also reach this method through
     * activeListener.
     */
    public void setActive(boolean active)
    {
        centerView.setActive(active);
    }

    public void setData(List<SMVideoInfoModel> data)
    {
        setDataAt(data, 0);
    }

    /**
     * Replaces the contents and rebinds all three panes. With null data the list stays empty and
     * the pager index is left as it was. Example: with five items and index 2, the top pane shows
     * item 1, the center item 2 and the bottom item 3.
     */
    public void setDataAt(List<SMVideoInfoModel> data, int index)
    {
        dataList.clear();
        if (data != null)
        {
            dataList.addAll(data);

            // This is set after addAll so that getItemCount already counts the new items.
            dataPager.setIndex(index);
        }

        swipeMenuHandler.a(Direction.Top, Direction.Top);
        swipeMenuHandler.a(Direction.Center, Direction.Center);
        swipeMenuHandler.a(Direction.Bottom, Direction.Bottom);
    }

    /**
     * 添加数据，用于分页加载
     *
     * @param data
     */
    public void appendData(List<SMVideoInfoModel> data)
    {
        // Null or empty pages are ignored.
        if (data == null || data.isEmpty())
            return;

        if (dataList.isEmpty())
        {
            // An empty list takes the setData path, which moves the index to 0 and binds all
            // panes. Otherwise only the bottom pane is rebound, because appended items can only
            // change what follows the current index. For example, at index 9 of 10 the bottom pane
            // gets the new item 10.
            setData(data);
        } else
        {
            dataList.addAll(data);
            swipeMenuHandler.a(Direction.Bottom, Direction.Bottom);
        }
    }

    /**
     * 删除model，返回-1表示model不存在于列表中，返回1表示删除成功，返回0表示删除后没有相邻的数据
     *
     * @param model
     * @return
     */
    public int removeData(SMVideoInfoModel model)
    {
        // contains and indexOf match the model by equals. The pager index is not changed here, so
        // the next item moves into the removed position. Only the removed position plus one and
        // minus one are checked. Removing index 0 from a two-item list leaves one item, but
        // neither index 1 nor -1 exists, so the result is 0. Removing index 1 of three finds index
        // 0 and returns 1.
        if (model == null || !dataList.contains(model))
            return -1;

        final int index = dataList.indexOf(model);
        dataList.remove(index);

        if (FCollectionUtil.isIndexLegal((Collection) dataList, index + 1) || FCollectionUtil.isIndexLegal((Collection) dataList, index - 1))
        {
            swipeMenuHandler.a(Direction.Top, Direction.Top);
            swipeMenuHandler.a(Direction.Center, Direction.Center);
            swipeMenuHandler.a(Direction.Bottom, Direction.Bottom);
            return 1;
        } else
        {
            return 0;
        }
    }

    /**
     * Restarts playback in the center pane only; no pane is rebound.
     */
    public void refreshCenter()
    {
        centerView.startPlayback();

    }

    /**
     * 在视频主页中使用的属性
     *
     * @property
     */
    private LocalActivityManager localActivityManager;

    /**
     * setUserHomeView does nothing while this is null, so the right-hand page only loads when the
     * center pane is bound after this has been set.
     */
    public void setLocalActivityManager(LocalActivityManager localActivityManager)
    {
        this.localActivityManager = localActivityManager;
    }

    /**
     * 用到的属性 {@link #userHomeView} view 用于移除控件使用
     * {@link #setUserHomeView(SMVideoInfoModel)} 获取到用户的id然后将用户主页的 view 加载到页面中
     */

    private View userHomeView;

    /**
     * Swaps the hosted page in this order: it removes the old decor view, destroys the activity
     * under the manager's current id, then starts SVUserHomeActivity for the user under the id
     * that getCurrentId returns next. Finally it puts the new decor view into containerLayout.
     */
    private void setUserHomeView(SMVideoInfoModel model)
    {
        if (localActivityManager == null)
            return;

        if (model == null)
            return;

        if (userHomeView != null)
        {
            FViewUtil.removeView(userHomeView);
        }
        userHomeView = null;

        // getInfo must not return null here; only the model itself is checked.
        final String userId = model.getInfo().getUser_id();

        localActivityManager.destroyActivity(localActivityManager.getCurrentId(), true);

        final Intent intent = new Intent(getActivity(), SVUserHomeActivity.class);
        intent.putExtra("extra_user_id", userId);
        userHomeView = localActivityManager.startActivity(localActivityManager.getCurrentId(), intent).getDecorView();
        FViewUtil.replaceView(containerLayout, userHomeView);
    }

    /**
     * Resolves a tag direction to a pane, with Right and Left falling back to the center pane.
     */
    private SMVVideoDetailsView getDetailsView(Direction direction)
    {
        switch (direction)
        {
            case Top:
                return topView;
            case Bottom:
                return bottomView;
            case Center:
                return centerView;
            case Right:
            case Left:
                return centerView;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Top and Bottom read the items one before and one after the current index. For example, index
     * 4 gives items 3, 4 and 5 for top, center and bottom.
     */
    private SMVideoInfoModel getModelByDirection(Direction direction)
    {
        switch (direction)
        {
            case Top:
                return dataPager.getItemBefore(1);
            case Bottom:
                return dataPager.getItemAfter(1);
            case Center:
                return dataPager.getCurrentItem();
            case Right:
            case Left:
                return dataPager.getCurrentItem();
            default:
                throw new RuntimeException();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Back presses are only intercepted while the view is attached to a window.
        keyEventHandler.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        keyEventHandler.unregister();
    }

    //拦截返回
    private com.sd.lib.eventact.observer.ActivityKeyEventObserver keyEventHandler = new com.sd.lib.eventact.observer.ActivityKeyEventObserver() {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
        {
            // With the menu in any state other than Close, back passes State.Close and true to the
            // swipe menu and returns that call's result. Otherwise it returns false, so the
            // activity handles back as usual.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                if (swipeMenu.getState() != SwipeMenu.State.Close)
                {
                    return swipeMenu.a(SwipeMenu.State.Close, true);
                }
            }

            return false;
        }
    };

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        centerView.unregisterNetworkListener();
    }

    /**
     * 合并数据后刷新控件数据
     *
     * @param model
     */
    @Override
    public void onRefresh(SMVideoInfoModel model)
    {
        //如果集合里找不到此数据就不刷新
        if (!getData().contains(model))
        {
            return;
        }
        // Replaces the stored element at the same position with the given instance, matched by
        // equals. The panes are not rebound here.
        int index = getData().indexOf(model);
        getData().remove(index);
        getData().add(index, model);
    }

    /**
     * Registered when the field is initialized. On any PlaceholderState it passes State.Close and
     * true to the swipe menu.
     */
    private final com.sd.lib.eventbus.FEventObserver<PlaceholderState> closeMenuListener = new com.sd.lib.eventbus.FEventObserver<PlaceholderState>() {
        @Override
        public void onEvent(PlaceholderState state)
        {
            swipeMenu.a(SwipeMenu.State.Close, true);
        }
    }.register(getActivity());

    /**
     * Pauses the center pane only on a Close to OpenRight change and resumes it only on OpenRight
     * to Close. Every state change is posted on the event bus as a SwipeMenuStateHolder.
     */
    private final SwipeMenu.b swipeMenuStateCallback = new SwipeMenu.b() {
        @Override
        public void a(SwipeMenu menu, SwipeMenu.State oldValue, SwipeMenu.State newValue)
        {
            // 打开右侧时暂停播放
            if (oldValue == SwipeMenu.State.Close && newValue == SwipeMenu.State.OpenRight)
            {
                centerView.pausePlayback();
            }
            // 关闭右侧时恢复播放
            if (oldValue == SwipeMenu.State.OpenRight && newValue == SwipeMenu.State.Close)
            {
                centerView.startPlayback();
            }
            com.sd.lib.eventbus.FEventBus.getDefault().post(new SwipeMenuStateHolder(newValue));
        }
    };

    /**
     * Allows or refuses swipes by position. Top is refused on an empty list or at the last index,
     * and Bottom at index 0 or below. Left and Right follow canScrollHorizontal, and any other
     * direction is allowed. Example: with 5 items, index 4 blocks Top and index 0 blocks Bottom.
     */
    private final SwipeMenu.d swipeMenuPullCallback = new SwipeMenu.d() {
        @Override
        public boolean a(SwipeMenu menu, SwipeMenu.Direction direction, MotionEvent event)
        {
            int index = dataPager.getIndex();
            com.sd.libcore.utils.LogUtil.i("pullDirection = " + direction + "  mCurrentIndex = " + index + " mListVideo.size() = " + dataList.size());
            if (direction == SwipeMenu.Direction.Top)
            {
                if (dataList.isEmpty())
                {
                    return false;
                }
                if (index == dataList.size() - 1)
                {
                    //最后一个
                    return false;
                }
            } else if (direction == SwipeMenu.Direction.Bottom)
            {
                //当前第一个视频 不允许往下拉
                if (index <= 0)
                {
                    return false;
                }
            } else if (direction == SwipeMenu.Direction.Right || direction == SwipeMenu.Direction.Left)
            {
                return canScrollHorizontal;
            }
            return true;
        }
    };

    /**
     * Tied to this view's lifecycle through setLifecycle. Each CheckState passes its checked flag
     * to setActive.
     */
    private com.sd.lib.eventbus.FEventObserver<CheckState> activeListener = new com.sd.lib.eventbus.FEventObserver<CheckState>() {
        @Override
        public void onEvent(CheckState result)
        {
            setActive(result.checked);
        }
    }.setLifecycle(this);
}
