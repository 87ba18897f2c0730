package com.raltedex.live.module.msg.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.im.appview.unread.IMC2CSingleUnreadView;
import com.raltedex.live.module.log.MsgLogger;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.ConversationListModel;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.reqdata.RequestDataTask;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * 会话列表的item
 */
@ASuperViewHolder(layoutName = "msg_item_chat_conversation")
public class ConversationListViewHolder extends FSuperRecyclerViewHolder<ConversationListModel> {

    private ImageView civ_v_icon;
    private ImageView civ_head_image;
    private TextView tv_nick_name;
    private TextView tv_content;
    private TextView tv_time;
    private IMC2CSingleUnreadView view_unread;
    private ImageView iv_global_male;
    private ImageView iv_rank;

    public ConversationListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onCreate() {
        civ_v_icon = (ImageView) findViewById(R.id.civ_v_icon);
        civ_head_image = (ImageView) findViewById(R.id.civ_head_image);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        view_unread = (IMC2CSingleUnreadView) findViewById(R.id.view_unread);
        iv_global_male = (ImageView) findViewById(R.id.iv_global_male);
        iv_rank = (ImageView) findViewById(R.id.iv_rank);

    }

    @Override
    protected void onBindData(int position, final ConversationListModel model) {
        tv_time.setText(model.getTimeFormat());

        tv_content.setText(model.getText());
        view_unread.setPeer(model.getPeer());
        FViewUtil.setSize(view_unread, FResUtil.dp2px(8), FResUtil.dp2px(8));

        tv_nick_name.setText(model.getNick_name());
        iv_global_male.setImageResource(CommonUtils.getImageGender(model.getSex()));
        iv_rank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));

        //加载用户头像
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(civ_head_image);
        Glide.with(FContext.get())
                .load(model.getV_icon())
                .apply(new RequestOptionsDefault())
                .into(civ_v_icon);

        //有请求任务时请求用户信息
        RequestDataTask requestDataTask = model.getRequestDataTask();
        if (requestDataTask != null) {
            requestDataTask.execute(new RequestDataTask.ExecuteCallback() {
                @Override
                public void onSuccess(Object data) {
                    //请求成功后刷新该item
                    FLogger.get(MsgLogger.class).info("request user base info onSuccess:" + model.getPeer());
                    int position = getAdapter().getDataHolder().indexOf(model);
                    getAdapter().notifyItemViewChanged(position);
                }

                @Override
                public void onError(int code, String msg) {
                    FLogger.get(MsgLogger.class).severe("request user base info onError:" + model.getPeer());
                }
            });
        }


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().notifyItemClick(model, itemView);
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getAdapter().notifyItemLongClick(model, itemView);
                return true;
            }
        });

    }


}
