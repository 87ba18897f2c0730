/*
 * Lets a user complete a profile after login. It reads a UserModel passed in the Intent, prefills
 * the nickname and avatar, offers male and female tabs, and submits the result through
 * LoginApi.updateProfile. Changing the avatar runs pick, then crop, then upload, each step started
 * from the previous step's success callback. sexValue and headImageUrl are shared state: the
 * selection callback, initData and uploadAvatar write them, and submitInfo reads them. After a
 * successful response that carries user info, that model is passed to
 * UserInfoService.instance.saveUserInfo.
 */
package com.raltedex.live.module.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.common.stream.FileUploader;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.login.R;
import com.raltedex.live.module.login.api.LoginApi;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.stream.UserInfoService;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.title.FTitle;
import com.sd.libcore.utils.FCommonCallback;

public class SupplyInfoActivity extends CommonActivity
{
    /**
     * Intent extra key. The launcher must put a Serializable UserModel under it; otherwise
     * onCreate shows a toast and finishes.
     */
    public static final String extraUserModel = "extra_user_model";

    private FTitle titleView;
    private ImageView tab_male;
    private ImageView tab_female;
    private ImageView iv_head;
    private TextView tv_finish;
    private EditText et_nickname;
    private TextView tv_text_limit;

    /**
     * Holds the two sex tabs. Its callback, set in initSexSelection, is the only code that writes
     * sexValue.
     */
    private final SimpleSelectManager<ImageView> selectManager = new SimpleSelectManager<>();

    private UserModel userModel;
    /**
     * Sent as the sex field: "1" for male, "2" for female. It stays null until the selection
     * callback sets it.
     */
    private String sexValue;
    /**
     * Avatar path sent on submit. It starts as the model's head_image and is replaced by the
     * upload path after a new upload. It stays null if neither exists.
     */
    private String headImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The model is read before super.onCreate so that a missing model can end the Activity
        // before any layout is set.
        userModel = (UserModel) getIntent().getSerializableExtra(extraUserModel);
        if (userModel == null)
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("参数为空");
            // super.onCreate must still be called here, because Android throws if an Activity's
            // onCreate returns without it. finish then ends the screen.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_act_supply_info);

        tab_male = (ImageView) findViewById(R.id.tab_male);
        tab_female = (ImageView) findViewById(R.id.tab_female);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        tv_text_limit = (TextView) findViewById(R.id.tv_text_limit);

        // Listeners are attached before initData, so the setText in initData fires the watcher and
        // the counter shows the prefilled name's length. initSexSelection reads userModel's sex,
        // which onCreate has already checked is non-null.
        initListeners();
        initSexSelection();
        initData();
    }

    @Override
    protected View onCreateTitleView()
    {
        // Kept in titleView and returned as this screen's title view, with a gradient background
        // and a white left-arrow icon from resources.
        titleView = new FTitle(this);
        titleView.setBackgroundResource(R.drawable.res_layer_main_color_gradient_0);
        titleView.getItemMiddle().a().a(getResources().getColor(R.color.white));
        titleView.getItemLeft().c().a(R.drawable.com_ic_arrow_left_white);
        return titleView;
    }

    private void initListeners()
    {
        iv_head.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        // 设置输入框的监听事件
        et_nickname.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Counter label is the current length over 16. For example, "Tom" gives "3/16" and
                // an empty field gives "0/16". The 16 appears only in the label; this watcher does
                // not shorten the text.
                String text = et_nickname.getText().toString();
                StringBuilder textLimit = new StringBuilder();
                if (TextUtils.isEmpty(text))
                {
                    textLimit.append(0);
                } else
                {
                    textLimit.append(text.length());
                }
                textLimit.append("/").append(16);
                tv_text_limit.setText(textLimit);
            }
        });
    }

    private void initData()
    {
        // An empty or null nickname leaves the field as laid out, so the counter keeps its layout
        // text until the user types.
        final String nick_name = userModel.getNick_name();
        if (!TextUtils.isEmpty(nick_name))
        {
            et_nickname.setText(nick_name);
        }

        final String head_image = userModel.getHead_image();
        if (!TextUtils.isEmpty(head_image))
        {
            // Seeding headImageUrl means a submit without a new upload resends the existing avatar
            // path.
            this.headImageUrl = head_image;
            AvatarLoader.DEFAULT.load(getActivity(), head_image, iv_head);
        }
    }

    private void initSexSelection()
    {
        // For each tab, onSelectionChanged receives two state objects. The plain drawable goes to
        // the first and the selected-variant drawable to the second.
        com.sd.lib.selection.selector.FSelector.of(tab_male).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState textStateNormal, com.sd.lib.selection.c.FImageState textStateSelected)
            {
                textStateNormal.a(R.drawable.login_supply_info_sex_male);
                textStateSelected.a(R.drawable.login_supply_info_sex_male_selected);
            }
        });

        com.sd.lib.selection.selector.FSelector.of(tab_female).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState textStateNormal, com.sd.lib.selection.c.FImageState textStateSelected)
            {
                textStateNormal.a(R.drawable.login_supply_info_sex_female);
                textStateSelected.a(R.drawable.login_supply_info_sex_female_selected);
            }
        });

        // The callback writes sexValue only when its flag is true: "1" for tab_male and "2" for
        // tab_female. A false flag leaves sexValue as it was.
        selectManager.a(new SelectManager.a<ImageView>()
        {
            @Override
            public void a(boolean selected, ImageView item)
            {
                if (selected)
                {
                    if (item == tab_male)
                    {
                        sexValue = "1";
                    } else if (item == tab_female)
                    {
                        sexValue = "2";
                    }
                }
            }
        });

        // Both tabs are passed together before one is passed with true. Sex 2 takes the tab_female
        // branch; any other value, including 0 or 1, takes the tab_male branch.
        selectManager.a(new ImageView[]{tab_male, tab_female});
        if (userModel.getSex() == 2)
        {
            selectManager.a(tab_female, true);
        } else
        {
            selectManager.a(tab_male, true);
        }
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first, then the clicked view is matched by identity against the
        // avatar and the finish button.
        super.onClick(v);
        if (v == iv_head)
        {
            pickAvatar();
        } else if (v == tv_finish)
        {
            submitInfo();
        }
    }

    /**
     * 选择头像
     */
    private void pickAvatar()
    {
        // Picker errors are ignored. Only a successful path continues to cropping.
        ImagePicker.DEFAULT.pickImage(this, new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                prepareUpload(result);
            }

            @Override
            public void onError(int code, String msg)
            {
            }
        });
    }

    private void prepareUpload(String picPath)
    {
        // The cropped file path from onSuccess goes on to upload. A crop error shows its message
        // as a toast and stops the chain.
        FileUploader.DEFAULT.crop(getActivity(), picPath, new FCommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                uploadAvatar(result);
            }

            @Override
            public void onError(int code, String msg)
            {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage(msg);
            }
        });
    }

    private void uploadAvatar(String filePath)
    {
        ImageUploader.DEFAULT.upload(getActivity(), filePath, new FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                // The upload path is what gets submitted. The returned URL is used only to show
                // the new avatar in iv_head.
                headImageUrl = result.getUploadPath();
                AvatarLoader.DEFAULT.load(getActivity(), result.getUrl(), iv_head);
            }

            @Override
            public void onError(int code, String msg)
            {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage(msg);
            }
        });
    }

    /**
     * 完善资料
     */
    private void submitInfo()
    {
        // The nickname is sent as typed, untrimmed; only the check below uses trim.
        final String nickName = et_nickname.getText().toString();
        if (TextUtils.isEmpty(nickName))
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("请输入昵称");
            return;
        }

        // For example, "   " passes the empty check but trims to length 0, so this toast shows and
        // nothing is sent.
        if (nickName.trim().length() == 0)
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("输入的昵称不能全空格");
            return;
        }

        // user_id comes from the passed-in model. sexValue and headImageUrl are sent as they
        // stand, null included.
        LoginApi.updateProfile(userModel.getUser_id(), nickName, sexValue, headImageUrl, new EncryptedResponseCallback<Login_commonResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The progress dialog opens in onStart and closes in onFinish, so it covers the
                // whole request.
                showProgressDialog("正在提交资料");
            }

            @Override
            public void onSuccess()
            {
                // A response that is not ok takes no further action here.
                if (getActModel().isOk())
                {
                    onSubmitSuccess(getActModel());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    private void onSubmitSuccess(Login_commonResponse response)
    {
        // The server's user_info is stored rather than the local field values, so the saved
        // profile matches what the server returned.
        final UserModel userInfo = response.getUser_info();
        if (userInfo == null)
        {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("用户信息为空");
            return;
        }

        UserInfoService.instance.saveUserInfo(getActivity(), userInfo);
    }
}
