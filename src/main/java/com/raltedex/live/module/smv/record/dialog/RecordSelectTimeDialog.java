/*
 * Shows a bottom dialog that holds a recording-duration picker view and closes itself when the
 * user starts recording from that view.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.RecordSelectTimeView;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 录制页面选择时长的dialog
 */
public class RecordSelectTimeDialog extends FDialoger
{

	private RecordSelectTimeView mSelectTimeView;
	public RecordSelectTimeDialog(Activity activity) {
		super(activity, R.style.lib_dialoger_default   );
		
		setPadding(0, 0, 0, 0);
		setGravity(Gravity.BOTTOM);
		
		setContentView(getSelectTimeView());
	}
	
	public RecordSelectTimeView getSelectTimeView() {
		if (mSelectTimeView == null) {
			// The anonymous subclass dismisses the dialog before calling super.onClickStartRecord,
			// so the dialog is already closing when the base view handles the chosen duration.
			mSelectTimeView = new RecordSelectTimeView(getOwnerActivity(), null) {
				@Override
				protected void onClickStartRecord(int duration)
				{
					RecordSelectTimeDialog.this.dismiss();

					super.onClickStartRecord(duration);
				}
			};
			// Spans the full dialog width and takes only the height its content needs.
			mSelectTimeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return mSelectTimeView;
	}
	
}
