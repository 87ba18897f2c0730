/*
 * Contract for a container that hosts a PPT view: it exposes its backing root view and the PPT
 * view, and accepts a media controller of the type-parameter kind.
 */
package com.easefun.polyv.commonui.player.ppt;

import android.view.View;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;

public interface PPTHost<T extends IPolyvMediaController> {
    /**
     * 获取背板view
     *
     * @return
     */
    View getItemRootView();

    /**
     * 获取ppt view
     *
     * @return
     */
    IPolyvPPTView getPPTView();

    /**
     * 设置设置mediaController
     *
     * @param mediaController
     */
    void setMediaController(T mediaController);

}
