/*
 * Menu with chat, black and report entries, whose black label is chosen from an int state. The
 * constructor loads the layout, finds the three entries and the label, registers itself as their
 * click handler and sets the label. Taps go to the MoreMenuListener that callers supply through
 * setListener.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

/**
 * Menu with chat, black and report entries. Each tap calls the listener and then closeDialog().
 */
public class MoreMenuDialog extends FLifecycleDialoger implements View.OnClickListener {

    /**
     * The views must be found before setBlackState runs, because it writes to blackText.
     */
    public MoreMenuDialog(Activity activity, int isBlack) {
        super(activity);
        setContentView(R.layout.dialog_more_menu);
        chatView = (LinearLayout) findView(R.id.ll_chat);
        blackView = (LinearLayout) findView(R.id.ll_black);
        reportView = (LinearLayout) findView(R.id.ll_report);
        blackText = (TextView) findView(R.id.tv_black);
        chatView.setOnClickListener(this);
        blackView.setOnClickListener(this);
        reportView.setOnClickListener(this);

         setBlackState(isBlack);
    }

    private LinearLayout chatView;
    private LinearLayout blackView;
    private LinearLayout reportView;

    private TextView blackText;

    /**
     * Only the value 1 selects home_reblack; 0 or any other value selects home_black. Callers can
     * call this again later to change the label.
     */
    public void setBlackState(int is_black) {
        //是否已经拉黑，1已经拉黑
        if (is_black == 1) {
            blackText.setText(R.string.home_reblack);
        } else {
            blackText.setText(R.string.home_black);
        }
    }

    public interface MoreMenuListener {
        void onChatClick();
        void onBlackClick();
        void onReportClick();
    }

    private MoreMenuListener listener;

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before closeDialog() on each branch.
        if (v == blackView) {
            getListener().onBlackClick();
            closeDialog();
        } else if (v == chatView) {
            getListener().onChatClick();
            closeDialog();
        } else if (v == reportView) {
            getListener().onReportClick();
            closeDialog();
        }
    }

    /**
     * Stores a do-nothing listener in the field when none is set, so taps made before setListener
     * only close the menu; a later setListener replaces it.
     */
    private MoreMenuListener getListener() {
        if (listener == null) {
            listener = new MoreMenuListener() {
                @Override
                public void onChatClick() {
                }

                @Override
                public void onBlackClick() {

                }

                @Override
                public void onReportClick() {

                }
            };
        }
        return listener;
    }
}
