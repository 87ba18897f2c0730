/*
 * Generic view holder shared by RecyclerView adapters and convertView-style list adapters. create
 * either inflates a new row and tags its root with a fresh holder, or pulls the holder back out of
 * a recycled view's tag. Child views are looked up once per id through findView and kept in a
 * SparseArray, so the many setters stay cheap on rebinding. Each setter returns this, allowing
 * bind code to be chained in one expression, and two methods collapse or restore the whole row.
 */
package com.raltedex.module_live.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used only by setTextColorRes to resolve color resources.
     */
    private Context context;
    /**
     * Maps view id to the child found under rootView. Entries are filled lazily by findView and
     * live as long as the holder.
     */
    private SparseArray<View> viewCache;
    private View rootView;
    /**
     * Written by create and setPosition but not read in this class.
     */
    private int position;
    /**
     * Set only when create inflates a new view. Holders built by either constructor directly
     * report 0 from getLayoutId.
     */
    private int layoutId;

    /**
     * This is the only constructor that stores the holder in the root view's tag, which create's
     * reuse branch relies on.
     */
    public CommonViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.position = position;
        this.viewCache = new SparseArray<>();
        rootView.setTag(this);
    }

    /**
     * Leaves the root view's tag untouched, so a view wrapped this way must not later be passed to
     * create as a convertView.
     */
    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    /**
     * For a null convertView the layout is inflated against parent without attaching, so the
     * parent's layout params apply. Otherwise the tag is cast back to a holder, and only its
     * position changes; the cache and layoutId stay from first creation.
     */
    public static CommonViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            CommonViewHolder holder = new CommonViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
            return holder;
        } else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment rather than here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        // A missing id is cached as null, and since get then returns null again, the tree is
        // searched again on every call for that id.
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 得到最大的父View
     *
     * @return
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 给TextView设置内容
     *
     * @param viewId
     * @param text
     * @return
     */
    public CommonViewHolder setText2(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setSelected2(int viewId, boolean isSelected) {
        View view = findView(viewId);
        view.setSelected(isSelected);
        return this;
    }

    /**
     * 给ImageView设置内容
     *
     * @param viewId
     * @param resId
     * @return
     */
    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView tv = findView(viewId);
        tv.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView tv = findView(viewId);
        tv.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 给背景设置颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public CommonViewHolder setBackgroundColor2(int viewId, int color) {
        View tv = findView(viewId);
        tv.setBackgroundColor(color);
        return this;
    }

    /**
     * 给背景设置资源
     *
     * @param viewId
     * @param resId
     * @return
     */
    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * 给TextView设置颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public CommonViewHolder setTextColor2(int viewId, int color) {
        TextView tv = findView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * Resolves the color through the holder's context resources on every call.
     */
    public CommonViewHolder setTextColorRes(int viewId, int colorResId) {
        TextView tv = findView(viewId);
        tv.setTextColor(context.getResources().getColor(colorResId));
        return this;
    }

    /**
     * From API 11 the view alpha is set directly. Below that, a zero-length AlphaAnimation with
     * fillAfter keeps the view drawn at the given alpha.
     */
    @SuppressLint("NewApi")
    public CommonViewHolder setAlpha2(int viewId, float value) {
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        final View view = findView(viewId);
        // Hiding uses GONE, so the child also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL turns web, email, phone and map text into clickable links on that TextView.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }


    /**
     * Applies one typeface to every id given and adds subpixel text positioning to each. An empty
     * id list changes nothing.
     */
    public CommonViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public CommonViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Max is set before progress so the new value is not clamped against the old max. For example,
     * with an old max of 100 and a new one of 500, progress 300 would otherwise become 100.
     */
    public CommonViewHolder setProgressMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public CommonViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Sets max before rating, in the same order as setProgressMax.
     */
    public CommonViewHolder setRatingMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * View.setTag with a key requires an application resource id as the key and throws
     * IllegalArgumentException otherwise.
     */
    public CommonViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * The view must implement Checkable, otherwise the cast throws.
     */
    public CommonViewHolder setChecked2(int viewId, boolean checked) {
        Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /* 关于事件的 */

    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public CommonViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Collapses or restores the whole row. Hiding shrinks the row to 1 px height and sets GONE,
     * showing sets full width and wrapped height and makes it visible again. When the root has no
     * layout params yet, AbsListView params are created, which suits list-based parents.
     */
    public void setItemVisible(boolean visible) {
        final View convertView = getRootView();
        if (convertView == null) {
            return;
        }
        if (visible) {
            if (convertView.getLayoutParams() != null) {
                convertView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                convertView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(params);
            }
            convertView.setVisibility(View.VISIBLE);
        } else {
            if (convertView.getLayoutParams() != null) {
                convertView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                convertView.getLayoutParams().height = 1;
            } else {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 1);
                convertView.setLayoutParams(params);
            }
            convertView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setItemVisible except that showing a row that already has layout params wraps its
     * width as well as its height. Hiding matches setItemVisible exactly.
     */
    public void setItemVisibleWrap(boolean visible) {
        final View convertView = getRootView();
        if (convertView == null) {
            return;
        }
        if (visible) {
            if (convertView.getLayoutParams() != null) {
                convertView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                convertView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                convertView.setLayoutParams(params);
            }
            convertView.setVisibility(View.VISIBLE);
        } else {
            if (convertView.getLayoutParams() != null) {
                convertView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                convertView.getLayoutParams().height = 1;
            } else {
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 1);
                convertView.setLayoutParams(params);
            }
            convertView.setVisibility(View.GONE);
        }
    }


}
