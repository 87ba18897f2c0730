/*
 * Adds a page number and size to a request and reads paged responses, where "result" is an object
 * holding "rows" and "total". Subclasses reset the page to 1 when a filter changes, and callers
 * move forward with nextPage.
 */
package com.lorvelia.contact.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持分页
 */

public abstract class PagedRequest extends BaseRequest {
    /**
     * Starts at 0 unless a subclass or caller sets it.
     */
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Moves to the next page, for example from 1 to 2.
     */
    public void nextPage() {
        pageNum++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String parseString(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.isNull(JsonKeys.RESULT)) {
            // Assumes "result" is an object: for {"result":{"rows":[...],"total":5}} this returns
            // the rows array as text.
            return jsonObject.optJSONObject(JsonKeys.RESULT).optString(JsonKeys.ROWS);
        } else {
            return "";
        }
    }

    @Override
    public int parseInt(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.isNull(JsonKeys.RESULT)) {
            // Reads the same envelope and returns total, 5 in that example; a missing result gives
            // 0.
            return jsonObject.optJSONObject(JsonKeys.RESULT).optInt(JsonKeys.TOTAL);
        } else {
            return 0;
        }

    }
}
