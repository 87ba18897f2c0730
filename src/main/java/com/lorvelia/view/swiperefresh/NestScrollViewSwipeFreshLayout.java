/*
 * Pull-to-refresh layout whose second child must be a NestedScrollView. onMeasure caches that
 * child, and the constructor's swipe adapter reads it so pulling down works only at scroll
 * position 0 and pulling up never does.
 */
package com.lorvelia.view.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class NestScrollViewSwipeFreshLayout extends GifSwipeRefreshLayout {


    public NestScrollViewSwipeFreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwipeOperatableAdapter(new SwipeOperatableAdapter() {
            @Override
            public boolean enableSwipeDown() {
                return  scrollView.getScrollY()==0;
            }

            @Override
            public boolean enableSwipeUp() {
                return false;
            }
        });
    }

    NestedScrollView   scrollView;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Index 1 is cast directly, so a child of another type throws ClassCastException.
        scrollView   = ((NestedScrollView) getChildAt(1));
        if(scrollView==null){
           throw  new RuntimeException("you must support a   NestScrollView as  only one childview");
        }
    }
    public boolean isScrollToBottom() {
        View child =    scrollView.getChildAt(0);
        if (child == null) {
            return true;
        }
        // For example, scrollY 600 + height 420 - padding 20 = 1000 matches a 1000 px child, so
        // the view counts as at the bottom.
        boolean b= scrollView.getScrollY()+ scrollView.getHeight()- scrollView.getPaddingTop()- scrollView.getPaddingBottom()
                == child.getHeight();
        return b;

    }
     public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Ignore child requests so this layout keeps intercepting touch events.
    }

}
