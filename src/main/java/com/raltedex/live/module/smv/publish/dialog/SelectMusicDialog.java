/*
 * Wraps the music-picking app view in a dialog that fills the window when shown. The constructor
 * inflates the layout and finds the app view, so setMusicCallBack and showMusic can be called any
 * time after construction. Both of them only forward to that view.
 */
package com.raltedex.live.module.smv.publish.dialog;

import android.app.Activity;
import android.view.WindowManager;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.appview.SmvSelectMusicAppView;

public class SelectMusicDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    private SmvSelectMusicAppView appView;
    public SelectMusicDialog(Activity activity)
    {
        super(activity);

        setContentView(R.layout.smv_dialog_select_music);
        initView();
    }

    @Override
    public void showDialog()
    {
        // Padding and size are set after super.showDialog, so each showing ends with zero padding
        // and a window matching its parent in both directions.
        super.showDialog();

        setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);

    }
    private void initView()
    {
        appView= (SmvSelectMusicAppView) findView(R.id.appview_smv_select_music);

    }

    public void setMusicCallBack(SmvSelectMusicAppView.SelectMusicCallback callBack)
    {
        appView.setCallBack(callBack);
    }

    public void showMusic(String musicId,String url)
    {
        appView.showSelectedMusic(musicId,url);
    }
}
