package com.sd.lib.selection.state;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.lib.selection.properties.TextViewProperties;

/**
 * Makes the selection states. One class of state serves every kind of view (and every name of
 * the state types): it keeps the properties set on it and applies those that fit the view.
 */
public final class SelectionStates
{
    private SelectionStates()
    {
    }

    public static SelectionState createViewState()
    {
        return new Properties();
    }

    public static TextState createTextState()
    {
        return new Properties();
    }

    public static ImageState createImageState()
    {
        return new Properties();
    }

    /** The properties of one state; null means not set. */
    public static class Properties implements TextViewProperties, ImageState,
            com.sd.lib.selection.config.TextState, com.sd.lib.selection.properties.TextState
    {
        private Integer mBackgroundColor;
        private Integer mBackgroundResource;
        private Drawable mBackground;
        private Integer mVisibility;
        private Float mAlpha;
        private Integer mWidth;
        private Integer mHeight;
        private Integer mPaddingLeft;
        private Integer mPaddingTop;
        private Integer mPaddingRight;
        private Integer mPaddingBottom;
        private Integer mTextColor;
        private Float mTextSize;
        private Typeface mTypeface;
        private Integer mImageResource;

        @Override
        public Properties setBackgroundColor(int color)
        {
            mBackgroundColor = color;
            mBackground = null;
            mBackgroundResource = null;
            return this;
        }

        @Override
        public Properties setBackgroundResource(int resId)
        {
            mBackgroundResource = resId;
            mBackground = null;
            mBackgroundColor = null;
            return this;
        }

        @Override
        public Properties setBackground(Drawable drawable)
        {
            mBackground = drawable;
            mBackgroundColor = null;
            mBackgroundResource = null;
            return this;
        }

        @Override
        public Properties setBackgroundDrawable(Drawable drawable)
        {
            return setBackground(drawable);
        }

        @Override
        public Properties setVisibility(int visibility)
        {
            mVisibility = visibility;
            return this;
        }

        @Override
        public Properties setAlpha(float alpha)
        {
            mAlpha = alpha;
            return this;
        }

        @Override
        public Properties setWidth(int width)
        {
            mWidth = width;
            return this;
        }

        @Override
        public Properties setHeight(int height)
        {
            mHeight = height;
            return this;
        }

        @Override
        public Properties setPaddingLeft(int padding)
        {
            mPaddingLeft = padding;
            return this;
        }

        @Override
        public Properties setPaddingTop(int padding)
        {
            mPaddingTop = padding;
            return this;
        }

        @Override
        public Properties setPaddingRight(int padding)
        {
            mPaddingRight = padding;
            return this;
        }

        @Override
        public Properties setPaddingBottom(int padding)
        {
            mPaddingBottom = padding;
            return this;
        }

        @Override
        public Properties setTextColor(int color)
        {
            mTextColor = color;
            return this;
        }

        @Override
        public Properties setTextSize(float size)
        {
            mTextSize = size;
            return this;
        }

        @Override
        public Properties setTypeface(Typeface typeface)
        {
            mTypeface = typeface;
            return this;
        }

        @Override
        public Properties setImageResource(int resId)
        {
            mImageResource = resId;
            return this;
        }

        @Override
        public void applyTo(View view)
        {
            if (mBackgroundColor != null)
                view.setBackgroundColor(mBackgroundColor);
            if (mBackgroundResource != null)
                view.setBackgroundResource(mBackgroundResource);
            if (mBackground != null)
                view.setBackground(mBackground);
            if (mVisibility != null)
                view.setVisibility(mVisibility);
            if (mAlpha != null)
                view.setAlpha(mAlpha);
            if (mWidth != null || mHeight != null)
            {
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null)
                {
                    if (mWidth != null)
                        params.width = mWidth;
                    if (mHeight != null)
                        params.height = mHeight;
                    view.setLayoutParams(params);
                }
            }
            if (mPaddingLeft != null || mPaddingTop != null || mPaddingRight != null || mPaddingBottom != null)
            {
                view.setPadding(mPaddingLeft != null ? mPaddingLeft : view.getPaddingLeft(),
                        mPaddingTop != null ? mPaddingTop : view.getPaddingTop(),
                        mPaddingRight != null ? mPaddingRight : view.getPaddingRight(),
                        mPaddingBottom != null ? mPaddingBottom : view.getPaddingBottom());
            }
            if (view instanceof TextView)
            {
                final TextView text = (TextView) view;
                if (mTextColor != null)
                    text.setTextColor(mTextColor);
                if (mTextSize != null)
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                if (mTypeface != null)
                    text.setTypeface(mTypeface);
            }
            if (view instanceof ImageView && mImageResource != null)
                ((ImageView) view).setImageResource(mImageResource);
        }
    }
}
