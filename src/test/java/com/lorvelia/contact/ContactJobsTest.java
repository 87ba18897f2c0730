package com.lorvelia.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.activity.TCompanyContactActivity;
import com.lorvelia.contact.activity.TCompanyListActivity;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.activity.TOwnerContactActivity;
import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.tubusiness.DartSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.stream.Collectors;

/** The contact lists, detail, picker, company directory and owner contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    private static final String SYNC = "{\"status\":0,\"result\":[{\"total\":2,\"title\":\"装企人员\",\"selectedCount\":1,"
            + "\"contacts\":[{\"id\":11,\"supplierUserId\":\"u11\",\"accountType\":\"DECO_COMPANY_MEMBER\",\"userName\":\"王工\","
            + "\"companyName\":\"好家装饰\",\"categoryId\":2},{\"id\":12,\"supplierUserId\":\"u12\",\"accountType\":\"DECO_COMPANY_MEMBER\","
            + "\"userName\":\"李工\",\"categoryId\":2}],\"organizations\":[]}]}";

    private LocalApi api;
    private FragmentActivity host;
    private DartSide dart;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        BaseRequest.init(7, "ticket", "dsp-app");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (dart != null) {
            dart.call("logout", null);
        }
        api.shutdown();
    }

    /** The Dart side logs the user in, which starts the contacts sync: it stores what the server gives. */
    private void sync() throws Exception {
        api.answer("/cgi/biz/app/imServiceApi/syncUserData", SYNC);
        dart = new DartSide();
        dart.call("login", Map.of("userId", 7, "token", "ticket"));
        for (int i = 0; i < 500 && (!synced() || TContactHelper.getRepository().countContacts(2) < 2); i++) {
            Thread.sleep(20);
        }
        assertTrue("the login started the sync", synced());
        settle();
    }

    private boolean synced() {
        return api.requests.stream().anyMatch(request -> request.getPath().contains("syncUserData"));
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private <T extends FragmentActivity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void contactListShowsTheSyncedContactsAndOpensTheirDetail() throws Exception {
        sync();
        Fragment list = (Fragment) ARouter.getInstance().build("/cnts/flag_cnt_list").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
        ExpandableListView view = list.getView().findViewById(R.id.elv_data);
        view.layout(0, 0, 480, 2000);
        assertTrue(texts(view).toString(), texts(view).contains("王工"));
        assertTrue(texts(view).contains("装企人员"));

        api.answer("/cgi/imd/account/info/get/to8to", "{\"status\":0,\"result\":{\"sex\":11,\"address\":\"u11\",\"companyName\":\"DECO_COMPANY_MEMBER\",\"userName\":\"王工长\"}}")
                .answer("/cgi/views/im/account/info/getRcAccountIdByOwnerId", "{\"status\":0,\"result\":\"u11\"}");
        view.performItemClick(view.getChildAt(1), 1, view.getItemIdAtPosition(1));
        settle();
        TContactDetailActivity detail = started(TContactDetailActivity.class);
        settle();
        assertEquals("王工长", ((TextView) detail.findViewById(R.id.tv_contact_name)).getText().toString());
        assertEquals("装企员工", ((TextView) detail.findViewById(R.id.tv_account_type)).getText().toString());
    }

    @Test
    public void pickerReturnsTheChosenContacts() throws Exception {
        sync();
        ARouter.getInstance().build("/cnts/flag_cnt_sel").navigation(host, 5);
        TSelContactActivity picker = started(TSelContactActivity.class);
        settle();
        ExpandableListView groups = picker.findViewById(R.id.elv_data);
        groups.expandGroup(0);
        groups.layout(0, 0, 480, 2000);
        groups.getChildAt(1).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        assertTrue(picker.isFinishing());
        String picked = shadowOf(picker).getResultIntent().getStringExtra(TSelContactActivity.FLAG_RETURN_CNTS);
        assertTrue(picked, picked.contains("\"supplierUserId\":\"u11\""));
    }

    @Test
    public void companyDirectoryListsTheCompaniesOfThePage() throws Exception {
        api.answer("/cgi/oa/fls/imServiceApi/cityCompany/queryPage", "{\"status\":0,\"result\":{\"total\":1,\"rows\":[{\"companyId\":31,\"companyName\":\"好家装饰\"}]}}");
        ARouter.getInstance().build("/cnts/flag_company_list").navigation(host);
        TCompanyListActivity companies = started(TCompanyListActivity.class);
        settle();
        RecyclerView list = companies.findViewById(R.id.rv_company);
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("好家装饰"));
    }

    @Test
    public void ownerContactsListTheOwnersOfTheServer() throws Exception {
        api.answer("/cgi/biz/app/imServiceApi/queryOwner", "{\"status\":0,\"result\":{\"total\":1,\"rows\":[{\"accountId\":41,\"accountType\":\"OWNER\",\"nickName\":\"张先生\"}]}}")
                .answer("/cgi/biz/app/imServiceApi/syncUserData", SYNC);
        TOwnerContactActivity owners = Robolectric.buildActivity(TOwnerContactActivity.class,
                new Intent(host, TOwnerContactActivity.class)).setup().get();
        settle();
        RecyclerView list = owners.findViewById(R.id.rv_contact);
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("张先生"));
    }

    @Test
    public void ownerContactsStartAgainFromTheFirstPageForANewEndDate() throws Exception {
        api.answer("/cgi/biz/app/imServiceApi/queryOwner", "{\"status\":0,\"result\":{\"total\":3,\"rows\":[{\"accountId\":41,\"accountType\":\"OWNER\",\"nickName\":\"张先生\"}]}}")
                .answer("/cgi/biz/app/imServiceApi/syncUserData", SYNC);
        TOwnerContactActivity owners = Robolectric.buildActivity(TOwnerContactActivity.class,
                new Intent(host, TOwnerContactActivity.class)).setup().get();
        settle();
        owners.findViewById(R.id.tv_end).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        RecyclerView list = owners.findViewById(R.id.rv_contact);
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private List<String> sent(String path) {
        return api.requests.stream().filter(request -> request.getRequestUrl().encodedPath().equals(path))
                .map(request -> URLDecoder.decode(request.getBody().clone().readUtf8(), StandardCharsets.UTF_8))
                .collect(Collectors.toList());
    }

    private static void tapIcon(RecyclerView list, int row) {
        list.layout(0, 0, 480, 2000);
        list.getChildAt(row).findViewById(R.id.iv_icon).performClick();
    }

    @Test
    public void companyContactsAddEachTappedAccountOnce() throws Exception {
        api.answer("/cgi/oa/fls/imServiceApi/companyMember/queryPage", "{\"status\":0,\"result\":[{\"accountId\":51,\"accountType\":\"DECO_COMPANY_MEMBER\",\"nickName\":\"赵工\"},"
                        + "{\"accountId\":52,\"accountType\":\"DECO_COMPANY_MEMBER\",\"nickName\":\"钱工\"}]}")
                .answer("/cgi/imd/friendship/add/batch", "{\"status\":0,\"result\":\"ok\"}")
                .answer("/cgi/biz/app/imServiceApi/syncUserData", SYNC);
        TCompanyContactActivity company = Robolectric.buildActivity(TCompanyContactActivity.class,
                new Intent(host, TCompanyContactActivity.class).putExtra("flag_id", 31).putExtra("flag_title", "好家装饰")).setup().get();
        settle();
        RecyclerView list = company.findViewById(R.id.rv_company_contact);
        // The second contact is tapped while the first one's add is still on its way.
        tapIcon(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        tapIcon(list, 1);
        settle();
        String adds = String.join("\n", sent("/cgi/imd/friendship/add/batch"));
        assertEquals(adds, 1, adds.split("\"accountId\":51", -1).length - 1);
        assertEquals(adds, 1, adds.split("\"accountId\":52", -1).length - 1);
    }

    @Test
    public void ownerContactsLeaveOutTheOwnerWhoseAddWasCancelled() throws Exception {
        api.answer("/cgi/biz/app/imServiceApi/queryOwner", "{\"status\":0,\"result\":{\"total\":2,\"rows\":[{\"accountId\":41,\"accountType\":\"OWNER\",\"nickName\":\"张先生\"},"
                        + "{\"accountId\":42,\"accountType\":\"OWNER\",\"nickName\":\"李女士\"}]}}")
                .answer("/cgi/imd/create/friendship/group", "{\"status\":0,\"result\":9}")
                .answer("/cgi/imd/friendship/group/add", "{\"status\":0,\"result\":\"ok\"}")
                .answer("/cgi/biz/app/imServiceApi/syncUserData", SYNC);
        TOwnerContactActivity owners = Robolectric.buildActivity(TOwnerContactActivity.class,
                new Intent(host, TOwnerContactActivity.class)).setup().get();
        settle();
        RecyclerView list = owners.findViewById(R.id.rv_contact);
        tapIcon(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        tapIcon(list, 1);
        Dialog groups = ShadowDialog.getLatestDialog();
        groups.findViewById(R.id.tv_add).performClick();
        ((EditText) groups.findViewById(R.id.et_input)).setText("新业主");
        groups.findViewById(R.id.tv_confirm).performClick();
        settle();
        List<String> adds = sent("/cgi/imd/friendship/group/add");
        assertEquals(1, adds.size());
        assertTrue(adds.get(0), adds.get(0).contains("\"accountId\":42") && !adds.get(0).contains("\"accountId\":41"));
    }
}
