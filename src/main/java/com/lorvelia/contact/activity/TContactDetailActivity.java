package com.lorvelia.contact.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.R;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.CompanyInfo;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.Locale;

@Route(path = "/cnts/frag_cnt_detail")
public class TContactDetailActivity extends BaseContactActivity implements View.OnClickListener {

    /**
     * Null until a lookup returns a contact; the message click checks it before use.
     */
    private TContact contact;
    private ImageView avatarView;
    private TextView nameView;
    private TextView accountTypeView;
    private TextView communityView;
    private TextView projectIdView;
    private TextView projectAddrView;
    private TextView projectSpeedView;
    private TextView companyIdView;
    private Button sendButton;
    /**
     * Set only by the CompanyInfo callback in showContact, which is also the only code here that
     * makes the send button visible.
     */
    private CompanyInfo profile;

    /**
     * Route by supplier user id; loadContact uses this extra whenever it is non-empty.
     */
    public static void start(String supplierUserId) {
        ARouter.getInstance().build("/cnts/frag_cnt_detail").withString("supplierUserId", supplierUserId).navigation();
    }

    /**
     * Route by contact uid and account type, used when no supplier user id is passed.
     */
    public static void start(int contactUid, String accountType) {
        ARouter.getInstance().build("/cnts/frag_cnt_detail").withInt("flag_contact_uid", contactUid).withString("flag_contact_type", accountType).navigation();
    }

    protected int getLayoutId() {
        return R.layout.cnt_act_contact_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        avatarView = findViewById(R.id.tv_contact_avatar);
        accountTypeView = findViewById(R.id.tv_account_type);
        nameView = findViewById(R.id.tv_contact_name);
        sendButton = findViewById(R.id.btn_send);
        companyIdView = findViewById(R.id.tv_company_id);
        communityView = findViewById(R.id.tv_community);
        projectAddrView = findViewById(R.id.tv_project_addr);
        projectIdView = findViewById(R.id.tv_project_id);
        projectSpeedView = findViewById(R.id.tv_project_speed);
        View msgView = findViewById(R.id.im_contact_send);
        // The message icon is shown unless the caller passes "flag_has_msg" as false.
        msgView.setVisibility(getIntent().getBooleanExtra("flag_has_msg", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        loadContact();
    }

    private void loadContact() {
        String supplierUserId = getIntent().getStringExtra("supplierUserId");
        // An empty or missing supplier id falls back to the uid lookup, where a missing uid reads
        // as 0.
        if (TextUtils.isEmpty(supplierUserId)) {
            int contactUid = getIntent().getIntExtra("flag_contact_uid", 0);
            String accountType = getIntent().getStringExtra("flag_contact_type");
            TContactHelper.getRepository().loadContactByCategory(contactUid, accountType, 3).subscribe(new ResultObserver<TContact>() {
                public void handleValue(TContact data) {
                    showContact(data);
                }
            });
        } else {
            TContactHelper.getRepository().loadContactByAccount(supplierUserId, 3).subscribe(new ResultObserver<TContact>() {
                public void handleValue(TContact data) {
                    showContact(data);
                }
            });
        }
    }

    private void showContact(TContact contact) {
        // A null result leaves every view unchanged and contact still null.
        if (contact != null) {
            this.contact = contact;
            ImageLoader.with(this).load(contact.getLogo()).setPlaceholderId(R.drawable.icon_head_photo_default).circleCrop().into(avatarView);
            accountTypeView.setText(contact.getAccoutNike());
            // Hides the account type label when the nickname text is empty.
            accountTypeView.setVisibility(accountTypeView.getText().length() > 0 ? View.VISIBLE : View.GONE);
            nameView.setText(contact.getShowName());
            // The company id row is made visible only for supplier and business accounts; for
            // other types the row keeps its layout default.
            if (TConstact.TAppInfo.SUPPLIER.equalsAccount(contact.getAccountType()) || TConstact.TAppInfo.BUSINESS.equalsAccount(contact.getAccountType())) {
                companyIdView.setText(String.valueOf(contact.getCompanyId()));
                findViewById(R.id.ll_company_id).setVisibility(View.VISIBLE);
            }
            // The extra company lookup runs only when the app info is OA and the contact has the
            // account type of one specific TAppInfo constant.
            if (BaseRequest.getAppInfo() == TConstact.TAppInfo.OA && TConstact.TAppInfo.TO8TO.accountType().equals(contact.getAccountType())) {
                TContactHelper.getRepository().getCompanyInfo(contact.getId()).subscribe(new ResultObserver<CompanyInfo>() {
                    @Override
                    public void handleValue(CompanyInfo companyInfo) {
                        TContactDetailActivity.this.profile = companyInfo;
                        // Each row is shown only when its value is present: non-empty community,
                        // positive project id, non-null address and speed; nothing here hides a
                        // row again.
                        if (!TextUtils.isEmpty(companyInfo.getCommunity())) {
                            communityView.setText(companyInfo.getCommunity());
                            findViewById(R.id.ll_community).setVisibility(View.VISIBLE);
                        }
                        if (companyInfo.getProjectId() > 0) {
                            projectIdView.setText(String.valueOf(companyInfo.getProjectId()));
                            findViewById(R.id.ll_project_id).setVisibility(View.VISIBLE);
                        }
                        if (companyInfo.getProjectAddr() != null) {
                            projectAddrView.setText(companyInfo.getProjectAddr());
                            findViewById(R.id.ll_project_addr).setVisibility(View.VISIBLE);
                        }
                        if (companyInfo.getProjectSpeed() != null) {
                            projectSpeedView.setText(companyInfo.getProjectSpeed());
                            findViewById(R.id.ll_project_speed).setVisibility(View.VISIBLE);
                        }
                        if (companyInfo.isSendable()) {
                            sendButton.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }
    }

    private void openConversation(String targetId, String type, final String title) {
        String name = type.toLowerCase(Locale.US);
        Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(name).appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        this.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public void onClick(final View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.im_contact_send) {
            // Requires a loaded contact with a supplier user id, because that id is the target of
            // the private conversation.
            if (contact == null || TextUtils.isEmpty(contact.getSupplierUserId())) {
                ToastUtils.show("发送消息ID获取失败！");
            } else {
                openConversation(contact.getSupplierUserId(), "private", contact.getTitle());
            }
        } else if (v.getId() == R.id.btn_send) {
            // No group conversation yet: create one first, then open it
            if (TextUtils.isEmpty(profile.getGroupId())) {
                // Disabled while the session is being created so repeated taps do not start
                // another request. It is re-enabled in openSession or in handleError.
                v.setEnabled(false);
                // The user id is cast to int for this call, and the result is cast to String and
                // used as the group id to open.
                TContactHelper.getRepository().getTeamName(profile.getCompanyId(), (int) BaseRequest.getUserId()).subscribe(new ResultObserver<Object>() {
                    @Override
                    public void handleValue(Object data) {
                        openSession((String) data);
                    }

                    public void openSession(String gid) {
                        openConversation(gid, "group", "");
                        v.setEnabled(true);
                    }

                    @Override
                    public void handleError(String s) {
                        ToastUtils.show("创建管家会话失败！");
                        v.setEnabled(true);
                    }
                });
            } else {
                // An existing group id is opened directly, without a request.
                openConversation(profile.getGroupId(), "group", "");
            }
        }
    }
}
