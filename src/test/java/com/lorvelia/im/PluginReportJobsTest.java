package com.lorvelia.im;

import static com.lorvelia.im.ImTestSupport.settle;
import static com.lorvelia.im.ImTestSupport.signIn;
import static com.lorvelia.im.ImTestSupport.started;
import static com.lorvelia.im.ImTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.ui.all.TMapActivity;
import com.lorvelia.im.ui.all.report.TMyReportsActivity;
import com.lorvelia.im.ui.all.report.TReportActivity;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.ui.search.TSearchCaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

import java.io.File;
import java.nio.file.Files;

/** Reporting a user; the chat's input plugins. */
@RunWith(RobolectricTestRunner.class)
public class PluginReportJobsTest extends ImTestSupport {
    private TConversationActivity openChat(String peer) throws InterruptedException {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, peer, "王工");
        return started(TConversationActivity.class);
    }

    /** The input's plugin of the given title. */
    private static View plugin(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = plugin(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the app sent to the server's path that ends so, decoded. */
    private String sentTo(String path) throws Exception {
        for (okhttp3.mockwebserver.RecordedRequest request : api.requests) {
            if (request.getRequestUrl().encodedPath().endsWith(path)) {
                return java.net.URLDecoder.decode(request.getBody().clone().readUtf8(), "UTF-8");
            }
        }
        return "";
    }

    @Test
    public void theLocationPluginSendsThePlacePickedOnTheMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        signIn("a66");
        TConversationActivity chat = openChat("b66");
        plugin(chat.findViewById(io.rong.imkit.R.id.rc_extension), "位置").performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        TMapActivity map = Robolectric.buildActivity(TMapActivity.class, request.intent).setup().get();
        ((EditText) map.findViewById(R.id.et_poi)).setText("样板间");
        ((EditText) map.findViewById(R.id.et_snippet)).setText("和平路1号");
        ((EditText) map.findViewById(R.id.et_latitude)).setText("30.5");
        ((EditText) map.findViewById(R.id.et_longitude)).setText("114.3");
        map.findViewById(R.id.btn_send_location).performClick();
        assertTrue(map.isFinishing());
        shadowOf(chat).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle();

        Message sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "b66", 1).get(0);
        assertTrue(sent.getContent() instanceof LocationMessage);
        String place = new String(sent.getContent().encode(), "UTF-8");
        assertTrue(place, place.contains("样板间") && place.contains("30.5") && place.contains("和平路1号"));
    }

    @Test
    public void theLocationPluginOpensTheMapWithoutBackgroundLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        signIn("a662");
        TConversationActivity chat = openChat("b662");
        plugin(chat.findViewById(io.rong.imkit.R.id.rc_extension), "位置").performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(new ComponentName(chat, TMapActivity.class), request.intent.getComponent());
    }

    @Test
    public void theCasePluginSendsTheCasePickedInItsList() throws Exception {
        api.answer("%22page%22%3A1%7D", "{\"status\":0,\"result\":{\"total\":1,\"rows\":["
                + "{\"color\":\"现代简约三居\",\"name\":\"现代\",\"url\":\"120平\",\"icon\":\"三居\",\"type\":\"301\",\"sortOrder\":\"2\"}]}}")
                .answer("/cgi/biz/app/dspServiceApi/listDecorationCase", "{\"status\":0,\"result\":{\"total\":1,\"rows\":[]}}")
                .answer("/cgi/biz/app/dspServiceApi/sendDefinedMessage", "{\"status\":0,\"result\":1}");
        signIn("a661");
        TConversationActivity chat = openChat("b661");
        plugin(chat.findViewById(io.rong.imkit.R.id.rc_extension), "案例").performClick();
        TSearchCaseActivity cases = started(TSearchCaseActivity.class);
        RecyclerView list = cases.findViewById(R.id.rv_plugin);
        list.layout(0, 0, 480, 2000);
        assertTrue(texts(list).toString(), texts(list).contains("现代简约三居"));
        list.getChildAt(0).findViewById(R.id.item_case).performClick();
        cases.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(cases.isFinishing());
        String sent = sentTo("sendDefinedMessage");
        assertTrue(sent, sent.contains("301") && sent.contains("b661"));
    }

    @Test
    public void aReportWithAPictureAndADescriptionIsSubmitted() throws Exception {
        api.answer("/cgi/cfg/queryChildrenByWholeCodes", "{\"status\":0,\"result\":{\"report\":[{\"propertyName\":\"广告骚扰\",\"wholeCode\":\"1!1008!10084!1\"}]}}")
                .answer("/", "{\"status\":0,\"result\":{\"id\":\"5\",\"filePath\":\"/pic/5.png\"}}")
                .answer("/cgi/biz/app/dspServiceApi/externalReport", "{\"status\":0,\"result\":9}");
        signIn("a65");
        Activity chat = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        chat.startActivity(new Intent(chat, TReportActivity.class).putExtra("targetId", "b65"));
        TReportActivity report = started(TReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_report_reason);
        reasons.layout(0, 0, 480, 2000);
        reasons.getChildAt(0).findViewById(R.id.rl_report_reason).performClick();
        settle();
        ((EditText) report.findViewById(R.id.et_report_description)).setText("他一直发广告链接，影响正常沟通");

        RecyclerView pictures = report.findViewById(R.id.rv_upload_pic);
        pictures.layout(0, 0, 480, 400);
        pictures.getChildAt(0).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(chooser.getListView().getAdapter().getView(0, null, chooser.getListView()), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        File picture = File.createTempFile("report", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();

        report.findViewById(R.id.tv_submit).performClick();
        settle();
        String sent = sentTo("externalReport");
        assertTrue(sent, sent.contains("b65") && sent.contains("1!1008!10084!1") && sent.contains("/pic/5.png"));
        assertTrue(texts(report.findViewById(R.id.fragment_container)).contains("举报成功"));
    }

    @Test
    public void myReportsLoadThePagesAfterTheFirst() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            page.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"userName\":\"用户").append(i).append("\"}");
        }
        api.answer("%22page%22%3A2%7D", "{\"status\":0,\"result\":[{\"id\":21,\"userName\":\"用户21\"}]}")
                .answer("%22page%22%3A3%7D", "{\"status\":0,\"result\":[]}")
                .answer("/cgi/biz/app/dspServiceApi/reportList", "{\"status\":0,\"result\":[" + page + "]}");
        signIn("a652");
        TMyReportsActivity reports = Robolectric.buildActivity(TMyReportsActivity.class).setup().get();
        settle();
        RecyclerView list = reports.findViewById(R.id.rv_report_reason);
        list.layout(0, 0, 480, 20000);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void aReportWithoutAPictureIsNotSent() throws Exception {
        api.answer("/cgi/cfg/queryChildrenByWholeCodes", "{\"status\":0,\"result\":{\"report\":[{\"propertyName\":\"广告骚扰\",\"wholeCode\":\"1!1008!10084!1\"}]}}");
        signIn("a651");
        Activity chat = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        chat.startActivity(new Intent(chat, TReportActivity.class).putExtra("targetId", "b651"));
        TReportActivity report = started(TReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_report_reason);
        reasons.layout(0, 0, 480, 2000);
        reasons.getChildAt(0).findViewById(R.id.rl_report_reason).performClick();
        settle();
        ((EditText) report.findViewById(R.id.et_report_description)).setText("他一直发广告链接，影响正常沟通");
        report.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals("", sentTo("externalReport"));
    }
}
