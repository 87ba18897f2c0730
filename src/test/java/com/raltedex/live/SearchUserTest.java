package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.activity.LiveSearchUserActivity;
import com.raltedex.live.module.LiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Search users: the typed name is searched on the server and the users found are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest extends ServerJobTest
{
    @Test
    public void theUsersFoundAreListed() throws Exception
    {
        final LiveSearchUserActivity search = Robolectric.buildActivity(LiveSearchUserActivity.class).setup().get();
        live.reply("{\"status\":1,\"has_next\":0,\"list\":[{\"user_id\":\"8\",\"nick_name\":\"Anna\"},{\"user_id\":\"12\",\"nick_name\":\"Annabel\"}]}");
        final EditText box = search.findViewById(R.id.et_search);
        box.setText(" Ann ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        final Map<String, String> sent = live.takeRequest();
        assertEquals("search", sent.get("act"));
        assertEquals("Ann", sent.get("data.keyword"));
        final ListView list = search.findViewById(R.id.lv_search_result);
        LiveServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        final TextView nick = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_nick_name);
        assertEquals("Annabel", nick.getText().toString());
    }
}
