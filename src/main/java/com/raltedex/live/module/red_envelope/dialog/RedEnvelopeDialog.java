/*
 * Shows one red-envelope dialog whose content area, fl_content, swaps between send, countdown,
 * open and record views. Each static entry point builds a new dialog with its own random UUID and
 * passes that UUID to every content view it creates. Events posted on FEventBus carrying that UUID
 * then move the dialog forward: countdown over switches to open, an open result switches to
 * record, and send success closes it. showDialog registers the dialog with
 * RedEnvelopeDialogManager, and onDismiss removes it and, for a send dialog, posts SEND_DISMISS.
 */
package com.raltedex.live.module.red_envelope.dialog;

import android.app.Activity;
import android.widget.FrameLayout;

import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.appview.CountDownView;
import com.raltedex.live.module.red_envelope.appview.OpenView;
import com.raltedex.live.module.red_envelope.appview.RedEnvelopeRecordView;
import com.raltedex.live.module.red_envelope.appview.RedEnvelopeSendView;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.log.RedEnvelopeLogger;
import com.raltedex.live.module.red_envelope.manager.RedEnvelopeDialogManager;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.lib.utils.FViewUtil;

/**
 * 红包对话框
 */
public class RedEnvelopeDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements com.sd.lib.dialoger.FDialogerControl.DismissCallback
{
    /**
     * Fixed at construction and used in three places: as the key in RedEnvelopeDialogManager, as
     * the id handed to each content view, and as the filter in the event listener. Because of that
     * filter, events raised by one dialog's views never change another dialog.
     */
    private final String UUID; // 唯一标识
    /**
     * Updated by every showContent call; the show and dismiss log lines and the SEND check in
     * onDismiss all read the last value set.
     */
    private RedEnvelopeOperateType mType;// 操作类型
    private FrameLayout fl_content;

    /**
     * Each content view is built on first use and then kept, so switching back to a type reuses
     * the same view and only calls setParams again.
     */
    private RedEnvelopeSendView mSendView;    // 发红包
    private RedEnvelopeRecordView mRecordView; // 抽奖记录
    private CountDownView mCountDownView; // 倒计时
    private OpenView mOpenView; // 拆红包

    public static void showSend(Activity activity, LiveRoomRedEnvelopeModel param)
    {
        RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
        dialog.showContent(RedEnvelopeOperateType.SEND, param);
        dialog.showDialog();

        // Posted after showDialog, with a null model and this dialog's UUID, so listeners can
        // match later events for this send dialog.
        com.sd.lib.eventbus.FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.SEND_SHOW, null, dialog.getUUID()));
    }

    public static void showOpen(Activity activity, LiveRoomRedEnvelopeModel param)
    {
        RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
        dialog.showContent(RedEnvelopeOperateType.OPEN, param);
        dialog.showDialog();
    }

    public static void showCountDownOrOpen(Activity activity, LiveRoomRedEnvelopeModel param)
    {
        boolean showLucky = false;
        // Seconds until the envelope opens: start time in seconds minus current epoch seconds. For
        // example, a start of 1000 with a current time of 990 gives 10, so a type-1 envelope gets
        // the countdown. A gap of 0 or less, or any other time type, goes straight to showOpen. An
        // empty start time reads as 0, which gives a negative gap.
        final long dif = param.getRed_start_time() - System.currentTimeMillis() / 1000;
        if (param.getRed_time_type() == 1 && dif > 0)
        {
            showLucky = true;
        }

        if (showLucky)
        {
            RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
            dialog.showContent(RedEnvelopeOperateType.COUNT_DOWN, param);
            dialog.showDialog();
        } else
        {
            showOpen(activity, param);
        }
    }

    /**
     * Built in the field initializer, so it registers against getActivity() after super(activity)
     * returns but before the constructor body assigns UUID; UUID is read only later, when an event
     * arrives.
     */
    private final com.sd.lib.eventbus.FEventObserver<RedEnvelopeEvent> mEventListener = new com.sd.lib.eventbus.FEventObserver<RedEnvelopeEvent>()
    {
        @Override
        public void onEvent(RedEnvelopeEvent event)
        {
            // Case-insensitive comparison with this dialog's UUID; events from other dialogs'
            // views return here untouched.
            if (!event.uuid.equalsIgnoreCase(UUID))
            {
                return;
            }

            switch (event.type)
            {
                case SEND_SUCCESS:
                    closeDialog();
                    break;
                // The dialog stays open and only its content changes, using the model carried by
                // the event; RECORD is reached in the same way on WATCH_OPEN_RESULT.
                case COUNT_DOWN_OVER:
                    showContent(RedEnvelopeOperateType.OPEN, event.model);
                    break;
                case WATCH_OPEN_RESULT:
                    showContent(RedEnvelopeOperateType.RECORD, event.model);
                    break;
                default:
                    break;
            }
        }
    }.register(getActivity());

    public RedEnvelopeDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_red_envelope);
        UUID = java.util.UUID.randomUUID().toString();
        // This dialog is its own dismiss callback; its onDismiss override below does the dismiss logging
        // and deregistration.
        setDismissCallback(this);
        // fl_content must be found here, before any showContent call, because showContent replaces
        // views inside it.
        findViews();
    }

    public String getUUID()
    {
        return UUID;
    }

    @Override
    public void showDialog()
    {
        // Logging errors are caught so they never stop super.showDialog() and the manager registration
        // below.
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append("RedEnvelopeDialog show!")
                    .append("\t mType =").append(mType)
                    .append("\t mUUID = ").append(UUID);
            com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info(sb.toString());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        super.showDialog();
        // Registered after super.showDialog() so dismissAll in the manager can reach it; onDismiss removes it
        // again.
        RedEnvelopeDialogManager.getInstance().add(this);
    }

    @Override
    public void onDismiss(com.sd.lib.dialoger.FDialogerControl dialog)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append("RedEnvelopeDialog dismiss!")
                    .append("\t mType =").append(mType)
                    .append("\t mUUID = ").append(UUID);
            com.sd.lib.log.FLogger.get(RedEnvelopeLogger.class).info(sb.toString());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        RedEnvelopeDialogManager.getInstance().remove(this);
        if (mType == RedEnvelopeOperateType.SEND)
        {
            com.sd.lib.eventbus.FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.SEND_DISMISS, null, UUID));
        }
    }

    private void findViews()
    {
        fl_content = (FrameLayout) findView(R.id.fl_content);
    }

    /**
     * An unlisted type still updates mType but leaves the current content in place. Each branch
     * creates or reuses the matching view and feeds it param before swapping it in.
     */
    public void showContent(RedEnvelopeOperateType type, LiveRoomRedEnvelopeModel param)
    {
        mType = type;

        switch (mType)
        {
            case SEND:
                FViewUtil.replaceView(fl_content, getSendView(param));
                break;
            case RECORD:
                FViewUtil.replaceView(fl_content, getRecordView(param));
                break;
            case COUNT_DOWN:
                FViewUtil.replaceView(fl_content, getCountDownView(param));
                break;
            case OPEN:
                FViewUtil.replaceView(fl_content, getOpenView(param));
                break;
            default:
                break;
        }
    }

    private RedEnvelopeSendView getSendView(LiveRoomRedEnvelopeModel param)
    {
        if (mSendView == null)
        {
            mSendView = new RedEnvelopeSendView(getActivity(), null, UUID);
        }
        mSendView.setParams(param);
        return mSendView;
    }

    private RedEnvelopeRecordView getRecordView(LiveRoomRedEnvelopeModel param)
    {
        if (mRecordView == null)
        {
            mRecordView = new RedEnvelopeRecordView(getActivity(), null, UUID);
        }
        mRecordView.setParams(param);
        return mRecordView;
    }

    private CountDownView getCountDownView(LiveRoomRedEnvelopeModel param)
    {
        if (mCountDownView == null)
        {
            mCountDownView = new CountDownView(getActivity(), null, UUID);
        }
        mCountDownView.setParams(param);
        return mCountDownView;
    }

    private OpenView getOpenView(LiveRoomRedEnvelopeModel param)
    {
        if (mOpenView == null)
        {
            mOpenView = new OpenView(getActivity(), null, UUID);
        }
        mOpenView.setParams(param);
        return mOpenView;
    }
}
