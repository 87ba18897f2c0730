/*
 * Customizes each group row in the conversation list. The group is read synchronously from
 * TGroupRepository by the conversation target id. When it is not found, the row keeps the parent
 * provider's rendering. Otherwise the parent binds first, and the group type then decides the
 * default avatar, the title, the icon and the type or subtitle label.
 */
package com.lorvelia.im.custom;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorvelia.im.R;
import com.lorvelia.im.base.TIMConstant;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.GroupConversationProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "group")
public class MyGroupConversationProvider extends GroupConversationProvider {
    @Override
    public void bindView(View view, int position, UIConversation uiConversation) {
        // The cast relies on the parent having tagged the row with PrivateConversationProvider's
        // ViewHolder.
        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) view.getTag();
        TGroup group = TGroupRepository.getInstance().getGroupSync(uiConversation.getConversationTargetId());
        if (null != group) {

            if (group.getGroupType() == TIMConstant.GroupType.TYPE_EXPERT
                    || group.getGroupType() == TIMConstant.GroupType.TYPE_MANAGE_SERVICE) {
                // Content is rebuilt before super.bindView, so the parent renders the refreshed
                // content for TYPE_EXPERT and TYPE_MANAGE_SERVICE groups.
                uiConversation.buildContent();;
            }
        }
        super.bindView(view,position,uiConversation);
        if (null != group) {
            uiConversation.setDefRes(TGroupHelper.getDefaultAvatarByGroup(group.getGroupType()));

            switch (group.getGroupType()) {
                case TIMConstant.GroupType.TYPE_EXPERT: {
                    // On the owner client the title is fixed. On other clients the group owner's
                    // avatar and name are shown, and the parent's title stays if no owner is
                    // found.
                    if (TGroupHelper.isOwnerClient()) {
                        holder.title.setText("专家在线");
                    } else {
                        TGroupMember ownerMember = group.findOwner();
                        if (ownerMember != null) {
                            uiConversation.setIconUrl(Uri.parse(ownerMember.getAccountUrl()));
                            holder.title.setText(ownerMember.getAccountName());
                        }
                    }
                }
                break;
                case TIMConstant.GroupType.TYPE_MANAGE_SERVICE: {
                    // Owner clients see the group name. Other clients see the owner's avatar and
                    // name, plus the 咨询 type label made visible.
                    if (TGroupHelper.isOwnerClient()) {
                        holder.title.setText(group.getName());
                    } else {
                        TGroupMember ownerMember = group.findOwner();
                        if (ownerMember != null) {
                            uiConversation.setIconUrl(Uri.parse(ownerMember.getAccountUrl()));
                            holder.title.setText(ownerMember.getAccountName());
                        }

                        holder.type.setText("咨询");
                        holder.type.setVisibility(View.VISIBLE);
                    }
                }
                break;
                // Material groups keep exactly what the parent bound.
                case TIMConstant.GroupType.TYPE_MATERIAL:

                    break;
                case TIMConstant.GroupType.TYPE_THEME: {
                    String themeName = TGroupHelper.getGroupTheme(group).getThemeName();
                    // With a theme name, the title width is capped at 150 dp to leave room for the
                    // grey subtitle; without one, nothing changes.
                    if (!TextUtils.isEmpty(themeName)) {

                        holder.title.setMaxWidth(DimenUtils.dp2px(150));
                        holder.subTitle.setText(themeName);
                        holder.subTitle.setTextColor(0xFF999999);
                        holder.subTitle.setBackgroundResource(R.drawable.rc_shape_r8_f3f4f5);
                        holder.subTitle.setVisibility(View.VISIBLE);
                    }
                }
                break;
                // Every other type, including normal groups, shows the type label text from
                // TGroupHelper.getGroupType.
                default:
                    holder.type.setVisibility(View.VISIBLE);
                    holder.type.setText(TGroupHelper.getGroupType(group));
                    break;

            }

        }

    }
}
