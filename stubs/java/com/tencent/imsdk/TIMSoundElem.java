// Stand-in for Tencent IM (com.tencent.imsdk, not served): a voice element. The IM cloud keeps the
// sound under a uuid; here the uuid names the local file that was sent, and getSoundToFile copies
// it to the path asked for.
package com.tencent.imsdk;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private String uuid;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void getSoundToFile(String target, TIMCallBack callBack) {
        try {
            if (path == null) {
                throw new java.io.FileNotFoundException("no sound");
            }
            Files.copy(new File(path).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(6004, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
