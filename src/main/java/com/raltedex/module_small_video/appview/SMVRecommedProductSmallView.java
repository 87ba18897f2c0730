/*
 * Small product row with an icon and a name. Clicks on the name text go to a ProductCallback,
 * which defaults to a no-op so onClick never needs a null check.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_common.b.LegacyView;

/**
 * 商品小组件
 */
public class SMVRecommedProductSmallView extends LegacyView
{

    /**
     * 图标视图
     */
    private ImageView iconView;
    /**
     * 商品名视图
     */
    private TextView productText;

    private ProductCallback callback;

    public SMVRecommedProductSmallView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_recommend_product_small);
        iconView = (ImageView) findViewById(R.id.iv_icon);

        productText = (TextView) findViewById(R.id.tv_product_small);
        // Only the text is clickable. The icon has no listener, so taps on it do not reach the
        // callback.
        productText.setOnClickListener(this);
    }

    public void setCallback(ProductCallback callback)
    {
        this.callback = callback;
    }

    public ProductCallback getCallback()
    {
        // The default no-op is stored, so later calls return the same instance until setCallback
        // replaces it.
        if (callback == null)
        {
            callback = new ProductCallback()
            {
                @Override
                public void onProductClick()
                {

                }
            };
        }
        return callback;
    }


    public void setText(CharSequence text)
    {
        productText.setText(text);
    }

    public void setIcon(int resId)
    {
        iconView.setImageResource(resId);
    }

    /**
     * A null drawable is ignored and the previous icon stays. The resource overload has no such
     * check.
     */
    public void setIcon(Drawable drawable)
    {
        if (drawable == null)
        {
            return;
        }

        iconView.setImageDrawable(drawable);
    }


    @Override
    public void onClick(View v)
    {
        getCallback().onProductClick();
    }

    public interface ProductCallback
    {
        void onProductClick();
    }
}
