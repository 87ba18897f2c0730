/*
 * Shows the streamer agreement in a web view, loading the agreement link from the stored init
 * settings, and records the user's consent when the agree text is tapped. onCreate closes the
 * screen with a toast if the settings or the link are missing. The agree click calls
 * submitAgreement, which sends the agree request. On an OK reply it marks the cached user as
 * agreed, saves it, opens the follow-up screen chosen by the launch intent's type extra, and then
 * finishes.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltedex.api.ActivityLinkNavigator;
import com.raltedex.api.LiveRoomNavigator;
import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.webview.FWebView;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * 主播协议页面
 */
public class LiveCreaterAgreementActivity extends CommonActivity
{
    /**
     * The type extra chooses the follow-up screen after consent. TYPE_FIRST goes through
     * LiveRoomNavigator and TYPE_SECOND through ActivityLinkNavigator.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final String EXTRA_TYPE_KEY = "TYPE_KEY";

    private FWebView webView;
    private TextView agreeView;

    /**
     * -1 means no type was passed. In that case submitAgreement still saves consent and finishes,
     * but opens nothing.
     */
    private int type = -1;

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_live_creater_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        webView = (FWebView) findViewById(R.id.webview);
        agreeView = (TextView) findViewById(R.id.tv_agree);

        // A launch without EXTRA_TYPE_KEY gets the default -1.
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, -1);

        // Both checks below finish and return before the agree listener is set, so consent can
        // only be submitted when a non-empty agreement link exists.
        InitActModel initActModel = InitActStorage.queryInitAct();
        if (initActModel == null)
        {
            InteractionToast.showMessage("未找到初始化参数");
            finish();
            return;
        }

        String url = initActModel.getAgreement_link();
        if (TextUtils.isEmpty(url))
        {
            InteractionToast.showMessage("主播协议地址为空");
            finish();
            return;
        }

        webView.setScaleToShowAll(false);
        webView.loadUrlWithCookies(url);

        agreeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitAgreement();
            }
        });
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle title = new FTitle(this);
        // Adds 10 dp of right padding, converted to pixels, so the close item does not touch the
        // screen edge.
        FViewUtil.setPaddingRight(title, FResUtil.dp2px(10));

        title.getItemLeft().e();
        title.getItemMiddle().a().a("主播协议");
        title.getItemMiddle().a().a(2, 20);
        title.getItemMiddle().a().a(getResources().getColor(R.color.res_text_gray_l));

        title.getItemRight().a().a("关闭");
        title.getItemRight().a().a(getResources().getColor(R.color.res_main_color));
        title.getItemRight().a().a(2, 15);
        title.getItemRight().a().a().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Close behaves like the back key, so the page is left without sending or saving
                // any agreement.
                onBackPressed();
            }
        });

        return title;
    }

    /**
     * Nothing changes unless the response is OK and a user is cached. is_agree is set to 1 and
     * saved before navigating, so any later read of the cached user already sees consent.
     */
    private void submitAgreement()
    {
        CityListApi.requestAgree(new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    UserModel userModel = UserCache.getUser();
                    if (userModel != null)
                    {
                        userModel.setIs_agree(1);
                        UserCache.saveUser(userModel);
                        try
                        {
                            // Navigation happens only for the two known type values; any other
                            // value skips straight to finish.
                            if (type == TYPE_FIRST)
                            {
                                LiveRoomNavigator.api.openPage(LiveCreaterAgreementActivity.this, "");
                            } else if (type == TYPE_SECOND)
                            {

                                ActivityLinkNavigator.api.openLink(LiveCreaterAgreementActivity.this, "");
                            }
                        } catch (Exception e)
                        {
                        }
                        // finish runs after the navigation attempt whichever branch was taken,
                        // including when the navigation call throws.
                        finish();
                    }
                }
            }
        });
    }
}
