// Stand-in for the TiSDK beauty engine's manager (cn.tillusory.sdk; native): it keeps the beauty,
// face-shape, filter and sticker settings. Rendering is native GPU work: a texture passes through
// unchanged.
package cn.tillusory.sdk;

import cn.tillusory.sdk.bean.TiFilterEnum;
import cn.tillusory.sdk.bean.TiRotation;

import java.util.HashMap;
import java.util.Map;

public class TiSDKManager {
    private static final TiSDKManager instance = new TiSDKManager();

    private final Map<String, Integer> levels = new HashMap<>();
    private boolean beautyEnable;
    private boolean faceTrimEnable;
    private TiFilterEnum filter = TiFilterEnum.NO_FILTER;
    private int filterProgress;
    private String sticker = "";

    public static TiSDKManager getInstance() {
        return instance;
    }

    public int renderTexture2D(int textureId, int width, int height, TiRotation rotation, boolean isMirror) {
        return textureId;
    }

    public void setBeautyEnable(boolean enable) {
        beautyEnable = enable;
    }

    public void setFaceTrimEnable(boolean enable) {
        faceTrimEnable = enable;
    }

    public void setFilterEnum(TiFilterEnum filterEnum, int progress) {
        filter = filterEnum;
        filterProgress = progress;
    }

    public void setSticker(String name) {
        sticker = name;
    }

    public void setSkinWhitening(int level) {
        levels.put("skinWhitening", level);
    }

    public void setSkinBlemishRemoval(int level) {
        levels.put("skinBlemishRemoval", level);
    }

    public void setSkinBrightness(int level) {
        levels.put("skinBrightness", level);
    }

    public void setSkinTenderness(int level) {
        levels.put("skinTenderness", level);
    }

    public void setEyeMagnifying(int level) {
        levels.put("eyeMagnifying", level);
    }

    public void setChinSlimming(int level) {
        levels.put("chinSlimming", level);
    }

    public void setFaceNarrowing(int level) {
        levels.put("faceNarrowing", level);
    }

    public void setJawTransforming(int level) {
        levels.put("jawTransforming", level);
    }

    public void setForeheadTransforming(int level) {
        levels.put("foreheadTransforming", level);
    }

    public void setMouthTransforming(int level) {
        levels.put("mouthTransforming", level);
    }

    public void setNoseMinifying(int level) {
        levels.put("noseMinifying", level);
    }

    public void setTeethWhitening(int level) {
        levels.put("teethWhitening", level);
    }

    public void destroy() {
        levels.clear();
        filter = TiFilterEnum.NO_FILTER;
        filterProgress = 0;
        sticker = "";
    }
}
