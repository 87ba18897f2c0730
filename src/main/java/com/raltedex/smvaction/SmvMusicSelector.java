/*
 * Shows a music selection dialog and reports one outcome to the listener: null on cancel, the
 * music passed in on close, or a newly built VideoMusicModel on selection.
 */
package com.raltedex.smvaction;

import android.app.Activity;

import com.raltedex.live.module.smv.publish.appview.SmvSelectMusicAppView;
import com.raltedex.live.module.smv.publish.dialog.SelectMusicDialog;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.service.MusicSelector;
import com.sd.lib.stream.FStream;

public class SmvMusicSelector implements MusicSelector {

    @Override
    public void selectMusic(Activity activity, final VideoMusicModel music, final OnMusicSelectListener listener) {
        final SelectMusicDialog dialog = new SelectMusicDialog(activity);
        dialog.setMusicCallBack(new SmvSelectMusicAppView.SelectMusicCallback() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                // Cancel clears the choice, while close below hands back the original music
                // unchanged.
                listener.onMusicSelected(null);
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                listener.onMusicSelected(music);
            }

            @Override
            public void onMusicSelected(SmvMusicModel musicModel, int startTime) {
                VideoMusicModel model = new VideoMusicModel();
                // The numeric audio id is stored as a string, and the end time takes the track's
                // full length from time_len_ms.
                model.setId(String.valueOf(musicModel.getAudio_id()));
                model.setUrl(musicModel.getAudio_link());
                model.setPath(musicModel.getMusicPath().getPath());
                model.setName(musicModel.getAudio_name());
                model.setStartTime(startTime);
                model.setEndTime(musicModel.getTime_len_ms());
                // Here the listener is told before the dialog is dismissed, the reverse of the
                // other two callbacks.
                listener.onMusicSelected(model);
                dialog.dismiss();
            }
        });
        // A current track, when given, is shown in the dialog before it opens.
        if (music != null) {
            dialog.showMusic(music.getPath(), music.getName());
        }
        dialog.show();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
