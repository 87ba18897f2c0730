/*
 * Fetches music lists per category from the server and fans each response out to two listeners:
 * the category list first, then the songs for the requested category. The last requested category
 * id is remembered so reload can repeat the same request. Both listeners are optional; their
 * getters substitute do-nothing implementations so a response is dropped instead of throwing when
 * no listener is set. updateMusicState sends a separate addMusic request for one track.
 */
package com.raltedex.live.module.smv.publish.business;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.publish.request.PublishRequest;
import com.raltedex.live.module.smv.publish.model.SmvMusicClassifiedModel;
import com.raltedex.live.module.smv.publish.model.SmvMusicListResponse;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;

import java.util.List;

public class MusicLoader
{
    private MusicListCallback musicListCallback;
    private ClassifiedCallback classifiedCallback;
    /**
     * Set at the start of loadMusicList, before the request finishes, so it reflects the latest
     * request even if that request fails; 0 before any load.
     */
    private int classifiedId;

    public int getClassifiedId()
    {
        return classifiedId;
    }

    /**
     * Re-requests the last category; before any loadMusicList call it requests category 0.
     */
    public void reload(){
        loadMusicList(classifiedId);
    }

    public void loadMusicList(final int classifiedId)
    {
        this.classifiedId = classifiedId;
        PublishRequest.getMusicList(classifiedId, new EncryptedResponseCallback<SmvMusicListResponse>()
        {
            @Override
            public void onSuccess()
            {
                SmvMusicListResponse response = getActModel();
                // A response that is not ok reaches neither listener, so listeners get no failure
                // signal.
                if (response.isOk())
                {
                    // Order is fixed: categories first, then the music list for classifiedId.
                    getClassifiedCallback().onClassifiedList(response.getMusic_classified());
                    getMusicListCallback().onMusicList(response.getList());
                }
            }
        });
    }

    /**
     * Sends addMusic for musicId; neither listener is notified about the outcome.
     */
    public void updateMusicState(long musicId)
    {
        PublishRequest.addMusic(musicId, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                BaseResponse response = getActModel();
                response.isOk();
            }
        });
    }

    /**
     * Lazily creates a do-nothing listener when none is set, so onSuccess can call it
     * unconditionally; the placeholder stays in the field until setMusicListCallback replaces it.
     */
    private MusicListCallback getMusicListCallback()
    {
        if (musicListCallback == null)
        {
            musicListCallback = new MusicListCallback()
            {
                @Override
                public void onMusicList(List<SmvMusicModel> musicList)
                {

                }
            };
        }
        return musicListCallback;
    }

    /**
     * Null is accepted; the next response then installs a do-nothing listener.
     */
    public void setMusicListCallback(MusicListCallback musicListCallback)
    {
        this.musicListCallback = musicListCallback;
    }

    public interface MusicListCallback
    {
        void onMusicList(List<SmvMusicModel> musicList);
    }

    /**
     * Same lazy no-op fallback as getMusicListCallback, for the category list.
     */
    private ClassifiedCallback getClassifiedCallback()
    {
        if (classifiedCallback == null)
        {
            classifiedCallback = new ClassifiedCallback()
            {
                @Override
                public void onClassifiedList(List<SmvMusicClassifiedModel> classifiedList)
                {

                }
            };
        }
        return classifiedCallback;
    }

    public void setClassifiedCallback(ClassifiedCallback classifiedCallback)
    {
        this.classifiedCallback = classifiedCallback;
    }

    public interface ClassifiedCallback
    {
        void onClassifiedList(List<SmvMusicClassifiedModel> classifiedList);
    }
}
