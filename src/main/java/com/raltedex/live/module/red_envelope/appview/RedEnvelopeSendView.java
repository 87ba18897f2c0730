/*
 * Form for creating a red envelope: a lucky-or-other type choice, amount, count, message and an
 * open-type switch. For the non-lucky type, a text watcher writes the computed total onto the send
 * button. A send click checks the inputs, fills in a default message if none was typed, and posts
 * the request through saveRedEnvelope. The outcome is reported to the api2 RedEnvelopeApi
 * instance, and a success also posts a SEND_SUCCESS event on FEventBus. setParams must have been
 * called before a send, since it supplies roomId2 and the params used in the request and the
 * event.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.api.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.utils.KeyboardUtils;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * 发送红包
 */
public class RedEnvelopeSendView extends RedEnvelopeBaseView implements RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener
{
    private RadioGroup typeGroup;
    private RadioButton luckyRadio;

    private TextView amountNameText;
    private EditText amountEdit;
    private TextView amountUnitText;
    private EditText countEdit;

    private EditText contentEdit;
    private Switch openTypeSwitch;

    private Button sendButton;

    /**
     * Room id taken from the params and used for the save request; the event posted after success
     * uses the inherited roomId instead.
     */
    private String roomId2;
    private TextView totalText;

    public RedEnvelopeSendView(Context context, AttributeSet attrs, String roomId)
    {
        super(context, attrs, roomId);
        // Needs the view fields already assigned by initViews, otherwise the listener calls below
        // would hit null views.
        bindListeners();
    }

    @Override
    protected void initViews()
    {
        typeGroup = (RadioGroup) findViewById(R.id.rg_type);
        luckyRadio = (RadioButton) findViewById(R.id.rb_type_lucky);
        amountNameText = (TextView) findViewById(R.id.tv_amount_name);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        amountUnitText = (TextView) findViewById(R.id.tv_amount_unit);
        countEdit = (EditText) findViewById(R.id.et_count);
        contentEdit = (EditText) findViewById(R.id.et_content);
        openTypeSwitch = (Switch) findViewById(R.id.view_open_type);
        sendButton = (Button) findViewById(R.id.btn_send);
        totalText = (TextView) findViewById(R.id.tv_total);

        UserModel user = UserInfoSource.DEFAULT.getLocalUser();
        if (user != null)
        {
            // Shows the local user's diamond count at layout time; nothing shown here updates it
            // afterwards.
            totalText.setText(user.getDiamonds() + "");
        }

    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_send;
    }

    @Override
    protected RedEnvelopeOperateType getOperateType()
    {
        return RedEnvelopeOperateType.SEND;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel params)
    {
        super.setParams(params);
        roomId2 = this.params.getRoom_id();

        String switchText = this.params.getRed_left_time();
        // The switch's on-state label shows the remaining-time text from the params.
        openTypeSwitch.setTextOn(switchText);

        String unit = this.params.getRed_diamonds_name();
        amountUnitText.setText(unit);

        // getRed_content supplies the maximum number of characters the message field accepts.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.params.getRed_content())});
    }

    private void bindListeners()
    {
        typeGroup.setOnCheckedChangeListener(this);

        amountEdit.setOnEditorActionListener(this);
        countEdit.setOnEditorActionListener(this);

        sendButton.setOnClickListener(this);

        amountEdit.addTextChangedListener(amountWatcher);
        countEdit.addTextChangedListener(amountWatcher);
    }

    /**
     * A field initializer runs after the super constructor returns and before the constructor
     * body, so the watcher exists by the time bindListeners registers it.
     */
    private TextWatcher amountWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            //拼手气不计算总额
            if (typeGroup.getCheckedRadioButtonId() == luckyRadio.getId())
            {
                return;
            }

            String amountText = getTrimmedText(amountEdit);
            String countText = getTrimmedText(countEdit);
            if (TextUtils.isEmpty(amountText) || TextUtils.isEmpty(countText))
            {
                sendButton.setText(R.string.red_envelope_send_btn_text);
            } else
            {
                SpannableStringBuilder totalAmountBuilder = new SpannableStringBuilder();
                totalAmountBuilder.append(getResources().getString(R.string.red_envelope_send_btn_text)).append("  ");

                // Example: amount "20" and count "5" give 100, shown after the send text and two
                // spaces as the formatted total with the unit name.
                long total = Long.valueOf(amountText) * Long.valueOf(countText);
                String s1 = getResources().getString(R.string.red_envelope_average_type_total_amount, total,
                        params.getRed_diamonds_name());
                SpannableString s2 = new SpannableString(s1);
                // Only the appended total part is drawn at 0.78 of the normal size; the send text
                // keeps full size.
                s2.setSpan(new RelativeSizeSpan(0.78f), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalAmountBuilder.append(s2);
                sendButton.setText(totalAmountBuilder);
            }
        }
    };

    private String getTrimmedText(EditText et)
    {
        return et.getText().toString().trim();
    }

    private void onSendClick()
    {
        String amountText = getTrimmedText(amountEdit);
        if (TextUtils.isEmpty(amountText))
        {
            //通知失败
            com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.onResult(false, "");
            // The failure is reported with an empty string because no amount was entered; the hint
            // names the current amount label, single or total.
            String hintString = getResources().getString(R.string.red_envelope_amount_warn, amountNameText.getText());
            InteractionToast.showMessage(hintString);
            return;
        }
        String countText = getTrimmedText(countEdit);
        if (TextUtils.isEmpty(countText))
        {
            //通知失败
            com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.onResult(false, amountText);
            // This failure report carries the amount text, since the amount was present and only
            // the count was missing.
            String hintString = getResources().getString(R.string.red_envelope_count_warn);
            InteractionToast.showMessage(hintString);
            return;
        }

        String content = getTrimmedText(contentEdit);
        if (TextUtils.isEmpty(content))
        {
            // An empty message is replaced by the hint string, so the request never carries an
            // empty memo.
            content = getResources().getString(R.string.red_envelope_content_hint);
        }

        long amount = Long.valueOf(amountText);
        long count = Long.valueOf(countText);
        sendRequest(amount, count, content);
    }

    private void sendRequest(final long amount, final long count, final String content)
    {
        //拼手气红包
        final int typeValue;
        // The lucky type is sent as 0 and every other choice as 1; the same value later decides
        // how the total is computed.
        if (typeGroup.getCheckedRadioButtonId() == luckyRadio.getId())
        {
            typeValue = 0;
        } else
        {
            typeValue = 1;
        }
        // 1 when the switch is on, else 0; it is sent as time_type and later becomes the boolean
        // flag in the success report.
        final int openType = openTypeSwitch.isChecked() ? 1 : 0;

        // The host activity must be a BaseActivity; the progress dialog stays up until one of the
        // callbacks dismisses it.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showProgressDialog("");

        // The entered amount goes into both the amount and oneAmount arguments, and count is sent
        // as the number of envelopes.
        RedEnvelopeApi.saveRedEnvelope(roomId2, count, typeValue, amount, amount, content, openType, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // The dialog is only dismissed while the activity is still alive.
                if (!activity.isFinishing())
                {
                    activity.dismissProgressDialog();
                }

                // A response that is not ok ends here, so neither a success report nor an event is
                // sent.
                if (!getActModel().isOk())
                {
                    return;
                }
                long total = 0;

                // Example: lucky with amount 100 and count 5 gives a total of 100; the other type
                // with amount 20 and count 5 gives 20 × 5 = 100.
                if (typeValue == 0)
                {
                    total = amount;
                } else
                {
                    total = amount * count;
                }
                com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.onResultWithFlag(true, Long.toString(total), openType == 1);

                // Writing the total into params before posting means event receivers see the sent
                // amount in red_diamonds.
                params.setRed_diamonds(String.valueOf(total));
                RedEnvelopeEvent event = new RedEnvelopeEvent(RedEnvelopeEvent.EventType.SEND_SUCCESS, params, roomId);
                FEventBus.getDefault().post(event);
            }

            @Override
            public void onError(Exception error)
            {
                super.onError(error);

                error.printStackTrace();
                // When the activity is finishing, the failure is neither reported nor is the
                // dialog dismissed.
                if (!activity.isFinishing())
                {
                    long total = 0;

                    if (typeValue == 0)
                    {
                        total = amount;
                    } else
                    {
                        total = amount * count;
                    }
                    com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.onResult(false, Long.toString(total));
                    activity.dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == sendButton.getId())
        {
            onSendClick();
        }
    }

    private void onTypeChanged(int type)
    {
        // Clearing the amount fires amountWatcher while the new type is already checked. For the
        // non-lucky type the empty amount resets the button text; for the lucky type the watcher
        // returns early, so the text is reset explicitly below.
        amountEdit.setText("");
        if (type == luckyRadio.getId())
        {
            //拼手气
            amountNameText.setText(R.string.red_envelope_total_amount);
            sendButton.setText(R.string.red_envelope_send_btn_text);
        } else
        {
            amountNameText.setText(R.string.red_envelope_single_amount);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        onTypeChanged(checkedId);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        KeyboardUtils.hideKeyboard(v);
        // A null event comes from an IME action rather than a key press and is always consumed;
        // for key events only Enter is consumed.
        if (event == null)
        {
            return true;
        }
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
