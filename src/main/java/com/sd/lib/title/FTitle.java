package com.sd.lib.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar of three items: left, middle (taking the remaining width) and right. Each item has
 * an image on the left, a top and a bottom text and an image on the right; a part shows once it
 * has content. Parts are set through small builders: {@code a()} / {@code textTop()} the top
 * text, {@code b()} / {@code textBottom()} the bottom text, {@code c()} the left image,
 * {@code d()} the right image; a builder's {@code a()} / {@code item()} is the item again.
 */
public class FTitle extends LinearLayout
{
    private final Item mItemLeft;
    private final Item mItemMiddle;
    private final Item mItemRight;

    public FTitle(Context context)
    {
        this(context, null);
    }

    public FTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getBackground() == null)
            setBackgroundColor(Color.WHITE);
        mItemLeft = new Item(context);
        mItemMiddle = new Item(context);
        mItemRight = new Item(context);
        addView(mItemLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mItemMiddle, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(mItemRight, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mItemMiddle.setGravity(Gravity.CENTER);
    }

    private int dp(float value)
    {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Item getItemLeft()
    {
        return mItemLeft;
    }

    public Item getItemMiddle()
    {
        return mItemMiddle;
    }

    public Item getItemRight()
    {
        return mItemRight;
    }

    /** One item of the title. */
    public class Item extends LinearLayout
    {
        private final ImageView mImageLeft;
        private final TextView mTextTop;
        private final TextView mTextBottom;
        private final ImageView mImageRight;

        Item(Context context)
        {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            final int padding = dp(10);
            setPadding(padding, 0, padding, 0);
            mImageLeft = new ImageView(context);
            mImageRight = new ImageView(context);
            final LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER);
            mTextTop = text(context, 16);
            mTextBottom = text(context, 12);
            texts.addView(mTextTop);
            texts.addView(mTextBottom);
            addView(mImageLeft);
            addView(texts);
            addView(mImageRight);
            for (View view : new View[]{mImageLeft, mTextTop, mTextBottom, mImageRight})
                view.setVisibility(GONE);
        }

        private TextView text(Context context, int sp)
        {
            final TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(0xFF333333);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        }

        public TextView getTextTop()
        {
            return mTextTop;
        }

        public TextView getTextBottom()
        {
            return mTextBottom;
        }

        public TextConfig textTop()
        {
            return new TextConfig(mTextTop);
        }

        public TextConfig textBottom()
        {
            return new TextConfig(mTextBottom);
        }

        /** A click on the item finishes the title's activity (a back button). */
        public Item setBackToFinish()
        {
            setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Context context = getContext();
                    while (context instanceof ContextWrapper && !(context instanceof Activity))
                        context = ((ContextWrapper) context).getBaseContext();
                    if (context instanceof Activity)
                        ((Activity) context).finish();
                }
            });
            return this;
        }

        public TextConfig a()
        {
            return textTop();
        }

        public TextConfig b()
        {
            return textBottom();
        }

        public ImageConfig c()
        {
            return new ImageConfig(mImageLeft);
        }

        public ImageConfig d()
        {
            return new ImageConfig(mImageRight);
        }

        public Item e()
        {
            return setBackToFinish();
        }

        /** Sets up one text of the item. */
        public class TextConfig
        {
            private final TextView mView;

            TextConfig(TextView view)
            {
                mView = view;
            }

            public TextConfig setText(CharSequence text)
            {
                mView.setText(text);
                mView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
                return this;
            }

            public TextConfig a(CharSequence text)
            {
                return setText(text);
            }

            /** The text colour. */
            public TextConfig a(int color)
            {
                mView.setTextColor(color);
                return this;
            }

            public TextConfig a(int unit, float size)
            {
                mView.setTextSize(unit, size);
                return this;
            }

            public TextConfig a(Typeface typeface)
            {
                mView.setTypeface(typeface);
                return this;
            }

            /** The item's minimum width. */
            public TextConfig f(int width)
            {
                Item.this.setMinimumWidth(width);
                return this;
            }

            public Item item()
            {
                return Item.this;
            }

            public Item a()
            {
                return Item.this;
            }
        }

        /** Sets up one image of the item. */
        public class ImageConfig
        {
            private final ImageView mView;

            ImageConfig(ImageView view)
            {
                mView = view;
            }

            /** The image; 0 hides it. */
            public ImageConfig a(int resId)
            {
                mView.setImageResource(resId);
                mView.setVisibility(resId == 0 ? GONE : VISIBLE);
                return this;
            }

            public ImageConfig d(int width)
            {
                final ViewGroup.LayoutParams params = mView.getLayoutParams();
                params.width = width;
                mView.setLayoutParams(params);
                return this;
            }

            public ImageConfig e(int height)
            {
                final ViewGroup.LayoutParams params = mView.getLayoutParams();
                params.height = height;
                mView.setLayoutParams(params);
                return this;
            }

            /** The item's minimum width. */
            public ImageConfig f(int width)
            {
                Item.this.setMinimumWidth(width);
                return this;
            }

            public Item a()
            {
                return Item.this;
            }
        }
    }
}
