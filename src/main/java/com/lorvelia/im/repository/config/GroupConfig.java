/*
 * Gson model for the group configuration JSON. Its three sections are each keyed by group type and
 * bound to their snake_case JSON names by SerializedName.
 */
package com.lorvelia.im.repository.config;

import com.google.gson.annotations.SerializedName;

public class GroupConfig {

    @SerializedName("business_roles")
    public GroupNamesByType businessRoles;
    @SerializedName("group_show_limit")
    public GroupEntries groupShowLimit;
    @SerializedName("group_roles")
    public GroupNames groupRoles;

}
