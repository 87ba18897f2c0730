/*
 * Requests a list of ContactItem for the current user. The user id is copied from BaseRequest's
 * static state at construction, so init must have run first, and later init calls don't change it.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactItem;

import java.lang.reflect.Type;
import java.util.List;

public class CityDetailRequest extends BaseRequest {

    private int userId2;

    public CityDetailRequest() {
        userId2 = (int) getUserId();
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<ContactItem>>() {
        }.getType();
    }

    @Override
    public String getTag() {
        return "/views/employee/queryCityDetailById";
    }
}
