package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltedex.live.adapter.RedEnvelopeAdapter;
import com.raltedex.live.binding.DialogLiveRedEnvelopeBinding;
import com.raltedex.live.binding.LiveRedEnvelopeBinding;
import com.raltedex.live.binding.LiveRedEnvelopeOpenBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_red_envelopeActModel;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;

/**
 * A red envelope sent in a live room: the sender and the button that opens it; opened, what the
 * user got and who got the rest.
 */
public class LiveRedEnvelopeDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    private final CustomMsgRedEnvelope msg;
    private final DialogLiveRedEnvelopeBinding binding;

    public LiveRedEnvelopeDialog(Activity activity, CustomMsgRedEnvelope msg)
    {
        super(activity);
        this.msg = msg;
        binding = DialogLiveRedEnvelopeBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        showClosed();
    }

    public void showDialog()
    {
        show();
    }

    private void showSender(android.widget.ImageView head, android.widget.TextView name)
    {
        UserModel sender = msg.getSender();
        if (sender != null)
        {
            Glide.with(getContext()).load(sender.getHead_image()).apply(new HeadImageOptions()).into(head);
            name.setText(sender.getNick_name());
        }
    }

    private void showClosed()
    {
        LiveRedEnvelopeBinding closed = LiveRedEnvelopeBinding.inflate(LayoutInflater.from(getContext()), binding.content, false);
        binding.content.removeAllViews();
        binding.content.addView(closed.getRoot());
        showSender(closed.envelopeHead, closed.envelopeName);
        closed.closeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        closed.openRedpacket.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                open();
            }
        });
    }

    private void open()
    {
        CityListApi.requestOpenRedEnvelope(msg.getUser_prop_id(), new EncryptedResponseCallback<App_red_envelopeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    showOpened(getActModel());
                }
            }
        });
    }

    private void showOpened(App_red_envelopeActModel model)
    {
        LiveRedEnvelopeOpenBinding opened = LiveRedEnvelopeOpenBinding.inflate(LayoutInflater.from(getContext()), binding.content, false);
        binding.content.removeAllViews();
        binding.content.addView(opened.getRoot());
        showSender(opened.envelopeOpenHead, opened.envelopeOpenName);
        opened.info.setText(msg.getDesc());
        opened.userRedEnvelope.setText(model.getDiamonds() > 0
                ? "抢到" + model.getDiamonds() + LiveModuleHelper.getDiamondName() : "手慢了，红包派完了");
        RedEnvelopeAdapter adapter = new RedEnvelopeAdapter(getOwnerActivity());
        adapter.getDataHolder().setData(model.getList());
        opened.redList.setAdapter(adapter);
        opened.openCloseLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }
}
