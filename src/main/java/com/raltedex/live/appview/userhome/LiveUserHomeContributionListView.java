/*
 * Shows the top-contributor strip of a user's home page from the home model. bindModel shows or
 * hides the tip text using the user's contribution message. It then loads the head images of at
 * most the first three contributors into three fixed ImageViews with Glide. Images are only ever
 * loaded here, never cleared, so a slot that is skipped keeps what the layout or an earlier bind
 * put there.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewBinder;

import java.util.List;

public class LiveUserHomeContributionListView extends UserHomeBaseView
{
    public LiveUserHomeContributionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private TextView tipText;

    private void initViews()
    {
        setContentView(R.layout.view_live_user_home_contribution_list);

        firstImage = (ImageView) findViewById(R.id.iv_first);
        secondImage = (ImageView) findViewById(R.id.iv_second);
        thirdImage = (ImageView) findViewById(R.id.iv_third);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void bindModel(App_user_homeActModel model)
    {
        UserModel user = model.getUser();
        // With no user, the tip text is left as it was rather than hidden.
        if (user != null)
        {
            FViewBinder.setTextViewVisibleOrGone(tipText, user.getMy_contribution_msg());
        }

        List<UserModel> cuser_list = model.getCuser_list();
        // A null or empty contributor list ends binding here, so none of the three images is
        // touched.
        if (cuser_list == null || cuser_list.isEmpty())
        {
            return;
        }

        // head images of the top three contributors
        {
            // Each slot loads only when the item fetched for its index is non-null; Glide is
            // started with the context from FContext.get(), not this view's own context.
            UserModel item = FCollectionUtil.get(cuser_list, 0);
            if (item != null)
            {
                Glide.with(com.sd.lib.context.FContext.get()).load(item.getHead_image()).apply(new HeadImageOptions()).into(firstImage);
            }
        }

        {
            UserModel item = FCollectionUtil.get(cuser_list, 1);
            if (item != null)
            {
                Glide.with(com.sd.lib.context.FContext.get()).load(item.getHead_image()).apply(new HeadImageOptions()).into(secondImage);
            }
        }

        {
            UserModel item = FCollectionUtil.get(cuser_list, 2);
            if (item != null)
            {
                Glide.with(com.sd.lib.context.FContext.get()).load(item.getHead_image()).apply(new HeadImageOptions()).into(thirdImage);
            }
        }
    }
}
