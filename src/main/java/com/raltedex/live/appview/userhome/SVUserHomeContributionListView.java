/*
 * Contributor strip built on LegacyView; the caller passes the tip text and the user list straight
 * into bindContribution. It shows or hides the tip, then loads head images for at most the first
 * three users into three fixed ImageViews with Glide, which is started with the hosting activity.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewBinder;

import java.util.List;

public class SVUserHomeContributionListView extends LegacyView
{
    public SVUserHomeContributionListView(Context context, AttributeSet attrs)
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
        setContentView(R.layout.sv_view_user_home_contribution_list);

        firstImage = (ImageView) findViewById(R.id.iv_first);
        secondImage = (ImageView) findViewById(R.id.iv_second);
        thirdImage = (ImageView) findViewById(R.id.iv_third);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    public void bindContribution(String tip, List<UserModel> items)
    {
        // The tip is applied before the list check, so it is updated even when items is null or
        // empty.
        FViewBinder.setTextViewVisibleOrGone(tipText, tip);

        // Null or empty input returns without touching any image, so each slot keeps its previous
        // content.
        if (items == null || items.isEmpty())
        {
            return;
        }

        {
            UserModel item = FCollectionUtil.get(items, 0);
            if (item != null)
            {
                // Each slot loads only when the item fetched for its index is non-null; Glide is
                // started with getActivity().
                com.bumptech.glide.Glide.with(getActivity()).load(item.getHead_image()).apply(new HeadImageOptions()).into(firstImage);
            }
        }

        {
            UserModel item = FCollectionUtil.get(items, 1);
            if (item != null)
            {
                com.bumptech.glide.Glide.with(getActivity()).load(item.getHead_image()).apply(new HeadImageOptions()).into(secondImage);
            }
        }

        {
            UserModel item = FCollectionUtil.get(items, 2);
            if (item != null)
            {
                com.bumptech.glide.Glide.with(getActivity()).load(item.getHead_image()).apply(new HeadImageOptions()).into(thirdImage);
            }
        }
    }
}
