/*
 * A profit exchange row: an amount EditText with an icon, a rate label, and a result label showing
 * a count and a currency name. The result text comes from formatStr, or from a string resource
 * when formatStr is empty. Tapping the row, the icon or the EditText calls showInput, which
 * focuses the field, requests the keyboard and switches to the selected background; the
 * InputClickListener is then notified. hideInput reverses all of this. Text changes are forwarded
 * to an optional external TextWatcher. Changing formatStr or currencyName affects only the next
 * resetCountText or setCountText call, not text already shown.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

/**
 * 收益兑换view
 */
public class ProfitExchangeView extends LegacyView implements TextWatcher
{
    private LinearLayout exchangeInputLayout;
    private ImageView iconView;
    private EditText inputView;
    private TextView rateView, countView;

    private ImageView checkIcon;
    /**
     * Read only by showInput; hideInput hides the check icon regardless of this flag.
     */
    private boolean checkIconEnabled;

    /**
     * 货币名称
     */
    private String currencyName = LiveModuleHelper.getDiamondName();

    /**
     * 格式化结果字符串
     */
    private String formatStr;

    public ProfitExchangeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView()
    {
        setContentView(R.layout.view_user_profit_exchange_footer);

        findViews();
        bindListeners();
        // Runs while formatStr is still null, so the initial text always uses the resource format
        // with a count of 0.
        resetCountText();
    }

    private void findViews()
    {
        exchangeInputLayout = (LinearLayout) findViewById(R.id.ll_exchange_input);
        iconView = (ImageView) findViewById(R.id.iv_exchange_drawable);
        inputView = (EditText) findViewById(R.id.et_exchange_input);
        rateView = (TextView) findViewById(R.id.tv_exchange_rate);
        countView = (TextView) findViewById(R.id.tv_exchange_count);
        checkIcon = (ImageView) findViewById(R.id.iv_exchange_check);

        checkIconEnabled = true;
    }

    private void bindListeners()
    {
        // This view itself is the watcher and the click target for all three views; onClick tells
        // them apart by id.
        inputView.addTextChangedListener(this);
        exchangeInputLayout.setOnClickListener(this);
        iconView.setOnClickListener(this);
        inputView.setOnClickListener(this);
    }

    /**
     * 重置数量文本
     */
    public void resetCountText()
    {
        String result = "";
        if (TextUtils.isEmpty(formatStr))
        {
            // Falls back to the resource format when formatStr is null or empty, with the same
            // argument order as the custom format.
            result = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result), 0, currencyName);
        } else
        {
            result = String.format(formatStr, 0, currencyName);
        }
        FViewBinder.setTextView(countView, (CharSequence) result, (CharSequence) result);
    }

    // 是否显示选中图标，默认显示
    public void setCheckIconEnabled(boolean enabled)
    {
        // Takes effect on the next showInput; it does not change a check icon that is already
        // visible.
        checkIconEnabled = enabled;
    }

    //region input 文本监听器和回调

    private TextWatcher textWatcher;

    /**
     * Only one external watcher is kept: setting another replaces it, and null stops forwarding.
     */
    public void setTextWatcher(TextWatcher textWatcher)
    {
        this.textWatcher = textWatcher;
    }

    private InputClickListener callback;

    public void setCallback(InputClickListener callback)
    {
        this.callback = callback;
    }

    public InputClickListener getCallback()
    {
        if (this.callback == null)
        {
            // A no-op listener is installed so onClick can notify it without a null check. This
            // also replaces a null passed to setCallback.
            this.callback = new InputClickListener()
            {
                @Override
                public void onInputClick()
                {
                }
            };
        }
        return callback;
    }

    //endregion

    //region set get 数量
    public long getInputCount()
    {
        long count = FNumberUtil.getLong(inputView.getText().toString());
        return count;
    }

    public void setInputCount(CharSequence count)
    {
        inputView.setText(count);
        // setText fires the forwarded watcher callbacks before the cursor is moved to the end of
        // the new text.
        inputView.setSelection(inputView.getText().length());
    }
    //endregion

    /**
     * 显示输入框
     */
    public void showInput()
    {
        // Focusability is restored here because hideInput removes it. While the field is not
        // focusable, a tap reaches the click listener, which calls this method.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) com.sd.lib.context.FContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.showSoftInput(inputView, 0);
        }

        FViewUtil.setBackgroundResource(exchangeInputLayout, R.drawable.user_profit_exchange_selected);
        FViewUtil.setVisibleOrGone(checkIcon, checkIconEnabled);
    }

    /**
     * 隐藏输入框
     */
    public void hideInput()
    {
        inputView.setFocusable(false);
        inputView.setFocusableInTouchMode(false);
        inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) com.sd.lib.context.FContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // Hides the keyboard using the EditText's window token, so it works only while the
            // field is attached to a window.
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        FViewUtil.setBackgroundResource(exchangeInputLayout, R.drawable.user_profit_exchange_normal);
        FViewUtil.setVisibleOrGone(checkIcon, false);
    }

    /**
     * 清空输入内容
     */
    public void clearInput()
    {
        // Clearing the text also fires the forwarded watcher callbacks, just as typing does.
        inputView.setText("");
    }

    public void setRateText(CharSequence rateText)
    {
        FViewBinder.setTextViewVisibleOrGone(rateView, rateText);
    }

    public void setFormatStr(String formatStr)
    {
        // Takes effect on the next resetCountText or setCountText call; text already shown is not
        // reformatted.
        this.formatStr = formatStr;
    }

    public void setCurrencyName(String currencyName)
    {
        this.currencyName = currencyName;
    }

    public void setInputHint(CharSequence hint)
    {
        inputView.setHint(hint);
    }

    public void setInputDrawable(int resId)
    {
        iconView.setImageResource(resId);
    }

    public void setCountText(long score)
    {
        String result = "";
        if (TextUtils.isEmpty(formatStr))
        {
            result = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result), score, currencyName);
        } else
        {
            result = String.format(formatStr, score, currencyName);
        }
        FViewBinder.setTextView(countView, (CharSequence) result, (CharSequence) result);
    }

    public void setCountText(Number count)
    {
        String result = "";
        if (TextUtils.isEmpty(formatStr))
        {
            // count must not be null, because longValue is called on it. Fractions are truncated,
            // so 12.9 is shown as 12.
            result = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result), count.longValue(), currencyName);
        } else
        {
            result = String.format(formatStr, count.longValue(), currencyName);
        }
        FViewBinder.setTextView(countView, (CharSequence) result, (CharSequence) result);
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        // Only these three ids trigger the input. Clicks from any other view passed to this
        // listener are ignored.
        if (id == R.id.ll_exchange_input || id == R.id.iv_exchange_drawable || id == R.id.et_exchange_input)
        {
            showInput();
            // The callback runs after showInput, so by then the field already has focus and the
            // keyboard has been requested.
            getCallback().onInputClick();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Each TextWatcher callback is forwarded unchanged, and only when an external watcher has
        // been set.
        if (textWatcher != null)
        {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (textWatcher != null)
        {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (textWatcher != null)
        {
            textWatcher.afterTextChanged(s);
        }
    }

    public interface InputClickListener
    {
        /**
         * 输入框被点击
         */
        void onInputClick();
    }
}
