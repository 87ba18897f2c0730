/*
 * Customizes group rows in the conversation list, using the locally stored TGroup for each target
 * id. When the group is known, its status picks the default icon and decides how the title,
 * subtitle and type label are overwritten after the SDK's own binding. Unknown groups keep the
 * SDK's default row.
 */
package com.lorvelia.im.custom;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.GroupConversationProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "group")
public class GroupConversationItemProvider extends GroupConversationProvider {

    @Override
    public void bindView(View v, int position, UIConversation data) {
        // The tag is taken to be the private-conversation ViewHolder, whose title, subTitle and
        // type views are used below.
        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) v.getTag();
        TGroup tGroup = TGroupRepositoryImpl.getInstance().getGroup(data.getConversationTargetId());
        if (tGroup != null) {
            // Statuses 3 and 7 rebuild the conversation content before super.bindView, so the SDK
            // binding works from the rebuilt content.
            if (tGroup.getStatus() == 3 || tGroup.getStatus() == 7) {
                data.buildContent();
            }
        }
        super.bindView(v, position, data);
        if (tGroup != null) {//设置群类型图标
            data.setDefRes(GroupRoleConfig.groupTypeIcon(tGroup.getStatus()));
            //设置群名称、头像
            switch (tGroup.getStatus()) {
                case 7:
                    // Under isCurrentTo8to, the group's own name is shown. Otherwise the row shows
                    // the owner's avatar and real name when an owner is found, plus the 咨询 type
                    // label, which appears even without an owner.
                    if (GroupRoleConfig.isCurrentTo8to()) {
                        holder.title.setText(tGroup.getGroupName());
                    } else {
                        TGroupMember creator = tGroup.findOwner();
                        if (creator != null) {
                            data.setIconUrl(Uri.parse(creator.getAvatarUrl()));
                            holder.title.setText(creator.getRealName());
                        }
                        holder.type.setText("咨询");
                        holder.type.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (GroupRoleConfig.isCurrentTo8to()) {
                        // Status 3 differs from 7: it uses a fixed title under isCurrentTo8to and
                        // sets no type label otherwise.
                        holder.title.setText("专家在线");
                    } else {
                        TGroupMember creator = tGroup.findOwner();
                        if (creator != null) {
                            data.setIconUrl(Uri.parse(creator.getAvatarUrl()));
                            holder.title.setText(creator.getRealName());
                        }
                    }
                    break;
                case 10:
                    String stateStr = GroupRoleConfig.parseGroupConfig(tGroup).getLabel();
                    // An empty label leaves the subtitle as the SDK bound it. A non-empty one caps
                    // the title at 150dp so that both fit on the line.
                    if (!TextUtils.isEmpty(stateStr)) {
                        holder.title.setMaxWidth(DimenUtils.dp2px(150));
                        holder.subTitle.setText(stateStr);
                        holder.subTitle.setTextColor(0xff999999);
                        holder.subTitle.setBackgroundResource(R.drawable.rc_shape_r8_f3f4f5);
                        holder.subTitle.setVisibility(View.VISIBLE);
                    }
                    break;
                // Status 8 keeps only the icon set above.
                case 8:
                    break;
                default:
                    // Any other status shows the type label with the description GroupRoleConfig
                    // derives from the group.
                    holder.type.setVisibility(View.VISIBLE);
                    holder.type.setText(GroupRoleConfig.groupTypeDesc(tGroup));
                    break;
            }
        }
    }
}
