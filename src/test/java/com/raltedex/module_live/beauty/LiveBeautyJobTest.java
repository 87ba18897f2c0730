package com.raltedex.module_live.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyTypeView;
import com.raltedex.live.module.bty.tencent.model.settings.TCBeautyTypeSettings;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.module_live.activity.LivePushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live's beauty settings (LiveBeautyController; nothing in the tree opens it, so the
 * test opens it on the anchor's live page, over the app's pusher): with no third-party beauty SDK
 * it offers the pusher's own filters and beauty types, and the style the anchor picks is kept for
 * the next live.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBeautyJobTest {
    @Test
    public void theAnchorPicksABeautyStyleThatIsKept() {
        LivePushActivity live = Robolectric.buildActivity(LivePushActivity.class).setup().get();
        LiveBeautyController beauty = new LiveBeautyController(live, TencentPushManager.getInstance());
        beauty.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, beauty.getTabCount());

        ViewGroup tabs = beauty.findViewById(R.id.ll_beauty_tabs);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = beauty.findViewById(R.id.fl_beauty_content);
        assertTrue(content.getChildAt(0) instanceof TCBeautyTypeView);

        RecyclerView types = content.getChildAt(0).findViewById(R.id.rv_content);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 400);
        assertEquals(6, types.getAdapter().getItemCount());
        // the third row is the "natural" style (type 2)
        types.findViewHolderForAdapterPosition(2).itemView.performClick();

        beauty.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TCBeautyTypeSettings.get().getSelectedBeautyStyle());
    }
}
