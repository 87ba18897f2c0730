/*
 * Hosts an InputMobileView that handles binding, changing, verifying or resetting a phone number,
 * with the flow chosen by the type extra. The start overloads put the type into the intent, plus a
 * mobile number and code for the change flow. initData passes the type to the view. For
 * TYPE_CHANGE only, it also passes both strings, but only when neither is empty.
 */
package com.raltedex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.InputMobileView;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.sd.lib.title.FTitle;

/**
 * 绑定/修改手机号界面
 */
public class LiveMobileBindActivity extends CommonActivity
{

    /**
     * These four values are what EXTRA_TYPE carries, and initData hands them unchanged to
     * InputMobileView.setType.
     */
    public static final int TYPE_BIND = 1;
    public static final int TYPE_CHANGE = 2;
    public static final int TYPE_VERIFY = 3;
    public static final int TYPE_RESET = 4;

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_MOBILE_OLD = "mobile_old";
    public static final String EXTRA_CODE = "code";


    private InputMobileView mobileView;

    private int type;

    private String mobile;
    private String code;

    private FTitle title;

    public static void start(Context context, int type)
    {
        Intent intent = new Intent(context, LiveMobileBindActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * mobileOld is stored under EXTRA_MOBILE, which is the key initData reads for the change flow.
     */
    public static void start(Context context, int type, String mobileOld, String code)
    {
        Intent intent = new Intent(context, LiveMobileBindActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MOBILE, mobileOld);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_mobile_bind);
        mobileView = (InputMobileView) findViewById(R.id.imv);
        initData();
    }

    private void initData()
    {
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        // Without a type extra the view is left without a type and without any mobile or code.
        if (type == -1)
        {
            return;
        }

        mobileView.setType(type);
        if (type == TYPE_CHANGE)
        {
            mobile = getIntent().getStringExtra(EXTRA_MOBILE);
            code = getIntent().getStringExtra(EXTRA_CODE);

            // Both strings must be non-empty. For example, a change screen opened through the
            // type-only start has neither, so the view receives only its type.
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code))
            {
                mobileView.setMobileAndCode(mobile, code);
            }
        }
    }

    @Override
    protected View onCreateTitleView()
    {
        title = new FTitle(this);
        // The background and arrow drawables come from the login module's R class, not from this
        // module's.
        title.setBackgroundResource(com.raltedex.live.module.login.R.drawable.res_layer_main_color_gradient_0);
        title.getItemLeft().c().a(com.raltedex.live.module.login.R.drawable.com_ic_arrow_left_white);
        return title;
    }
}
