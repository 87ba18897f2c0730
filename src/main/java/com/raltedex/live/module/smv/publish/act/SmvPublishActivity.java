/*
 * Collects the post details for a short video that has already been edited, generates the final
 * video through VideoEditManager, and hands the result to VideoPublisher. loadInitData fills the
 * defaults from the server: goods row visibility, sign, default comment restriction, share info
 * and whether text is required. The child screens for friends, restriction and location return
 * through onActivityResult and update that state. The right title item starts generation, and
 * recordListener acts on progress, success or failure only while publishing is true.
 * cancelRecording clears that flag, so results that arrive after back or edit are ignored.
 */
package com.raltedex.live.module.smv.publish.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.event.NotifyEvent;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.GoodsSelector;
import com.raltedex.live.module.common.videoeditor.MediaInfo;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.action.SmvActivityAction;
import com.raltedex.live.module.smv.publish.business.VideoPublisher;
import com.raltedex.live.module.smv.publish.request.PublishRequest;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.raltedex.live.module.smv.publish.model.SmvGetSignModel;
import com.raltedex.live.module.smv.publish.model.SmvPublishInitModel;
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;
import com.raltedex.live.module.smv.publish.view.SmvShareView;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FCollectionUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

/**
 * 短视频发布
 */
public class SmvPublishActivity extends CommonActivity
{
    /**
     * Each request code tags one child screen, so onActivityResult can route its result to the
     * matching apply step.
     */
    public static final int REQUEST_CODE_AT_FRIEND = 1967;
    public static final int REQUEST_CODE_POWER = 1968;
    public static final int REQUEST_CODE_LOCATION = 1969;

    private SMVCommentEditText etContent;

    private TextView tvAt;
    private TextView tvCount;
    private TextView tvVideo;
    private TextView tvAlbum;
    private TextView tvRecord;
    private LinearLayout llType;
    private LinearLayout llContent;
    private LinearLayout llDelete;
    private LinearLayout llGoods;

    private ImageView ivContent;
    private ImageView ivReset;

    private TextView tvEdit;
    private TextView tvSave;
    private TextView tvLocation;
    private LinearLayout llPower;
    private TextView tvPower;
    private TextView tvGoods;

    private SmvShareView shareView;

    private FTitle title;

    /**
     * Set in initViews and reused by the input filter, by the count label and by the room check in
     * applyFriend.
     */
    private int maxLength;

    /**
     * Starts as the first entry of the server's restriction list and is replaced by the
     * restriction screen's result; when null, publishing sends 1.
     */
    private RestrictBean restrictBean;
    /**
     * Must be non-empty before a publish click starts generation; it comes from the init data or
     * from loadSign.
     */
    private String sign;

    /**
     * True only when the init data has is_need_content == 1; an empty text then blocks publishing.
     */
    private boolean needContent = false;

    /**
     * 当前是否在生成视频
     */
    private boolean publishing;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_publish);
        initViews();
        loadInitData();
        // The callback is set only after initViews because recordListener reads etContent and
        // shareView; onDestroy sets it back to null.
        VideoEditManager.getInstance().setGenerateCallback(recordListener);// 监听视频生成success和failure
    }

    /**
     * Only FLAG_ACTIVITY_REORDER_TO_FRONT is set, so an instance already in the task is brought
     * forward rather than a second one being created.
     */
    public static void start(Activity activity, String sign, String content)
    {
        Intent intent = new Intent(activity, SmvPublishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.startActivity(intent);
    }

    private void initViews()
    {
        // title is assigned only in onCreateTitleView, so that hook must have run before initViews
        // dereferences it.
        title.getItemLeft().c().a(R.drawable.smv_ic_close).d(FResUtil.dp2px(17.0F)).e(FResUtil.dp2px(17.0F)).f(FResUtil.dp2px(40.0F));
        title.getItemRight().a().a(getString(R.string.smv_publish_tips)).f(FResUtil.dp2px(40.0F));
        title.getItemRight().a().a(getResources().getColor(R.color.res_main_color));
        // The right title item acts as the publish button through clickListener, not through this
        // activity's onClick.
        title.getItemRight().setOnClickListener(clickListener);
        title.getItemLeft().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        etContent = (SMVCommentEditText) findViewById(R.id.et_content);
        tvAt = (TextView) findViewById(R.id.tv_at);
        tvCount = (TextView) findViewById(R.id.tv_count);

        tvVideo = (TextView) findViewById(R.id.tv_video);
        tvAlbum = (TextView) findViewById(R.id.tv_album);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        llType = (LinearLayout) findViewById(R.id.ll_type);

        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        ivContent = (ImageView) findViewById(R.id.iv_content);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);
        tvGoods = (TextView) findViewById(R.id.tv_goods);

        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        llPower = (LinearLayout) findViewById(R.id.ll_power);
        tvPower = (TextView) findViewById(R.id.tv_power);
        ivReset = (ImageView) findViewById(R.id.iv_reset);

        shareView = (SmvShareView) findViewById(R.id.view_share);

        // These views go to onClick below, which calls super.onClick before matching the view by
        // identity.
        tvAt.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        tvRecord.setOnClickListener(this);

        llDelete.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        llPower.setOnClickListener(this);
        llGoods.setOnClickListener(this);
        // Typing "@" in the text opens the same friend picker as tapping tvAt.
        etContent.setCallback(new SMVCommentEditText.CommentCallback()
        {

            @Override
            public void onAtTyped()
            {
                openAtFriend();
            }
        });

        // 配置正文最大长度
        maxLength = MediaInfo.INFO.getFrameCount();
        // A value below 1, such as 0, disables the text field entirely; otherwise the LengthFilter
        // caps input, e.g. at 30 the 31st character is rejected.
        if (maxLength < 1)
        {
            etContent.setEnabled(false);
        } else
        {
            etContent.setEnabled(true);
            etContent.setFilters(new InputFilter[]
                    {new InputFilter.LengthFilter(maxLength)});
        }

        etContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The counter is hidden for empty text and otherwise reads, for example, "12/30".
                if (TextUtils.isEmpty(s))
                {
                    tvCount.setVisibility(View.GONE);
                } else
                {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(s.length() + "/" + maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void loadInitData()
    {
        // onFinish dismisses this dialog whether or not the request succeeded.
        showProgressDialog("");
        PublishRequest.getPublishInit(new EncryptedResponseCallback<SmvPublishInitModel>()
        {
            @Override
            public void onSuccess()
            {
                SmvPublishInitModel result = getActModel();
                // When the result is not ok, nothing below runs: sign stays empty, restrictBean
                // stays null and needContent stays false.
                if (result.isOk())
                {
                    if (getActModel().getShow_goods() == 1)
                    {
                        llGoods.setVisibility(View.VISIBLE);
                    } else
                    {
                        llGoods.setVisibility(View.GONE);
                    }

                    sign = getActModel().getSign();

                    // A missing sign in the init data triggers a separate request for it.
                    if (TextUtils.isEmpty(sign))
                    {
                        loadSign();
                    }

                    List<RestrictBean> listPower = result.getComment_restrict_list();
                    if (!FCollectionUtil.isEmpty(listPower))
                    {
                        // The first entry is the default restriction; a null first entry leaves
                        // restrictBean unchanged.
                        RestrictBean bean = listPower.get(0);
                        if (bean != null)
                        {
                            restrictBean = bean;
                            tvPower.setText(bean.getContent());
                        }
                    }
                    VideoPublisher.getInstance().setShareInfo(getActModel().getShare_info());
                    needContent = getActModel().getIs_need_content() == 1;
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                SmvPublishActivity.this.dismissProgressDialog();
            }
        });

        // The location label is filled at once from CityLocator, without waiting for the
        // request.
        tvLocation.setText(CityLocator.getInstance().getCityName());
    }

    /**
     * Called from loadInitData and again from the publish click whenever sign is empty; a failed
     * or not-ok result leaves sign empty, so the next publish click retries.
     */
    private void loadSign()
    {
        showProgressDialog("");
        PublishRequest.getSign(new EncryptedResponseCallback<SmvGetSignModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    sign = getActModel().getSign();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                SmvPublishActivity.this.dismissProgressDialog();
            }
        });
    }

    @Override
    protected View onCreateTitleView()
    {
        // Kept in the title field so initViews can configure the left and right items.
        title = new FTitle(this);
        return title;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == llPower)
        {
            openPower();
        } else if (v == tvLocation)
        {
            openLocation();
        } else if (v == tvAt)
        {
            openAtFriend();
        } else if (v == ivReset)
        {
            clearLocation();
        } else if (v == tvEdit)
        {
            // After destroyPage, cancelRecording stops any generation in progress and clears
            // publishing so late callbacks are ignored.
            SmvActivityAction.instance.destroyPage(this);
            cancelRecording();
        } else if (v == tvSave)
        {
            updateSaveState();
        } else if (v == llGoods)
        {
            showGoodsSelector();
        }
    }

    /**
     * 显示商品选择页面
     */
    private void showGoodsSelector()
    {
        GoodsSelector.DEFAULT.select(this, new GoodsSelector.Callback()
        {
            @Override
            public void onGoodsSelected(String id, String name, int origin)
            {
                // The goods id and origin go to VideoPublisher; only the name is shown here.
                VideoPublisher.getInstance().setSource(id, origin);
                tvGoods.setText(name);
            }
        });
    }

    private void updateSaveState()
    {
        // The flag is toggled first and then read back, so the icon always matches
        // VideoPublisher's current auto-save state.
        VideoPublisher.getInstance().toggleAutoSave();
        if (VideoPublisher.getInstance().isAutoSave())
        {
            tvSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smv_ic_save_hl, 0, 0, 0);
        } else
        {
            tvSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smv_ic_save_nor, 0, 0, 0);
        }
    }

    private void clearLocation()
    {
        // Clearing only empties the label text.
        tvLocation.setText("");
    }

    private void openLocation()
    {
        Intent intent = new Intent(this, SmvLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LOCATION);
    }

    private void openAtFriend()
    {
        Intent intent = new Intent(this, SmvAtFriendActivity.class);
        startActivityForResult(intent, REQUEST_CODE_AT_FRIEND);

    }

    private void openPower()
    {
        Intent intent = new Intent(this, SmvPowerActivity.class);
        // The current restriction is sent under the same "extra_key_power" key that applyPower
        // reads the returned choice from.
        intent.putExtra("extra_key_power", this.restrictBean);
        startActivityForResult(intent, REQUEST_CODE_POWER);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The cover is reloaded on every resume, and the content row is forced visible even if the
        // bitmap is null.
        Bitmap bitmap = VideoEditManager.getInstance().getCoverBitmap();
        llContent.setVisibility(View.VISIBLE);
        ivContent.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super.onBackPressed; clearing publishing makes recordListener drop any
        // callback still in flight.
        cancelRecording();
    }

    private void cancelRecording()
    {
        // With publishing false, progress, success and failure callbacks all fall through without
        // effect.
        VideoEditManager.getInstance().cancelGenerateVideo();
        publishing = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        VideoEditManager.getInstance().setGenerateCallback((VideoEditManager.GenerateCallback) null);// 注销视频生成监听器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK)
        {
            if (data == null)
            {
                return;
            }
            switch (requestCode)
            {
                case REQUEST_CODE_AT_FRIEND:
                    applyFriend(data);
                    break;
                case REQUEST_CODE_POWER:
                    applyPower(data);
                    break;
                case REQUEST_CODE_LOCATION:
                    String location = data.getStringExtra("extra_key_location");
                    // An empty location leaves the current label as it is.
                    if (!TextUtils.isEmpty(location))
                    {
                        tvLocation.setText(location);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void applyPower(Intent data)
    {
        RestrictBean bean = (RestrictBean) data.getSerializableExtra("extra_key_power");
        if (bean != null)
        {
            this.restrictBean = bean;
            tvPower.setText(bean.getContent());
        }
    }

    private void applyFriend(Intent data)
    {
        UserModel item = (UserModel) data.getSerializableExtra("extra_key_friend");
        if (item == null)
        {
            return;
        }
        // A friend already mentioned, matched by user id, is rejected with a toast.
        if (containsUser(etContent.getUserIds(), item.getUser_id()))
        {
            InteractionToast.showMessage(getString(R.string.smv_publish_tips11));
            return;
        }

        // 判断长度是否可用
        String input = etContent.getText() == null ? "" : etContent.getText().toString();
        int addLength;

        // Room needed is the name length plus 1 when an "@" already stands before the cursor, else
        // plus 2. For the name "Tom" that is 4 or 5.
        if (input.substring(0, etContent.getSelectionStart()).endsWith("@"))
        {
            addLength = item.getNick_name().length() + 1;
        } else
        {
            addLength = item.getNick_name().length() + 2;
        }

        // Example: with maxLength 30, 27 characters typed and name "Tom" with no "@" before the
        // cursor, addLength is 5, which exceeds the 3 free characters, so the mention is refused;
        // with empty input only the first check against maxLength applies.
        if (addLength > maxLength)
        {
            InteractionToast.showMessage(getString(R.string.smv_publish_tips13));
        } else if (!TextUtils.isEmpty(input) && addLength > (maxLength - input.length()))
        {
            InteractionToast.showMessage(getString(R.string.smv_publish_tips13));
        } else
        {
            try
            {
                // Any exception from addAtUser is printed and swallowed, so a failed mention never
                // crashes the screen.
                etContent.addAtUser("@", item.getNick_name(), item.getUser_id());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns false for an empty list or empty id; otherwise it makes an exact equals match
     * against each id.
     */
    private boolean containsUser(List<String> users, String userid)
    {
        if (FCollectionUtil.isEmpty(users) || TextUtils.isEmpty(userid))
        {
            return false;
        }

        for (String temp : users)
        {
            if (userid.equals(temp))
            {
                return true;
            }
        }

        return false;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The content check runs before the sign check, so an empty required text never
            // triggers a sign reload.
            if (needContent)
            {
                if (TextUtils.isEmpty(etContent.getText()))
                {
                    InteractionToast.showMessage("内容不能为空！");
                    return;
                }
            }
            // With no sign, this click only shows a tip and fetches the sign; the user must tap
            // publish again.
            if (TextUtils.isEmpty(sign))
            {
                InteractionToast.showMessage(getString(R.string.smv_publish_tips12));
                loadSign();
            } else
            {
                // The flag is set before generateVideo so that progress reported from the start is
                // shown.
                publishing = true;
                VideoEditManager.getInstance().generateVideo();
            }
        }
    };

    /**
     * 视频生成监听
     */
    private final VideoEditManager.GenerateCallback recordListener = new VideoEditManager.GenerateCallback()
    {
        @Override
        public void onProgress(int progress)
        {
            // Progress shows only while publishing; for example, 45 becomes the tip text followed
            // by "45%".
            if (publishing)
            {
                String tips = getString(R.string.smv_edit_tips_generate_video);
                showProgressDialog(tips + progress + "%");
            }
        }

        @Override
        public void onSuccess(String videoPath, String coverPath)
        {
            if (publishing)
            {
                dismissProgressDialog();

                // The mentioned ids become a JSON string or null when there are none, while
                // atUsers below falls back to "" instead of null.
                String atIds = FCollectionUtil.isEmpty(etContent.getUserIds()) ? null : com.sd.lib.utils.json.FJson.objectToJson(etContent.getUserIds());
                String content = etContent.getContent().toString();

                List<SMVCommentAtUserModel> atList = etContent.getAtUserList();
                String atUsers;
                if (!FCollectionUtil.isEmpty(atList))
                {
                    atUsers = com.sd.lib.utils.json.FJson.objectToJson(atList);
                } else
                {
                    atUsers = "";
                }
                // With no restriction loaded or chosen, 1 is sent.
                int powerValue = restrictBean == null ? 1 : restrictBean.getComment_restrict();

                //分享发布设定
                VideoPublisher.getInstance().setShareAfterPublish(shareView.getSelectedIcon() != null);

                VideoPublisher.getInstance().publish(atIds, content, sign, powerValue, atUsers, videoPath, coverPath);
                // Publishing is handed to VideoPublisher and the page closes immediately, without
                // waiting for the upload.
                SmvPublishActivity.this.finish();
            }
        }

        @Override
        public void onFail(String msg)
        {
            // After a failure publishing stays true, so a retry's progress is shown without
            // another flag change.
            if (publishing)
            {
                dismissProgressDialog();
                InteractionToast.showMessage(msg);
            }
        }
    };

    /**
     * Any NotifyEvent closes this page whatever its content; the observer is registered with this
     * activity during field initialisation.
     */
    FEventObserver<NotifyEvent> eventObserver = new FEventObserver<NotifyEvent>()
    {
        @Override
        public void onEvent(NotifyEvent event)
        {
            finish();
        }
    }.register(this);
}
