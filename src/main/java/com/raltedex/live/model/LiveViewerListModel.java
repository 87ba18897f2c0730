/*
 * Response wrapper whose data holds the viewer items and a hasNext value.
 */
package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

public class LiveViewerListModel extends BaseResponse{

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so constructing it needs an enclosing LiveViewerListModel, and its
     * only constructor takes hasNext.
     */
    public class Data{
        List<LiveViewerItemModel> list;

        public List<LiveViewerItemModel> getList() {
            return list;
        }

        public void setList(List<LiveViewerItemModel> list) {
            this.list = list;
        }

        public int getHasNext() {
            return hasNext;
        }

        int hasNext;

        public Data(int mHasNext) {
            hasNext = mHasNext;
        }
    }
}
