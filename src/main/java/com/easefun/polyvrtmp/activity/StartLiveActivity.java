/*
 * Shows a live-camera preview with buttons for beauty, microphone, camera switching and a settings
 * panel, and on the start button logs in to the SDK with the account id. A successful login fills
 * liveInfo, sets up the session and chat, saves the account in this activity's private
 * preferences, and after three seconds asks for permissions. When permissions finish, through
 * either the PolyvPermission callback or onRequestPermissionsResult, jumpToMainActivity opens
 * PolyvMainActivity. It reads liveInfo, so it relies on the login having succeeded first.
 */
package com.easefun.polyvrtmp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.fragment.PlayerFragmentHelper;
import com.easefun.polyvrtmp.permission.PolyvPermission;
import com.easefun.polyvrtmp.util.LiveSessionHelper;
import com.easefun.polyvsdk.rtmp.chat.PolyvChatManager;
import com.easefun.polyvsdk.rtmp.core.b.c_2;
import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;

import java.util.HashSet;
import java.util.Set;

/**
 * 登陆成功后开启直播
 */
public class StartLiveActivity extends AppCompatActivity {
	// <editor-fold defaultstate="collapsed" desc="参数">
	private static final String LAST_ACCOUNT_ID_KEY = "last_account_id";
	/**
	 * Preference key for the set of account ids that have logged in successfully; each id is
	 * stored once.
	 */
	private static final String ACCOUNT_ID_LIST_KEY = "account_id_list";
	/**
	 * Joined with an account id by getCheckSelectedKey, e.g. account "123" gives
	 * "check_selected_123".
	 */
	private static final String CHECK_SELECTED_PREFIX = "check_selected_";
	// 开启美颜
	private TextView beautyView;
	/**
	 * Starts true to match the initial "关闭美颜" label logic; each click flips it and picks the
	 * opposite label.
	 */
	private boolean beautyEnabled = true;
	// 开启麦克风
	private TextView microView;
	private boolean micEnabled = true;
	private PolyvRTMPView rtmpView;
	private PolyvPermission permission = null;
	private String accountId;
	/**
	 * Null until the login success callback; indexes 0 and 2 go to setUserInfo, and 1 and 2 are
	 * used when opening the main screen.
	 */
	private String[] liveInfo;
	/**
	 * Built with no Looper argument, so it posts to the thread that creates the activity;
	 * onDestroy clears its pending delayed start.
	 */
	private final Handler handler = new Handler();
	// </editor-fold>

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_live);

		permission = new PolyvPermission();
		// Shares its path with onRequestPermissionsResult: both end in jumpToMainActivity, which
		// needs liveInfo already set.
		permission.setCallback(new PolyvPermission.PermissionCallback() {
			@Override
			public void onPermissionFinished() {
				jumpToMainActivity();
			}
		});

		rtmpView = (PolyvRTMPView) findViewById(R.id.polyv_rtmp_view);
		beautyView = (TextView) findViewById(R.id.tv_beauty);
		microView = (TextView) findViewById(R.id.tv_micro);
		// <editor-fold defaultstate="collapsed" desc="美颜和麦克风的事件处理">
		beautyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rtmpView.g();
				beautyEnabled = !beautyEnabled;
				if (beautyEnabled) {
					beautyView.setText("关闭美颜");
				} else {
					beautyView.setText("开启美颜");
				}
			}
		});
		// 用于控制麦克风
		microView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mute flag is derived from rtmpView.o() and read back afterwards rather than
				// flipped locally, so the label follows whatever state the view reports.
				rtmpView.mute(!rtmpView.o());

				micEnabled = rtmpView.o();
				if (micEnabled) {
					microView.setText("关闭麦克风");
				} else {
					microView.setText("开启麦克风");
				}
			}
		});
		// </editor-fold>

		// <editor-fold defaultstate="collapsed" desc="返回、切换摄像头和设置按钮">
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.iv_change_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rtmpView.a();
			}
		});

		findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only GONE counts as hidden; an INVISIBLE panel takes the else branch and becomes
				// GONE.
				if(findViewById(R.id.cv_setting).getVisibility() == View.GONE) {
					findViewById(R.id.cv_setting).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.cv_setting).setVisibility(View.GONE);
				}
			}
		});
		// </editor-fold>

		// <editor-fold defaultstate="collapsed" desc="开始按钮">
		findViewById(R.id.cv_start_live).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asynchronous login: the String[] overload handles success and the response
				// overload handles failure.
				com.easefun.polyvsdk.rtmp.core.a.c.a(accountId, "your_password",
						new com.easefun.polyvsdk.rtmp.core.a.a() {
							@Override
							public void a(String[] liveInfo) {
								StartLiveActivity.this.liveInfo = liveInfo;
								LiveSessionHelper.init(StartLiveActivity.this);
								PolyvChatManager.a(com.easefun.polyvsdk.rtmp.core.a.c.c().m(),
										com.easefun.polyvsdk.rtmp.core.a.c.c().n());
								Log.e("测试测试", com.easefun.polyvsdk.rtmp.core.a.c.c().m());
								Log.e("测试测试", com.easefun.polyvsdk.rtmp.core.a.c.c().n());
								PlayerFragmentHelper.setUserInfo(liveInfo[0], liveInfo[2], null, null);
								// getPreferences is scoped to this activity, so these keys are not
								// shared with other activities' preference files.
								SharedPreferences sharedPreferences = StartLiveActivity.this.getPreferences(Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString(LAST_ACCOUNT_ID_KEY, accountId);
								// apply writes in the background; the later edits use commit,
								// which writes before returning.
								editor.apply();
								// 不能直接修改 getStringSet 返回的集合，复制一份再保存
								Set<String> set = new HashSet<String>(sharedPreferences.getStringSet(ACCOUNT_ID_LIST_KEY, new HashSet<String>()));
								// An id already in the set causes no write, so the set never gains
								// duplicates.
								if (!set.contains(accountId)) {
									set.add(accountId);
									editor = sharedPreferences.edit();
									editor.putStringSet(ACCOUNT_ID_LIST_KEY, set);
									editor.commit();
								}
								editor = sharedPreferences.edit();
								// The stored value's key is the account id itself.
								editor.putString(accountId, "your_password");
								editor.commit();
								// Written only when absent, so a value stored earlier for this
								// account is never reset to true.
								if (!sharedPreferences.contains(getCheckSelectedKey(accountId))) {
									editor = sharedPreferences.edit();
									editor.putBoolean(getCheckSelectedKey(accountId), true);
									editor.commit();
								}

								// Waits 3000 ms before requesting permissions; if the activity is
								// destroyed first, onDestroy removes this runnable.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										StartLiveActivity.this.startPlayback();
									}
								}, 3000l);
							}

							@Override
							public void a(com.easefun.polyvsdk.rtmp.core.a.b loginResponse) {
								// Codes 7 and anything unlisted fall to default and show no
								// message.
								switch (loginResponse.a()) {
									case 1:
										Toast.makeText(StartLiveActivity.this, "服务返回状态为空", Toast.LENGTH_SHORT).show();
										break;
									case 2:
										Toast.makeText(StartLiveActivity.this, loginResponse.b(), Toast.LENGTH_SHORT).show();
										break;
									case 3:
										Toast.makeText(StartLiveActivity.this, "无法连接网络", Toast.LENGTH_SHORT).show();
										break;
									case 4:
										Toast.makeText(StartLiveActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
										break;
									case 5:
										Toast.makeText(StartLiveActivity.this, "请输入直播频道ID", Toast.LENGTH_SHORT).show();
										break;
									case 6:
										Toast.makeText(StartLiveActivity.this, "请输入直播密码", Toast.LENGTH_SHORT).show();
										break;
									case 8:
										Toast.makeText(StartLiveActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
										break;
									default:
										break;
								}
							}
						},
						getApplicationContext());
			}
		});
		// </editor-fold>

	}

	private String getCheckSelectedKey(String account) {
		return CHECK_SELECTED_PREFIX + account;
	}

	/**
	 * 开始推流
	 */
	public void startPlayback() {
		// Completion arrives through the permission callback or through
		// onRequestPermissionsResult.
		permission.requestPermissions(this, PolyvPermission.OperationType.play);
	}

	private void jumpToMainActivity() {
		// liveInfo must be non-null here; this runs only after a successful login has filled it.
		new c_2().a(accountId, liveInfo[1], null);
		Intent intent = new Intent(StartLiveActivity.this, PolyvMainActivity.class);
		intent.putExtra("channelId", accountId);
		intent.putExtra("orientation", 0);
		intent.putExtra("definition", 3);
		intent.putExtra("avatarUrl", liveInfo[2]);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, including the delayed
		// startPlayback.
		handler.removeCallbacksAndMessages(null);
		rtmpView.f();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Granted permissions lead to the main screen; otherwise a denial dialog is shown and
		// navigation does not happen.
		if (permission.checkPermissions(requestCode)) {
			jumpToMainActivity();
		} else {
			permission.showPermissionDeniedDialog();
		}
	}
}
