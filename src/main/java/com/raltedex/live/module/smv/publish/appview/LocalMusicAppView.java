/*
 * Lists the device's external-storage audio as music models in a recycler view. The constructor
 * inflates the layout, finds the recycler and attaches a MusicAdapter, so loadData works only
 * after construction. loadData runs the MediaStore query in getLocalMusic and hands the result to
 * the adapter's data holder. Clicking an item passes its position to the adapter's select manager.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.adapter.MusicAdapter;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicAppView extends BaseMusicAppView {

    private FRecyclerView recyclerView;
    private MusicAdapter musicAdapter;

    public LocalMusicAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_base_recycler_view);
        findViews();
        // Must follow findViews, since it sets the adapter on the recycler found there.
        setupRecycler();
    }


    @Override
    public void loadData(int classifyId) {
        // The same MediaStore query runs whatever classify id is passed, and each call queries
        // again, so the list shows the audio present at call time.
        List<SmvMusicModel> datas = getLocalMusic();
        musicAdapter.getDataHolder().a(datas);
    }

    private void findViews() {
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
    }

    private void setupRecycler() {
        musicAdapter = new MusicAdapter();
        recyclerView.setAdapter(musicAdapter);
        musicAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SmvMusicModel>() {
            @Override
            public void onItemClick(int position, SmvMusicModel model, View v) {
                musicAdapter.getSelectManager().a(position);
            }
        });
    }

    /**
     * Asks for all columns, sorted by title key. Returns an empty list when the resolver gives no
     * cursor; otherwise it walks every row, keeps the qualifying ones and closes the cursor before
     * returning.
     */
    private List<SmvMusicModel> getLocalMusic() {
        Cursor cursor = getContext().getContentResolver().query(
                // 查询的媒体
                Media.EXTERNAL_CONTENT_URI,
                // 列信息
                null,
                // 过滤条件
                null,
                // 过滤的参数
                null,
                // 排序
                Media.TITLE_KEY);

        List<SmvMusicModel> listModel = new ArrayList<>();
        if (cursor == null) {
            return listModel;
        }

        if (cursor.moveToFirst()) {
            // Runs getCount() passes and advances with moveToNext at the end of each pass, whether
            // or not the row was kept.
            for (int i = 0; i < cursor.getCount(); i++) {
                SmvMusicModel model = new SmvMusicModel();
                long id = cursor.getLong(cursor.getColumnIndex(Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
                String artist = cursor.getString(cursor.getColumnIndex(Media.ARTIST));
                long duration = cursor.getLong(cursor.getColumnIndex(Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                String url = cursor.getString(cursor.getColumnIndex(Media.DATA));
                String album = cursor.getString(cursor.getColumnIndex(Media.ALBUM));
                long albumId = cursor.getLong(cursor.getColumnIndex(Media.ALBUM_ID));

                // Duration is in milliseconds: 29999 / 30000 is 0 and the row is dropped, while
                // 30000 gives 1 and the row is kept. Rows whose IS_MUSIC value is 0 are dropped as
                // well.
                int isMusic = cursor.getInt(cursor.getColumnIndex(Media.IS_MUSIC));

                // 只保留时长至少30秒的音乐
                if (isMusic != 0 && (duration / 30000L) >= 1) {
                    model.setAudio_id(id);
                    model.setAudio_name(title);
                    model.setArtist_name(artist);
                    // Stored as whole seconds, truncated: 95500 ms becomes 95.
                    model.setTime_len(duration / 1000);
                    model.setAudio_link(url);
                    model.setAlbum(album);
                    model.setAlbum_id(albumId);
                    model.setSize(size);
                    // Flags the model as one read from the device rather than from the loader.
                    model.setLocal(true);
                    listModel.add(model);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        return listModel;
    }
}
