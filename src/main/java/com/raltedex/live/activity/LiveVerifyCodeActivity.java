/*
 * Verification-code screen. Callers launch it through start or startWithOldMobile, which put the
 * code type, the mobile number and, for the second helper, the old mobile and old code into the
 * Intent. onCreate inflates the layout and finds the VerifyCodeView. initData then reads the
 * extras back and passes them to that view, adding the old mobile and code only for type 2.
 */
package com.raltedex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.appview.mobile.VerifyCodeView;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.sd.lib.title.FTitle;

public class LiveVerifyCodeActivity extends CommonActivity
{
    /**
     * -1 is the default used when the "type" extra is missing; initData treats it as invalid.
     */
    private int type;
    private VerifyCodeView verifyCodeView;
    private String mobile;

    /**
     * Read only when type is 2; for other types it stays null.
     */
    private String oldMobile;
    private String code;


    /** 打开验证码页面：codeType验证码类型，mobile手机号 */
    public static void start(Context context, int codeType, String mobile)
    {
        // These extra keys must match the ones initData reads.
        Intent intent = new Intent(context, LiveVerifyCodeActivity.class);
        intent.putExtra("type", codeType);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /** 打开验证码页面：codeType验证码类型，mobile新手机号，oldMobile旧手机号，code旧的验证码 */
    public static void startWithOldMobile(Context context, int codeType, String oldMobile, String code,String mobile)
    {
        // The "mobile_old" and "code" extras are used only when codeType is 2; for other types
        // initData ignores them.
        Intent intent = new Intent(context, LiveVerifyCodeActivity.class);
        intent.putExtra("type", codeType);
        intent.putExtra("mobile_old", oldMobile);
        intent.putExtra("code", code);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_verify_code);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.vcv);
        initData();
    }

    private void initData()
    {
        type = getIntent().getIntExtra("type", -1);
        mobile = getIntent().getStringExtra("mobile");
        // A missing type or a null or empty mobile ends setup early, so the view is never given a
        // type or number.
        if (type == -1 || TextUtils.isEmpty(mobile))
        {
            return;
        }
        verifyCodeView.setTypeAndMobile(type, mobile);
        if (type == 2){
            oldMobile = getIntent().getStringExtra("mobile_old");
            code = getIntent().getStringExtra("code");
            // Both values must be non-empty; if either is empty, the view gets only the type and
            // the new mobile.
            if (!TextUtils.isEmpty(oldMobile) && !TextUtils.isEmpty(code)){
                verifyCodeView.setOldMobileAndCode(oldMobile,code);
            }
        }
    }

    @Override
    protected View onCreateTitleView()
    {
        FTitle titleView = new FTitle(this);
        // The background and arrow drawables come from the login module's R class, not this
        // module's.
        titleView.setBackgroundResource(com.raltedex.live.module.login.R.drawable.res_layer_main_color_gradient_0);
        titleView.getItemLeft().c().a(com.raltedex.live.module.login.R.drawable.com_ic_arrow_left_white);
        return titleView;
    }
}
