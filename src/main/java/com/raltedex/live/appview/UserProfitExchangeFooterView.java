/*
 * Footer for the profit-exchange screen. It holds an amount input row with a left icon and a check
 * mark, a rate line, and a result line that shows a count plus a currency name through a format
 * string. A click on the row, its icon or the field runs doRequestFocus and then the click
 * callback. doRequestFocus makes the field focusable, opens the soft keyboard, switches the row
 * background to selected and may show the check icon; doClearFocus reverses each step. Every text
 * change is relayed to an optional outside TextWatcher, and the owner reads the amount with
 * getInputCount and pushes results back with setCountText. The format string and currency name are
 * read only when a count is rendered, so their setters take effect on the next setCountText or
 * initData.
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
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

/**
 * 收益兑换footer
 */
public class UserProfitExchangeFooterView extends BaseAppView implements TextWatcher
{
    /**
     * Optional until read: getCallback fills it with a no-op, so code that goes through the getter
     * never sees null.
     */
    private EditTextOnClickCallback mCallback;
    /**
     * The view registers itself as the field's only watcher and relays each event here, so this
     * can be replaced at any time without touching the EditText.
     */
    private TextWatcher mTextWatcher;
    /**
     * Set from AppRuntimeWorker in init before initData renders the zero result; setCurrencyName
     * replaces it for later renders only.
     */
    private String mCurrencyName;

    /**
     * Read only by doRequestFocus, so changing it does not hide or show a check icon that is
     * already on screen.
     */
    private boolean checkIconEnabled;

    /**
     * When null or empty, the string resource is used instead; otherwise it is formatted with a
     * long count first and the currency name second, so a custom format must accept arguments in
     * that order.
     */
    private String mFormatStr;

    private LinearLayout mLlExchangeInput;
    private ImageView mIvExchangeDrawable;
    private EditText mEtExchangeInput;
    private ImageView mIvExchangeCheck;
    private TextView mTvExchangeRate;
    private TextView mTvExchangeCount;

    public UserProfitExchangeFooterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Order matters: init sets the currency name before initData formats it, and binds the
        // views before listeners are attached to them.
        init();
    }

    private void init()
    {
        mCurrencyName = AppRuntimeWorker.getDiamondName();
        setContentView(R.layout.view_user_profit_exchange_footer);
        initView();
        initListener();
        initData();
    }

    private void initView()
    {
        mLlExchangeInput = (LinearLayout) findViewById(R.id.ll_exchange_input);
        mIvExchangeDrawable = (ImageView) findViewById(R.id.iv_exchange_drawable);
        mEtExchangeInput = (EditText) findViewById(R.id.et_exchange_input);
        mTvExchangeRate = (TextView) findViewById(R.id.tv_exchange_rate);
        mTvExchangeCount = (TextView) findViewById(R.id.tv_exchange_count);
        mIvExchangeCheck = (ImageView) findViewById(R.id.iv_exchange_check);
        checkIconEnabled = true;
    }

    private void initListener()
    {
        // Registers this view rather than mTextWatcher, so the external watcher can be set or
        // swapped after construction.
        mEtExchangeInput.addTextChangedListener(this);
        // All three targets lead to the same branch in onClick.
        mLlExchangeInput.setOnClickListener(this);
        mIvExchangeDrawable.setOnClickListener(this);
        mEtExchangeInput.setOnClickListener(this);
    }

    /**
     * Renders a count of 0 with the current format and currency name; call it again after
     * setFormatStr or setCurrencyName to refresh the initial line.
     */
    public void initData()
    {
        String strCount;
        if (TextUtils.isEmpty(mFormatStr))
        {
            strCount = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result),
                    0, mCurrencyName);
        } else
        {
            strCount = String.format(mFormatStr, 0, mCurrencyName);
        }
        FViewBinder.setTextView(mTvExchangeCount, strCount, strCount);
    }

    /**
     * 设置底部是否显示对号icon
     *
     * @param enabled
     */
    public void setCheckIconEnabled(boolean enabled)
    {
        checkIconEnabled = enabled;
    }

    /**
     * 设置输入框输入变化回调监听
     *
     * @param textWatcher
     */
    public void setTextWatcher(TextWatcher textWatcher)
    {
        mTextWatcher = textWatcher;
    }

    /**
     * 设置点击输入框时候的回调监听
     *
     * @param callback
     */
    public void setCallback(EditTextOnClickCallback callback)
    {
        mCallback = callback;
    }

    /**
     * The lazily created no-op is stored, so a later setCallback simply replaces it.
     */
    public EditTextOnClickCallback getCallback()
    {
        if (mCallback == null)
        {
            mCallback = new EditTextOnClickCallback()
            {
                @Override
                public void onEditTextOnClick()
                {
                }
            };
        }

        return mCallback;
    }

    /**
     * 获取输入的数量
     *
     * @return
     */
    public long getInputCount()
    {
        // Parses the field's current text on every call; nothing is cached, and how empty or
        // non-numeric text is handled is left to FNumberUtil.getLong.
        return FNumberUtil.getLong(mEtExchangeInput.getText().toString());
    }

    /**
     * 设置输入框的文字
     *
     * @param text
     */
    public void setInputCount(CharSequence text)
    {
        // Fires the relayed TextWatcher callbacks just like typing does.
        mEtExchangeInput.setText(text);
        // Moves the cursor to the end so further typing appends to the set value.
        mEtExchangeInput.setSelection(mEtExchangeInput.getText().length());
    }

    /**
     * 请求输入框焦点
     */
    public void doRequestFocus()
    {
        // Focusability is restored first because doClearFocus turns it off, and requestFocus does
        // nothing on a non-focusable view.
        mEtExchangeInput.setFocusable(true);
        mEtExchangeInput.setFocusableInTouchMode(true);
        mEtExchangeInput.requestFocus();

        // 获取焦点后，调起软键盘
        InputMethodManager imm = (InputMethodManager) FContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, so the keyboard is shown only when it exists.
        if (imm != null)
        {
            imm.showSoftInput(mEtExchangeInput, 0);
        }

        // 背景变化
        FViewUtil.setBackgroundResource(mLlExchangeInput, R.drawable.user_profit_exchange_selected);

        // 设置右边对号icon
        FViewUtil.setVisibleOrGone(mIvExchangeCheck, checkIconEnabled);
    }

    /**
     * 清空输入框焦点
     */
    public void doClearFocus()
    {
        // While the field is not focusable, a tap on it reaches onClick instead of starting edits
        // directly, which routes it back through doRequestFocus and the callback.
        mEtExchangeInput.setFocusable(false);
        mEtExchangeInput.setFocusableInTouchMode(false);
        mEtExchangeInput.clearFocus();

        //失去焦点后,输入法收回
        InputMethodManager imm = (InputMethodManager) FContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // Uses the field's window token, so this only hides the keyboard while the field is
            // attached to a window.
            imm.hideSoftInputFromWindow(mEtExchangeInput.getWindowToken(), 0);
        }

        //恢复背景
        FViewUtil.setBackgroundResource(mLlExchangeInput, R.drawable.user_profit_exchange_normal);
        //隐藏对号icon
        FViewUtil.setVisibleOrGone(mIvExchangeCheck, false);
    }

    /**
     * 输入框文字清空
     */
    public void clearInput()
    {
        // Also fires the relayed watcher with empty text.
        mEtExchangeInput.setText("");
    }

    /**
     * 比例文字
     *
     * @param text
     */
    public void setRateText(CharSequence text)
    {
        FViewBinder.setTextViewVisibleOrGone(mTvExchangeRate, text);
    }

    public void setFormatStr(String mFormatStr)
    {
        this.mFormatStr = mFormatStr;
    }

    /**
     * 设置币种名称
     *
     * @param name
     */
    public void setCurrencyName(String name)
    {
        mCurrencyName = name;
    }

    /**
     * 设置输入部分的提示
     *
     * @param hint
     */
    public void setInputHint(CharSequence hint)
    {
        mEtExchangeInput.setHint(hint);
    }

    /**
     * 设置输入部分的左侧图标
     *
     * @param resId
     */
    public void setInputDrawable(int resId)
    {
        mIvExchangeDrawable.setImageResource(resId);
    }

    /**
     * 设置底部的数量
     *
     * @param count
     */
    public void setCountText(long count)
    {
        // Example: count 120 with format "%d %s" and currency name "gems" gives "120 gems"; with
        // no format set, the resource string gets the same two arguments.
        String strCount;
        if (TextUtils.isEmpty(mFormatStr))
        {
            strCount = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result),
                    count, mCurrencyName);
        } else
        {
            strCount = String.format(mFormatStr, count, mCurrencyName);
        }

        FViewBinder.setTextView(mTvExchangeCount, strCount, strCount);
    }

    /**
     * Truncates through longValue, so 12.9 shows as 12; a null number throws NullPointerException.
     */
    public void setCountText(Number number)
    {
        String strCount;
        if (TextUtils.isEmpty(mFormatStr))
        {
            strCount = String.format(getResources().getString(R.string.live_user_profit_exchange_custom_result),
                    number.longValue(), mCurrencyName);
        } else
        {
            strCount = String.format(mFormatStr, number.longValue(), mCurrencyName);
        }

        FViewBinder.setTextView(mTvExchangeCount, strCount, strCount);
    }

    //////////监听////////
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Focus is taken before the callback runs, so the callback already sees the field focused
        // and the keyboard requested.
        if (id == R.id.ll_exchange_input || id == R.id.iv_exchange_drawable || id == R.id.et_exchange_input)
        {
            doRequestFocus();
            getCallback().onEditTextOnClick();
        }
    }

    /**
     * This and the next two overrides forward to mTextWatcher only when one is set; otherwise
     * changes are ignored.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if (mTextWatcher != null)
        {
            mTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (mTextWatcher != null)
        {
            mTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (mTextWatcher != null)
        {
            mTextWatcher.afterTextChanged(s);
        }
    }

    //////////接口////////
    public interface EditTextOnClickCallback
    {
        /**
         * Called after each click on the input area, once focus has been requested.
         */
        void onEditTextOnClick();
    }
}
