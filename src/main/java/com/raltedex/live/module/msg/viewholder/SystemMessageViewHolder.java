package com.raltedex.live.module.msg.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.im.appview.unread.UnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.SystemMessageBean;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

@ASuperViewHolder(layoutName = "msg_item_chat_system")
public class SystemMessageViewHolder extends FSuperRecyclerViewHolder<SystemMessageBean> {

    private ImageView iv_v_icon;
    private ImageView civ_head_image;
    private TextView tv_nick_name;
    private TextView tv_content;
    private TextView tv_time;
    private UnreadView view_unread;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onCreate() {
        iv_v_icon = (ImageView) findViewById(R.id.iv_v_icon);
        civ_head_image = (ImageView) findViewById(R.id.civ_head_image);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        view_unread = (UnreadView) findViewById(R.id.view_unread);
    }

    @Override
    protected void onBindData(int position, final SystemMessageBean model) {
        String time = FDateUtil.formatDuringFrom(model.getCreate_time());

        tv_time.setText(time);

        tv_content.setText(model.getContent());

        if (model.getHave_read() > 0) {
            view_unread.setVisibility(View.VISIBLE);
        } else {
            view_unread.setVisibility(View.GONE);
        }
        FViewUtil.setSize(view_unread, FResUtil.dp2px(8), FResUtil.dp2px(8));

        tv_nick_name.setText(model.getName());
        //加载用户头像
        Glide.with(FContext.get())
                .load(model.getIcon())
                .apply(new RequestOptionsHeadImage())
                .into(civ_head_image);
        Glide.with(FContext.get())
                .load(model.getSmall_icon())
                .apply(new RequestOptionsDefault())
                .into(iv_v_icon);


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().notifyItemClick(model, itemView);
            }
        });
    }

}
