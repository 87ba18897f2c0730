package com.raltedex.live.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltedex.live.adapter.AuthentItemAdapter;
import com.raltedex.live.adapter.AuthenticationTypeAdapter;
import com.raltedex.live.binding.UserCenterAuthentBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_AuthentActModel;
import com.raltedex.live.model.App_AuthentItemModel;
import com.raltedex.live.model.InviteTypeItemModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UploadImageResult;
import com.raltedex.live.module.common.stream.ImagePickUploader;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

/**
 * The creator's real-name authentication: the form (kind, name, id card number and photos, phone,
 * invitation) and, once sent, its state (under review, passed, or refused with the reason).
 */
public class LiveUserCenterAuthentActivity extends CommonActivity
{
    /** Which entry of the host centre opened the screen. */
    public static final String EXTRA_PAGE_PREFER = "key_page_prefer_uid";

    private UserCenterAuthentBinding binding;
    private AuthentItemAdapter authentAdapter;
    private AuthenticationTypeAdapter inviteTypeAdapter;
    private App_AuthentItemModel selectedType;
    private InviteTypeItemModel selectedInviteType;
    private String positiveImage;
    private String negativeImage;
    private String holdImage;
    private boolean agreed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = UserCenterAuthentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authentAdapter = new AuthentItemAdapter(this);
        inviteTypeAdapter = new AuthenticationTypeAdapter(this);

        binding.actionBar.setOnTitleBarClickListener(new TBaseActionBar.OnTitleBarClickListener()
        {
            @Override
            public void onAction(View view, int section, int action, String actionName)
            {
                finish();
            }
        });
        binding.tvType.setOnClickListener(this);
        binding.llInviteType.setOnClickListener(this);
        binding.ivPositive.setOnClickListener(this);
        binding.ivNegative.setOnClickListener(this);
        binding.ivHand.setOnClickListener(this);
        binding.imgLookCheck.setOnClickListener(this);
        binding.txtLook.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.imgLookCheck.setSelected(agreed);
        loadAuthent();
    }

    private void loadAuthent()
    {
        CityListApi.requestAuthent(new EncryptedResponseCallback<App_AuthentActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    bindAuthent(getActModel());
                }
            }
        });
    }

    private void bindAuthent(App_AuthentActModel model)
    {
        authentAdapter.getDataHolder().setData(model.getAuthent_list());
        inviteTypeAdapter.getDataHolder().setData(model.getInvite_type_list());
        selectedType = findType(model.getAuthent_list(), model.getAuthentication_type());
        binding.tvType.setText(selectedType != null ? selectedType.getName() : "");
        binding.etName.setText(model.getAuthentication_name());
        binding.etIdentifyNumber.setText(model.getIdentify_number());
        binding.etMobile.setText(model.getContact());
        positiveImage = model.getIdentify_positive_image();
        negativeImage = model.getIdentify_nagative_image();
        holdImage = model.getIdentify_hold_image();
        showImage(binding.ivPositive, positiveImage);
        showImage(binding.ivNegative, negativeImage);
        showImage(binding.ivHand, holdImage);

        int state = model.getIs_authentication();
        // Under review and passed forms can't be changed; a refused one shows why and may be sent again.
        boolean editable = state == 0 || state == 3;
        binding.btnSubmit.setEnabled(editable);
        binding.btnSubmit.setText(state == 1 ? "审核中" : state == 2 ? "已认证" : "提交");
        binding.tvReason.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        binding.tvReason.setText(model.getInvestor_send_info());
        binding.contentRootView.setEnabled(editable);
        binding.tvType.setEnabled(editable);
        binding.llInviteType.setEnabled(editable);
        binding.ivPositive.setEnabled(editable);
        binding.ivNegative.setEnabled(editable);
        binding.ivHand.setEnabled(editable);
        binding.etName.setEnabled(editable);
        binding.etIdentifyNumber.setEnabled(editable);
        binding.etMobile.setEnabled(editable);
        binding.etInvite.setEnabled(editable);
        binding.etInviteCode.setEnabled(editable);
    }

    private static App_AuthentItemModel findType(List<App_AuthentItemModel> list, String id)
    {
        if (list != null && id != null)
        {
            for (App_AuthentItemModel item : list)
            {
                if (id.equals(String.valueOf(item.getId())))
                {
                    return item;
                }
            }
        }
        return null;
    }

    private void showImage(ImageView view, String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            Glide.with(this).load(url).into(view);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == binding.tvType)
        {
            chooseType();
        } else if (v == binding.llInviteType)
        {
            chooseInviteType();
        } else if (v == binding.ivPositive || v == binding.ivNegative || v == binding.ivHand)
        {
            pickImage((ImageView) v);
        } else if (v == binding.imgLookCheck)
        {
            agreed = !agreed;
            binding.imgLookCheck.setSelected(agreed);
        } else if (v == binding.txtLook)
        {
            startActivity(new Intent(this, LiveCreaterAgreementActivity.class));
        } else if (v == binding.btnSubmit)
        {
            submit();
        }
    }

    private void chooseType()
    {
        new AlertDialog.Builder(this).setAdapter(authentAdapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                selectedType = authentAdapter.getDataHolder().get(which);
                binding.tvType.setText(selectedType.getName());
            }
        }).show();
    }

    private void chooseInviteType()
    {
        new AlertDialog.Builder(this).setAdapter(inviteTypeAdapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                selectedInviteType = inviteTypeAdapter.getDataHolder().get(which);
                binding.tvInviteTypeName.setText(selectedInviteType.getName());
                binding.llInviteInfo.setVisibility(View.VISIBLE);
            }
        }).show();
    }

    private void pickImage(final ImageView view)
    {
        ImagePickUploader.DEFAULT.upload(this, new com.sd.libcore.utils.FCommonCallback<UploadImageResult>()
        {
            @Override
            public void onSuccess(UploadImageResult result)
            {
                if (view == binding.ivPositive)
                {
                    positiveImage = result.getUploadPath();
                } else if (view == binding.ivNegative)
                {
                    negativeImage = result.getUploadPath();
                } else
                {
                    holdImage = result.getUploadPath();
                }
                showImage(view, result.getUrl());
            }

            @Override
            public void onError(int code, String msg)
            {
                InteractionToast.showMessage(msg);
            }
        });
    }

    private static String text(EditText editText)
    {
        return editText.getText().toString().trim();
    }

    /** Checks the form in the order it is shown; the first gap is named and nothing is sent. */
    private void submit()
    {
        String error = null;
        if (selectedType == null)
        {
            error = "请选择认证类型";
        } else if (TextUtils.isEmpty(text(binding.etName)))
        {
            error = "请输入真实姓名";
        } else if (TextUtils.isEmpty(text(binding.etIdentifyNumber)))
        {
            error = "请输入身份证号码";
        } else if (TextUtils.isEmpty(text(binding.etMobile)))
        {
            error = "请输入联系方式";
        } else if (TextUtils.isEmpty(positiveImage) || TextUtils.isEmpty(negativeImage) || TextUtils.isEmpty(holdImage))
        {
            error = "请上传身份证照片";
        } else if (!agreed)
        {
            error = "请阅读并同意主播协议";
        }
        if (error != null)
        {
            InteractionToast.showMessage(error);
            return;
        }
        CityListApi.requestSubmitAuthent(String.valueOf(selectedType.getId()), text(binding.etName),
                text(binding.etIdentifyNumber), text(binding.etMobile), positiveImage, negativeImage, holdImage,
                selectedInviteType != null ? selectedInviteType.getId() : 0, text(binding.etInvite),
                text(binding.etInviteCode), new EncryptedResponseCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        if (getActModel().isOk())
                        {
                            InteractionToast.showMessage("提交成功，请等待审核");
                            finish();
                        }
                    }
                });
    }
}
