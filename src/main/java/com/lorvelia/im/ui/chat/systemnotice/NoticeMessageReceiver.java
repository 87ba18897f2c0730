/*
 * Passes notice clicks around inside the app as a broadcast. noticeClick sends a string payload
 * addressed to this package, and a receiver returned by register hands that payload to its
 * listener. Callers register, then set the listener, and finally call unresgister with the same
 * context.
 */
package com.lorvelia.im.ui.chat.systemnotice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class NoticeMessageReceiver extends BroadcastReceiver {

	public static final String ACTION="com.lorvelia.im.ui.chat.systemnotice.NoticeMessageReceiver";
	public static final String DATA ="data";
	
	public OnNoticeMessageClickListener onMessageonReceiverListener;

	public void setOnMessageRecieverListener(OnNoticeMessageClickListener listener) {
		onMessageonReceiverListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String data = intent.getStringExtra(DATA);
		// Broadcasts without a data extra, or arriving before a listener is set, are silently
		// dropped.
		if (data != null && onMessageonReceiverListener != null) {
			onMessageonReceiverListener.onReceive(data);
		}
	}

	

	public static void noticeClick(Context context,String data){
		Intent intent=new Intent(ACTION);
		// Setting the package limits delivery to receivers inside this app.
		intent.setPackage(context.getPackageName());
		intent.putExtra(DATA,data);
		context.sendBroadcast(intent);
	}

	/**
	 * 注册点击通知消息广播
	 */
	public static NoticeMessageReceiver register(Context context) {
		NoticeMessageReceiver noticePushMessageReceiver = new NoticeMessageReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION);
		intentFilter.setPriority(1000);
		// From API 33 the export flag can be passed. RECEIVER_NOT_EXPORTED means only broadcasts
		// from this app reach the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(noticePushMessageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(noticePushMessageReceiver, intentFilter);
		}
		return noticePushMessageReceiver;
	}

	/**
	 * 取消注册
	 */
	public static void unresgister(NoticeMessageReceiver receiver,Context context) {
		// Must receive the instance returned by register on the same context; unregistering a
		// receiver that is not registered throws IllegalArgumentException.
		context.unregisterReceiver(receiver);
	}

	public interface OnNoticeMessageClickListener {
		void onReceive(String data);
	}

}
