/*
 * Plays viewer-join entries that carry a non-empty anim config list, one join at a time, ticking
 * at an interval of 1000. The player is handed the whole list so that each config becomes its own
 * GIF view. currentJoin, set when a join starts, is read by the player to build views and to
 * remove the join from the base list when it finishes. Host lookups happen once through get and
 * are then cached.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animator.manager.AnimatorBusiness;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.event.EventTarget;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

public class ViewerJoinGifQueue extends ViewerJoinQueue
{
    private ViewerJoinGifHost gifHost;

    public ViewerJoinGifQueue(String tag)
    {
        super(tag);
        setInterval(1000);
    }

    private ViewerJoinGifHost getGifHost()
    {
        if (gifHost == null)
        {
            gifHost = get(ViewerJoinGifHost.class);
        }
        return gifHost;
    }

    @Override
    protected boolean shouldQueue(CustomMsgViewerJoin data)
    {
        final List<GifConfigModel> configs = data.getAnim_cfg();
        // Any sender qualifies here; a null or empty list is left to ViewerJoinAnimQueue.
        return configs != null && configs.size() > 0;
    }

    @Override
    protected void dispatch(CustomMsgViewerJoin data)
    {
        showJoin(data);
    }

    protected void showJoin(CustomMsgViewerJoin data)
    {
        // A running GIF sequence blocks the next join; play is simply called again.
        if (!gifQueue.isIdle())
        {
            gifQueue.play();
            return;
        }

        // Null means nothing is queued and the player is idle, so the looper is stopped.
        if (data == null)
        {
            cancel();
        } else
        {
            currentJoin = data;
            gifQueue.setItems(data.getAnim_cfg());
            gifQueue.play();
        }
    }

    /**
     * 当前显示对象
     */
    private CustomMsgViewerJoin currentJoin;
    private final AnimatorBusiness<GifConfigModel> gifQueue = new AnimatorBusiness<GifConfigModel>()
    {
        @Override
        protected AnimatorView createView(GifConfigModel item)
        {
            return getGifHost().createGifView(currentJoin, item);
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            getGifHost().attachView(view);
            LogUtil.log("attachToWindow gif " + view);
        }

        @Override
        protected void onFinish()
        {
            remove(currentJoin);
            LogUtil.log("onIdle gif");
        }
    };

    public interface ViewerJoinGifHost extends EventTarget
    {
        AnimatorView createGifView(CustomMsgViewerJoin data, GifConfigModel config);

        void attachView(AnimatorView view);
    }
}
