/*
 * Sends an owner id and a project id and parses the response as SyncSettings. Both ids are fixed
 * at construction, with no setters.
 */
package com.lorvelia.contact.request;

import com.lorvelia.contact.entity.SyncSettings;

import java.lang.reflect.Type;

public class CreateStewardGroupRequest extends BaseRequest {

    private int ownerId;
    private int projectId;

    public CreateStewardGroupRequest(int ownerId, int projectId) {
        this.ownerId = ownerId;
        this.projectId = projectId;
    }

    @Override
    public Type getResponseType() {
        return SyncSettings.class;
    }

    @Override
    public String getTag() {
        return "/biz/app/imServiceApi/createStewardGroup";
    }
}
