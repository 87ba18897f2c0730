// Stand-in for Tencent's short-video SDK (com.tencent.ugc): the recorded parts of a recording.
// Without a verified licence nothing is recorded (TXUGCRecord), so there are no parts.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    public int getDuration() {
        return 0;
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>();
    }

    public void deleteLastPart() {
    }

    public void deleteAllParts() {
    }
}
