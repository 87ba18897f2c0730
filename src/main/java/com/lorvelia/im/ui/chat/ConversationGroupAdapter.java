/*
 * Binds a list of ConfigBundle entries as coloured cards in a RecyclerView, where each card opens
 * either a group chat or a web page. The constructor copies the incoming list, and the size of
 * that copy decides both the card layout and the background. A single entry uses the one-item
 * layout and a long yellow background, while more entries rotate through five short backgrounds.
 * An entry with page index 1 is drawn as a group card with up to three avatars from its tags; on
 * tap it requests an invite code before opening the group conversation. Any other entry shows a
 * link text and opens its cursor in RongWebviewActivity.
 */
package com.lorvelia.im.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.ConfigBundle;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.tools.RongWebviewActivity;
import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupAdapter extends RecyclerView.Adapter<ConversationGroupAdapter.GroupViewHolder>{
    private Context context;
    private List<ConfigBundle> groups;
    /**
     * Indexed by position modulo 5, so the card colours repeat every five rows; the array must
     * keep five entries to match that modulo.
     */
    private final int[] backgroundColors={
            R.drawable.short_yellow,
            R.drawable.short_green,
            R.drawable.short_lightblue,
            R.drawable.short_purple,
            R.drawable.short_blue,
    };

    public ConversationGroupAdapter(Context context, List<ConfigBundle> groups){
        this.context = context;
        // Copied, so later changes to the caller's list never reach this adapter or getItemCount.
        this.groups = new ArrayList<>(groups);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        // viewType is not consulted; the layout depends on the size of the whole list, which is
        // fixed after construction.
        if (groups.size() == 1){
            convertView = LayoutInflater.from(context).inflate(R.layout.rc_onlyone_item_group,parent,false);
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.rc_item_group,parent,false);
        }
        return new GroupViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final ConfigBundle group = groups.get(position);
        holder.titleView.setText(group.getKeyword());

        // Page index 1 marks a group entry: its sort field is the join text and its tags hold
        // avatar URLs. Every other value is treated as a web link whose sort field is the link
        // text.
        if(group.getPageIndex() == 1){
            holder.gotoIcon.setVisibility(View.VISIBLE);
            holder.gotoH5Text.setVisibility(View.GONE);
            holder.gotoGroupLayout.setVisibility(View.VISIBLE);
            holder.gotoGroupText.setVisibility(View.VISIBLE);
            holder.gotoGroupText.setText(group.getSortField());
            List<String> tags = group.getTags();
            if (group.getTags() != null){
                // At most three avatars are filled, because the holder has exactly three slots;
                // extra tags are ignored.
                for(int i=0;i < group.getTags().size() && i < holder.avatars.length;i ++){
                    holder.avatars[i].setAvatar(tags.get(i), R.drawable.default_avator);
                }
            }
            // Slots past the tags are emptied, so a recycled card shows no avatar of another.
            for(int i = tags == null ? 0 : tags.size();i < holder.avatars.length;i ++){
                holder.avatars[i].setImageDrawable(null);
            }
        }else{
            holder.gotoIcon.setVisibility(View.GONE);
            holder.gotoH5Text.setVisibility(View.VISIBLE);
            holder.gotoGroupLayout.setVisibility(View.GONE);
            holder.gotoGroupText.setVisibility(View.GONE);
            holder.gotoH5Text.setText(group.getSortField()+" >");
        }
        if(groups.size() == 1){
            holder.itemLayout.setBackgroundResource(R.drawable.long_yellow);
        }else{
            // For example, position 7 gives 7 % 5 = 2, which selects the light-blue background.
            holder.itemLayout.setBackgroundResource(backgroundColors[position%5]);
        }

        // The listener captures this bind's entry and position, so it is replaced each time a
        // recycled holder is bound again.
        holder.itemLayout.setOnClickListener(view -> handleItemClick(group,position,view));

    }

    private void handleItemClick(ConfigBundle group,int position,View iview)
    {
        if(group.getPageIndex() == 1){
            //群聊，获取inviteCode
            TGroupRepositoryImpl.getInstance().getInviteCode(group.getCursor()).subscribe(new BaseObserver() {
                @Override
                public void handleResult(Object o) {
                    openGroupChat((String) o);
                }

                @Override
                public void handleError(String message) {
                    ToastUtils.showToast(message);
                }

                public void openGroupChat(String inviteCode) {
                    // Opens the conversation using the entry's cursor as the group id and its
                    // keyword as the title, then asks the repository to fetch that group.
                    IMRouter.openGroupConversation(context,group.getCursor(),group.getKeyword(),null);
                    TGroupRepositoryImpl.getInstance().fetchGroup(group.getCursor(),true,2).subscribe(new BaseObserver<TGroup>() {
                        @Override
                        public void handleResult(TGroup tGroup) {
                        }
                    });
                }
            });
        }else{
            Intent intent = new Intent(context, RongWebviewActivity.class);
            intent.setPackage(context.getPackageName());
            // For link entries, the cursor field holds the page URL passed to the web view.
            intent.putExtra("url", groups.get(position).getCursor());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }


    /**
     * Caches the card's views; the three avatar slots are looked up from the layout in order.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        RelativeLayout gotoGroupLayout;
        TextView gotoGroupText;
        TextView gotoH5Text;
        AsyncImageView[] avatars = new AsyncImageView[3];
        TextView gotoIcon;
        RelativeLayout itemLayout;
        public GroupViewHolder(View convertView) {
            super(convertView);
            itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_group_item);
            titleView = (TextView) convertView.findViewById(R.id.group_item_title);
            gotoGroupLayout = (RelativeLayout) convertView.findViewById(R.id.rl_goto_group);
            gotoGroupText = (TextView)convertView.findViewById(R.id.tv_goto_group);
            gotoH5Text = (TextView)convertView.findViewById(R.id.tv_goto_h5);
            gotoIcon = (TextView)convertView.findViewById(R.id.icon_goto);
            avatars[0] = (AsyncImageView) convertView.findViewById(R.id.item_avatar1);
            avatars[1] = (AsyncImageView) convertView.findViewById(R.id.item_avatar2);
            avatars[2] = (AsyncImageView) convertView.findViewById(R.id.item_avatar3);
        }
    }
}
