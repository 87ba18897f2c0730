// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. A page of posts as the open API's JSON gives it.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class StatusList {

    public ArrayList<Status> statusList = new ArrayList<>();
    public int total_number;

    public static StatusList parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            StatusList list = new StatusList();
            list.total_number = object.optInt("total_number");
            JSONArray statuses = object.optJSONArray("statuses");
            for (int i = 0; statuses != null && i < statuses.length(); i++) {
                list.statusList.add(Status.parse(statuses.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
