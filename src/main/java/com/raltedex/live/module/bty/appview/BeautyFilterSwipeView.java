/*
 * Turns horizontal swipes on a SwipeMenu into filter switching over a list of filter models. While
 * the menu is scrolling, the position callback takes the models on either side of the swipe from
 * an FItemPager and passes them with a blend ratio to onSwiping. When scrolling becomes idle, the
 * state callback moves the pager back or forward by one and reports the new current model through
 * onSelected. It then passes State.Close back to the menu whenever the settled state is not Close.
 * The models list is shared by the pager and both callbacks; setData fills it, and a callback is
 * expected to be set before the user swipes.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.sd.lib.swipemenu.SwipeMenu;
import com.sd.lib.utils.extend.FItemPager;
import com.sd.libcore.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BeautyFilterSwipeView<T extends BeautyFilterModel> extends com.sd.libcore.view.FControlView
{
    private SwipeMenu swipeMenu;
    private FilterCallback<T> callback;

    /**
     * Backing list for the pager; getItemCount and getItem read it directly, so the pager's index
     * is a position in this list.
     */
    private final List<T> models = new ArrayList<>();
    private final FItemPager<T> pager = new FItemPager<T>()
    {
        @Override
        protected int getItemCount()
        {
            return models.size();
        }

        @Override
        protected T getItem(int index)
        {
            return models.get(index);
        }
    };

    public BeautyFilterSwipeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_swipe_beauty_filter);
        // Both listeners registered below use swipeMenu, so it must be found before initListeners
        // runs.
        swipeMenu = (SwipeMenu) findViewById(R.id.swipemenu);

        initListeners();
    }

    private void initListeners()
    {
        swipeMenu.setOnViewPositionChangeCallback(new SwipeMenu.c()
        {
            @Override
            public void a(SwipeMenu swipeMenu, int left, int dx, boolean isDrag)
            {
                // Position changes reported while the scroll state is Idle are not forwarded to
                // onSwiping.
                if (swipeMenu.getScrollState() == SwipeMenu.ScrollState.Idle)
                {
                    return;
                }

                // With no models there are no neighbours to pair, so nothing is reported.
                if (models.isEmpty())
                {
                    return;
                }

                float ratio = swipeMenu.getScrollPercent();

                BeautyFilterModel modelLeft;
                BeautyFilterModel modelRight;
                // A non-negative left pairs the previous item with the current one and keeps the
                // ratio; a negative left pairs the current item with the next one and flips the
                // ratio, so a scroll percent of 0.3 is reported as 0.7.
                if (left >= 0)
                {
                    modelLeft = pager.getItemBefore(1);
                    modelRight = pager.getCurrentItem();
                } else
                {
                    modelLeft = pager.getCurrentItem();
                    modelRight = pager.getItemAfter(1);
                    ratio = 1 - ratio;
                }

                LogUtil.i("onSwipeView left:" + modelLeft.getName() + " right:" + modelRight.getName() + " ratio:" + ratio);

                // The casts are unchecked, but the pager only yields elements of models, which are
                // T.
                callback.onSwiping((T) modelLeft, (T) modelRight, ratio);
            }
        });

        swipeMenu.setOnScrollStateChangeCallback(new SwipeMenu.a()
        {
            @Override
            public void a(SwipeMenu swipeMenu, SwipeMenu.ScrollState oldState, SwipeMenu.ScrollState newState)
            {
                // Selection is settled only when scrolling stops, never during the drag.
                if (newState == SwipeMenu.ScrollState.Idle)
                {
                    final SwipeMenu.State state = swipeMenu.getState();
                    if (models.size() > 0)
                    {
                        final T model;

                        // OpenLeft steps the pager back one item and OpenRight steps it forward
                        // one; any other state leaves the index alone and reports nothing.
                        if (state == SwipeMenu.State.OpenLeft)
                        {
                            pager.moveBack(1);
                            model = pager.getCurrentItem();
                        } else if (state == SwipeMenu.State.OpenRight)
                        {
                            pager.moveForward(1);
                            model = pager.getCurrentItem();
                        } else
                        {
                            model = null;
                        }

                        if (model != null)
                        {
                            callback.onSelected(model);
                            LogUtil.i("onSelectedBeautyFilter:" + model.getName());
                        }
                    }

                    // Checked outside the models test, so even with an empty list a non-Close
                    // state is passed State.Close after a swipe.
                    if (state != SwipeMenu.State.Close)
                    {
                        swipeMenu.a(SwipeMenu.State.Close, false);
                    }
                }
            }
        });
    }

    public void setCallback(FilterCallback<T> callback)
    {
        this.callback = callback;
    }

    /**
     * Copies the references, so later changes to the caller's list are not seen, and a null list
     * leaves it empty. Every item with isSelected true sets the index in turn, so the last one
     * wins: flags on items 1 and 3 leave index 3. With none selected, the index keeps its old
     * value.
     */
    public void setData(List<T> list)
    {
        models.clear();
        if (list != null)
        {
            models.addAll(list);

            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i).isSelected())
                {
                    pager.setIndex(i);
                }
            }
        }
    }

    /**
     * Matches by reference (==), not equals, so only an instance from the current list moves the
     * pager; any other model changes nothing.
     */
    public void selectModel(T model)
    {
        for (int i = 0; i < models.size(); i++)
        {
            final T item = models.get(i);
            if (item == model)
            {
                pager.setIndex(i);
            }
        }
    }

    /**
     * onSwiping reports the pair being blended during a swipe; onSelected fires once per settled
     * swipe that moved the pager.
     */
    public interface FilterCallback<T>
    {
        void onSelected(T model);

        void onSwiping(T left, T right, float ratio);
    }
}
