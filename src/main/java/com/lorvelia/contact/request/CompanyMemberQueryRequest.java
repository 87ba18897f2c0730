/*
 * Queries the members of one company by id and parses the result as a list of UserAccount. It
 * extends BaseRequest rather than PagedRequest, so it has no page fields and parseString returns
 * the whole result text.
 */
package com.lorvelia.contact.request;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.UserAccount;

import java.lang.reflect.Type;
import java.util.List;

/*
城市公司下员工列表查询接口
 */
public class CompanyMemberQueryRequest extends BaseRequest {
    private int companyId;

    public CompanyMemberQueryRequest(int companyId) {
        this.companyId = companyId;
    }

    public int getCompanyId() {
        return companyId;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<List<UserAccount>>() {}.getType();
    }

    @Override
    public String getTag() {
        return "/oa/fls/imServiceApi/companyMember/queryPage";
    }
}
