/*
 * Shows the header of a user's home page: avatar with an optional badge, live state, follow and
 * chat buttons, profile text, counts and a contribution strip. It routes taps to the matching
 * screens. bindModel fills every view from the home model and stores the user id, head image URL,
 * store URL and live room in fields. The click handlers later read those fields, so they depend on
 * bindModel having run. Follow toggling goes through CityListApi, and on an OK reply the new state
 * is reported to the Callback and the follow button is redrawn.
 */
package com.raltedex.live.appview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.activity.LiveMyFocusActivity;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.PhotoViewActivity;
import com.raltedex.live.appview.userhome.SVUserHomeContributionListView;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;

import java.util.ArrayList;

public class SVUserHomeInfoView extends LegacyView
{
    private FrameLayout headFrame;
    private CircleImageView headImage;
    private CircleImageView headTagImage; // 大V认证标签
    private TextView stateText;

    private LinearLayout focusLayout;
    private TextView focusText;

    private LinearLayout chatLayout;

    private TextView nameText;
    private TextView idText;

    private SVUserHomeContributionListView contributionView;

    private LinearLayout storeLayout;

    private TextView signText;
    private TextView authText;      // 认证
    private TextView ageText;
    private TextView nationalityText; // 地址
    private TextView jobText;       // 职业
    private ImageView vipImage;
    private ImageView levelImage;

    private TextView praisedCountText;
    private TextView focusCountText;
    private TextView fansCountText;

    private TextView giveAwayText;

    private LinearLayout praisedUserLayout;
    private LinearLayout focusUserLayout;
    private LinearLayout fansUserLayout;

    /**
     * Set by bindModel; passed as extra_user_id to each screen opened from here and to the follow
     * request.
     */
    private String userId;
    private String headImageUrl;
    private String storeUrl;

    /**
     * Assigned only when bindModel runs for another user whose model carries a video; while set, a
     * tap on the head enters that room instead of opening the photo.
     */
    private LiveRoomModel liveRoom;

    private Callback callback;

    public SVUserHomeInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        setContentView(R.layout.sv_view_home_info);
        findViews();
    }

    private void findViews()
    {
        headFrame = (FrameLayout) findViewById(R.id.fl_head);
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        headTagImage = (CircleImageView) findViewById(R.id.iv_head_tag);

        stateText = (TextView) findViewById(R.id.tv_state);

        focusText = (TextView) findViewById(R.id.tv_focus);
        focusLayout = (LinearLayout) findViewById(R.id.ll_focus);

        chatLayout = (LinearLayout) findViewById(R.id.ll_chat);

        nameText = (TextView) findViewById(R.id.tv_name);
        idText = (TextView) findViewById(R.id.tv_id);

        contributionView = (SVUserHomeContributionListView) findViewById(R.id.view_contribution);
        storeLayout = (LinearLayout) findViewById(R.id.ll_store);

        ageText = (TextView) findViewById(R.id.tv_age);
        nationalityText = (TextView) findViewById(R.id.tv_nationality);
        jobText = (TextView) findViewById(R.id.tv_job);
        vipImage = (ImageView) findViewById(R.id.iv_vip);
        levelImage = (ImageView) findViewById(R.id.iv_level);

        signText = (TextView) findViewById(R.id.tv_sign);
        authText = (TextView) findViewById(R.id.tv_auth);

        praisedCountText = (TextView) findViewById(R.id.tv_praised_count);
        focusCountText = (TextView) findViewById(R.id.tv_focus_count);
        fansCountText = (TextView) findViewById(R.id.tv_fans_count);

        praisedUserLayout = (LinearLayout) findViewById(R.id.ll_praised_user);
        focusUserLayout = (LinearLayout) findViewById(R.id.ll_focus_user);
        fansUserLayout = (LinearLayout) findViewById(R.id.ll_fans_user);

        giveAwayText = (TextView) findViewById(R.id.tv_give_away);
        // The view itself handles clicks for all eight targets, and onClick dispatches by
        // reference.
        headFrame.setOnClickListener(this);
        focusLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        contributionView.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        fansUserLayout.setOnClickListener(this);
        focusUserLayout.setOnClickListener(this);
        praisedUserLayout.setOnClickListener(this);
    }

    /**
     * 绑定UserHome的model数据到界面显示
     */

    @SuppressLint("")
    public void bindModel(App_user_homeActModel model, boolean isSelf)
    {
        // A model without a user leaves every view untouched, since everything below reads from
        // it.
        UserModel user = model.getUser();
        LiveRoomModel roomModel = model.getVideo();
        if (user == null)
        {
            return;
        }

        this.userId = user.getUser_id();
        this.headImageUrl = user.getHead_image();
        this.storeUrl = user.getTwo_level_store();
        ImageLoader.loadHeadImage(headImageUrl).into(headImage);

        // The badge image is shown only when the user has a non-empty V icon URL.
        if (!TextUtils.isEmpty(user.getV_icon()))
        {
            headTagImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(user.getV_icon()).into(headTagImage);
        } else
        {
            headTagImage.setVisibility(View.GONE);
        }
        setHasFollow(model.getHas_focus());
        nameText.setText(user.getNick_name());
        // String concatenation turns the show id into text.
        idText.setText("" + user.getShowId());
        contributionView.bindContribution(user.getMy_contribution_msg(), model.getCuser_list());

        // An is_show_shop value of 1 shows the store entry; any other value hides it.
        if (user.getIs_show_shop() == 1)
        {
            storeLayout.setVisibility(View.VISIBLE);
        } else
        {
            storeLayout.setVisibility(View.GONE);
        }

        // Falls back to the given default text when the signature is empty.
        FViewBinder.setTextView(signText, user.getSignature(), "TA好像忘记写签名了");
        ageText.setText(user.getAge());
        // The sex icon goes on the left of the age text, and the other three positions are
        // cleared.
        ageText.setCompoundDrawablesWithIntrinsicBounds(getSexIcon(user.getSex()), 0, 0, 0);
        FViewBinder.setTextView(nationalityText, user.getCity(), "");
        jobText.setText(user.getJob());
        if (user.getIs_vip() == 1)
        {
            //如果是vip则显示vip图标
            vipImage.setVisibility(View.VISIBLE);
        } else
        {
            //如果是普通会员则不显示vip图标
            vipImage.setVisibility(View.GONE);
        }

        levelImage.setImageResource(ExpressionUtils.getRankResId(user.getUser_level()));

        if (!TextUtils.isEmpty(user.getV_explain()))
        {
            authText.setVisibility(View.VISIBLE);
            authText.setText("" + user.getV_explain());
        } else
        {
            authText.setVisibility(View.GONE);
        }

        praisedCountText.setText(user.getDigg_count());
        focusCountText.setText(user.getN_focus_count());
        fansCountText.setText(user.getN_fans_count());

        giveAwayText.setText(user.getN_use_diamonds());
        // For other users, the live-state label is shown when a room exists and hidden otherwise.
        // For live_in values other than 1 and 3, it keeps whatever text it already had. For the
        // user's own page, the follow button is made invisible but keeps its space.
        if (!isSelf)
        {
            if (roomModel != null)
            {
                liveRoom = roomModel;
                FViewUtil.setVisibility(stateText, View.VISIBLE);
                if (roomModel.getLive_in() == 1)
                {
                    stateText.setText("");
                } else if (roomModel.getLive_in() == 3)
                {
                    stateText.setText("");
                }
            } else
            {
                FViewUtil.setVisibility(stateText, View.GONE);
            }
        } else
        {
            focusLayout.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * A value of 1 maps to the male icon and 2 to the female icon; any other value, for example 0,
     * falls back to the male icon.
     */
    private int getSexIcon(int sex)
    {
        int resId;
        switch (sex)
        {
            case 1:
                resId = R.drawable.ic_home_male;
                break;
            case 2:
                resId = R.drawable.ic_home_female;
                break;
            default:
                resId = R.drawable.ic_home_male;
                break;
        }
        return resId;
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first for every view before the dispatch below.
        super.onClick(v);
        if (v == headFrame)
        {
            openHeadImage();
        } else if (v == focusLayout)
        {
            toggleFollow();
        } else if (v == chatLayout)
        {
            openChat();
        } else if (v == contributionView)
        {
            openFansList();
        } else if (v == storeLayout)
        {
            openStore();
        } else if (v == praisedUserLayout)
        {

        } else if (v == focusUserLayout)
        {
            // The focus-count area opens openFollowList and the fans area opens openFocusList;
            // both pass the stored user id.
            openFollowList();
        } else if (v == fansUserLayout)
        {
            openFocusList();
        }
    }

    private void openStore()
    {
        // Does nothing when the user has no store URL.
        if (!TextUtils.isEmpty(storeUrl))
        {
            LiveWebViewActivity.start(getActivity(), storeUrl, false, false, "");
        }
    }


    /**
     * Each opener below starts its screen with the stored user id under the extra_user_id key.
     */
    protected void openFollowList()
    {
        Intent intent = new Intent(getActivity(), LiveFollowActivity.class);
        intent.putExtra("extra_user_id", userId);
        getActivity().startActivity(intent);
    }

    protected void openFocusList()
    {
        Intent intent = new Intent(getActivity(), LiveMyFocusActivity.class);
        intent.putExtra("extra_user_id", userId);
        getActivity().startActivity(intent);
    }

    private void openChat()
    {
        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        intent.putExtra("extra_user_id", userId);
        getActivity().startActivity(intent);
    }

    private void openFansList()
    {
        Intent intent = new Intent(getActivity(), LiveMySelfContActivity.class);
        intent.putExtra("extra_user_id", userId);
        getActivity().startActivity(intent);
    }


    private void openHeadImage()
    {
        // A live room stored by bindModel takes priority. Otherwise the head image URL is opened
        // as a one-item photo list, and nothing happens when that URL is empty.
        if (liveRoom != null)
        {
            LiveModuleHelper.enterLiveRoom(liveRoom, getActivity());
        } else
        {
            if (!TextUtils.isEmpty(headImageUrl))
            {
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(headImageUrl);
                Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                intent.putExtra("extra_image_urls", imageUrls);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * 关注/取消关注
     */
    private void toggleFollow()
    {
        // The follow state is taken from has_focus in the server reply, not from flipping a local
        // flag; that value decides which callback fires and how the button is drawn. A reply that
        // is not OK changes nothing.
        CityListApi.requestFollow(userId, 0, new EncryptedResponseCallback<App_followActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getHas_focus() == 1)
                    {
                        if (callback != null)
                        {
                            callback.onFollow();
                        }
                    } else
                    {
                        if (callback != null)
                        {
                            callback.onUnfollow();
                        }
                    }
                    setHasFollow(getActModel().getHas_focus());
                }
            }
        });
    }

    private void setHasFollow(int hasFollow)
    {
        // A value of 1 means followed: main-colored text, no icon, the gray background, and the
        // chat entry shown. Any other value shows white text with the add icon on the orange
        // background and makes chat invisible while keeping its space.
        if (hasFollow == 1)
        {
            focusText.setText("");
            focusText.setTextColor(getResources().getColor(R.color.res_main_color));
            focusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            focusLayout.setBackgroundResource(R.drawable.res_layer_gray_shallow_corner);
            chatLayout.setVisibility(View.VISIBLE);
        } else
        {
            focusText.setText("");
            focusText.setTextColor(getResources().getColor(R.color.white));
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_add, 0, 0, 0);
            focusLayout.setBackgroundResource(R.drawable.res_layer_orange_color_corner);
            chatLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Optional; follow results are reported only while a callback is set.
     */
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public interface Callback
    {
        /**
         * 取消关注成功回调
         */
        public void onUnfollow();

        /**
         * 关注成功回调
         */
        public void onFollow();
    }
}
