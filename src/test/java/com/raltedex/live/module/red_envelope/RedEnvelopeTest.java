package com.raltedex.live.module.red_envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.api.PaymentApi;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.redenvelopeaction.RedEnvelopeRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The red envelope of a live room: the host sends one from the room, a viewer opens it
 * (after the host app's payment check lets them) and looks at who got what. AppInitializer
 * registers RedEnvelopeRouter; the payment check is the host's PaymentApi, which the tests set to
 * paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest
{
    public static class RoomActivity extends BaseActivity
    {
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(new View(this));
        }
    }

    private LiveServer live;
    private RoomActivity room;
    private PaymentApi payment;
    private RedEnvelopeApi results;

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        room = Robolectric.buildActivity(RoomActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception
    {
        if (payment != null)
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(payment);
        }
        if (results != null)
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(results);
        }
        live.shutdown();
    }

    /** The host app's payment check, set to paid: it lets the red envelope open at once. */
    private void payWithHost()
    {
        final InvocationHandler paid = (proxy, method, args) ->
        {
            switch (method.getName())
            {
                case "showPayDialog":
                    ((EmptyLiveStateListener) args[1]).onOpen();
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    return null;
            }
        };
        payment = (PaymentApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PaymentApi.class}, paid);
        com.sd.lib.e.FStreamRegistry.getInstance().register(payment);
    }

    private static LiveRoomRedEnvelopeModel envelope()
    {
        final LiveRoomRedEnvelopeModel model = new LiveRoomRedEnvelopeModel();
        model.setRoom_id("42");
        model.setRed_id("5");
        model.setRed_memo("恭喜发财");
        model.setRed_diamonds_name("钻石");
        model.setRed_content(20);
        return model;
    }

    @Test
    public void theHostSendsARedEnvelopeFromTheRoom() throws Exception
    {
        RedEnvelopeDialog.showSend(room, envelope());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((RadioButton) dialog.findViewById(R.id.rb_type_average)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_count)).setText("3");
        live.reply("{\"status\":1}");
        dialog.findViewById(R.id.btn_send).performClick();

        LiveServer.await(() -> !dialog.isShowing());
        final Map<String, String> saved = live.takeRequest();
        assertEquals("red", saved.get("ctl"));
        assertEquals("save", saved.get("act"));
        assertEquals("42", saved.get("data.video_id"));
        assertEquals("3", saved.get("data.number"));
        assertEquals("10", saved.get("data.diamonds"));
        assertEquals("1", saved.get("data.type"));
    }

    @Test
    public void aSendThatFailsTakesTheSpinnerAwayAndReportsAFailure() throws Exception
    {
        // the app hears the status of the send's result
        final List<Boolean> statuses = new ArrayList<>();
        results = new RedEnvelopeRouter()
        {
            @Override
            public void onResultWithFlag(boolean status, String msg, boolean refreshing)
            {
                statuses.add(status);
            }
        };
        com.sd.lib.e.FStreamRegistry.getInstance().register(results);
        RedEnvelopeDialog.showSend(room, envelope());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("10");
        ((EditText) dialog.findViewById(R.id.et_count)).setText("3");
        live.server.enqueue(new MockResponse().setResponseCode(500));
        dialog.findViewById(R.id.btn_send).performClick();
        final Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner != dialog && spinner.isShowing());

        LiveServer.await(() -> !spinner.isShowing());
        assertEquals("[false]", statuses.toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aViewerOpensTheRedEnvelopeAndSeesWhoGotWhat() throws Exception
    {
        payWithHost();
        RedEnvelopeDialog.showOpen(room, envelope());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜发财", ((TextView) dialog.findViewById(R.id.tv_memo)).getText().toString());

        live.reply("{\"status\":1,\"error\":\"抢到10钻石\"}");
        dialog.findViewById(R.id.iv_open_btn).performClick();
        final TextView result = dialog.findViewById(R.id.tv_open_result);
        LiveServer.await(() -> result.isShown());
        final Map<String, String> opened = live.takeRequest();
        assertEquals("receive", opened.get("act"));
        assertEquals("5", opened.get("data.red_id"));
        assertEquals("抢到10钻石", result.getText().toString());

        live.reply("{\"status\":1,\"error\":\"抢到10钻石\",\"data\":{\"red\":true,\"record_list\":[{\"nick_name\":\"Ann\",\"diamonds\":\"10\"},{\"nick_name\":\"Bo\",\"diamonds\":\"20\"}]}}");
        dialog.findViewById(R.id.tv_watch_record).performClick();
        final RecyclerView records = dialog.findViewById(R.id.rv_result);
        LiveServer.await(() -> records.getChildCount() == 2);
        final Map<String, String> listed = live.takeRequest();
        assertEquals("record", listed.get("act"));
        assertEquals("5", listed.get("data.red_id"));
        assertEquals("Bo", ((TextView) records.getChildAt(1).findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void withoutThePaymentCheckNothingIsOpened() throws Exception
    {
        RedEnvelopeDialog.showOpen(room, envelope());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_open_btn).performClick();
        LiveServer.settle();
        assertEquals(0, live.server.getRequestCount());
        assertFalse(dialog.findViewById(R.id.tv_open_result).isShown());
    }

    @Test
    public void aRedEnvelopeWithoutAnAmountIsNotSent() throws Exception
    {
        RedEnvelopeDialog.showSend(room, envelope());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_count)).setText("3");
        dialog.findViewById(R.id.btn_send).performClick();
        LiveServer.settle();
        assertEquals(0, live.server.getRequestCount());
        assertTrue(dialog.isShowing());
    }
}
