/*
 * Displays TProjectBroadcastMsg messages as cards. Layout creation, binding and the list summary
 * are all delegated to CardViewUtils, and the summary is built from the message's customInfo.
 * Tapping an item passes the message, serialized with toJson, to IMRouter.startWithAction together
 * with action code 1.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TProjectBroadcastMsg;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = TProjectBroadcastMsg.class, showReadState = true)
public class ProjectBroadcastProvider extends IContainerItemProvider.MessageProvider<TProjectBroadcastMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return CardViewUtils.createView(context);
    }

    @Override
    public void bindView(View view, int position, TProjectBroadcastMsg content, UIMessage data) {
        CardViewUtils.bindCard(view, content, data);
    }

    @Override
    public Spannable getContentSummary(TProjectBroadcastMsg data) {
        return CardViewUtils.toSpannable(data.customInfo);
    }

    @Override
    public void onItemClick(View view, int position, TProjectBroadcastMsg content, UIMessage message) {
        // Action code 1 is what tells this route apart from QualityReportProvider, which makes the
        // same call with 2.
        IMRouter.startWithAction(view.getContext(), 1, content.toJson());
    }

}
