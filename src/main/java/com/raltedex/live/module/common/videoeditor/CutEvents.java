package com.raltedex.live.module.common.videoeditor;

public class CutEvents {

    public interface CutListener {

        /**
         * 视频选中段落拖动结束的回调
         *
         * @param start 以视频起始为零点到段落起始点的偏移
         * @param end   以视频起始为零点到段落截止点的偏移
         * @param type  类型
         */
        void onSegmentChanged(long start, long end, int type);

        /**
         * Same offsets as onSegmentChanged, but sent while the strip settles or a thumb moves.
         */
        void onSegmentScrolled(long start, long end, int type);

        void onScrollIdle();

        void onScrollDragging();
    }
}
