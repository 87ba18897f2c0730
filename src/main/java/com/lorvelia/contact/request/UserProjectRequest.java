/*
 * Sends one user id, held in userId3 apart from the shared uid query param, and parses the
 * response as a single CompanyInfo.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.CompanyInfo;

import java.lang.reflect.Type;

/*
根据userId查询当前所在项目信息接口
 */
public class UserProjectRequest extends BaseRequest {

    private int userId3;

    public UserProjectRequest(int userId3) {
        this.userId3 = userId3;
    }

    @Override
    public Type getResponseType() {
        return CompanyInfo.class;
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/getUserProject";
    }
}
