package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvrtmp.LiveGateway;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.easefun.polyvrtmp.fragment.Product.ProductSelectFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding shop products to the live, from the product sheet's "add" (an Intent). */
@RunWith(RobolectricTestRunner.class)
public class AddProductJobTest {
    private static final String LIST = "/cgi/views/business/app/live/listShopGoods";
    private static final String ADD = "/cgi/views/business/app/live/addGoods";
    private LiveGateway server;

    @Before
    public void setUp() throws Exception {
        server = new LiveGateway().answer(LIST, "{\"status\":0,\"result\":{\"total\":2,\"list\":["
                + "{\"id\":5,\"title\":\"仿古砖\",\"price\":99.0,\"coverUrl\":\"/data/local/5.jpg\"},"
                + "{\"id\":6,\"title\":\"木地板\",\"price\":199.0,\"deposit\":20.0,\"coverUrl\":\"/data/local/6.jpg\"}]}}");
        UserInfo user = new UserInfo();
        user.setUid("u1");
        user.setTicket("t1");
        user.setShopId("77");
        LiveGateway.login(user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private TxLiveAddProductActivity open() throws Exception {
        TxLiveAddProductActivity activity = Robolectric.buildActivity(TxLiveAddProductActivity.class,
                new Intent(MyApp.getmContext(), TxLiveAddProductActivity.class)).setup().get();
        LiveGateway.settle();
        return activity;
    }

    private static RecyclerView list(TxLiveAddProductActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_product);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theTickedProductsAreAddedToTheLive() throws Exception {
        TxLiveAddProductActivity activity = open();
        RecyclerView list = list(activity);
        assertEquals("77", new JSONObject(LiveGateway.args(server.sent(LIST))).getString("shopId"));
        assertEquals("仿古砖", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_title)).getText().toString());

        server.answer(ADD, "{\"status\":0,\"result\":1}");
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.cv_confirm_add).performClick();
        LiveGateway.settle();

        JSONObject args = new JSONObject(LiveGateway.args(server.sent(ADD)));
        assertEquals("[6]", args.getJSONArray("goodsIds").toString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingTickedSendsNothing() throws Exception {
        TxLiveAddProductActivity activity = open();
        activity.findViewById(R.id.cv_confirm_add).performClick();
        LiveGateway.settle();

        assertNull(server.sent(ADD));
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedAddKeepsThePickerOpenWithTheServersMessage() throws Exception {
        TxLiveAddProductActivity activity = open();
        server.answer(ADD, "{\"status\":7,\"error\":\"商品已下架\"}");
        ((View) activity.findViewById(R.id.cv_confirm_add).getParent()).findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.cv_confirm_add).performClick();
        LiveGateway.settle();

        assertEquals("[5,6]", new JSONObject(LiveGateway.args(server.sent(ADD))).getJSONArray("goodsIds").toString());
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSearchStaysWhenTheAppComesBack() throws Exception {
        ActivityController<TxLiveAddProductActivity> controller = Robolectric.buildActivity(TxLiveAddProductActivity.class,
                new Intent(MyApp.getmContext(), TxLiveAddProductActivity.class)).setup();
        LiveGateway.settle();
        ((EditText) controller.get().findViewById(R.id.et_product_search)).setText("地板");
        LiveGateway.settle();
        controller.pause().stop().start().resume();
        LiveGateway.settle();

        RecordedRequest last = null;
        for (RecordedRequest request : server.requests) {
            if (request.getRequestUrl().encodedPath().equals(LIST)) {
                last = request;
            }
        }
        assertEquals("地板", new JSONObject(LiveGateway.args(last)).getString("keyword"));
    }

    @Test
    public void theLivesPickerLoadsTheNextPageAndKeepsTheTickedCount() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int id = 1; id <= 20; id++) {
            page.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"title\":\"瓷砖").append(id).append("\",\"price\":99.0}");
        }
        server.answer(LIST, "{\"status\":0,\"result\":{\"total\":40,\"list\":[" + page + "]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductSelectFragment picker = new ProductSelectFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        LiveGateway.settle();
        RecyclerView list = picker.getView().findViewById(R.id.rv_product);
        list.getChildAt(0).performClick();
        list.scrollToPosition(19);
        LiveGateway.settle();

        RecordedRequest last = null;
        for (RecordedRequest request : server.requests) {
            if (request.getRequestUrl().encodedPath().equals(LIST)) {
                last = request;
            }
        }
        assertEquals(1, new JSONObject(LiveGateway.args(last)).getInt("pageNum"));
        assertEquals("1 件", ((TextView) picker.getView().findViewById(R.id.tv_chosen_count)).getText().toString());
    }

    @Test
    public void backBeforeTheAddAnswersLeavesTheLivesPickerQuietly() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductSelectFragment picker = new ProductSelectFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        LiveGateway.settle();
        server.answer(ADD, "{\"status\":0,\"result\":1}");
        View view = picker.getView();
        ((RecyclerView) view.findViewById(R.id.rv_product)).getChildAt(0).performClick();
        view.findViewById(R.id.cv_confirm_add).performClick();
        view.findViewById(R.id.iv_back).performClick();
        LiveGateway.settle();

        assertEquals("[5]", new JSONObject(LiveGateway.args(server.sent(ADD))).getJSONArray("goodsIds").toString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isAdded());
    }
}
