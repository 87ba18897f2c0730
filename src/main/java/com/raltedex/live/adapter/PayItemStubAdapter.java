/*
 * Declares a RecyclerView adapter type for payment items whose create and bind hooks do no work,
 * along with a private view holder whose init and bind hooks are empty.
 */
package com.raltedex.live.adapter;

import android.view.ViewGroup;

import com.raltedex.live.model.PayItemModel;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

public class PayItemStubAdapter extends RecyclerAdapter<PayItemModel> {
    @Override
    public RecyclerViewHolder<PayItemModel> onCreateItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindData(RecyclerViewHolder<PayItemModel> holder, int position, PayItemModel data) {
        // do nothing
    }

    private static class StubViewHolder extends RecyclerViewHolder<PayItemModel> {

        /**
         * Hands the layout resource id and the parent container straight to the base holder
         * constructor.
         */
        private StubViewHolder(int resId, ViewGroup container) {
            super(resId, container);
        }

        @Override
        public void onInit() {

        }

        @Override
        public void onBindData(int position, PayItemModel data) {

        }
    }
}
