/*
 * Holds per-category group display permissions read by Gson, one TShowPermission per group
 * category, each bound to the JSON key named in its SerializedName annotation.
 */
package com.lorvelia.im.repository.Permession;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are public and have no defaults, so any key missing from the JSON leaves its field
 * null. The Java names differ from the keys, for example specialist_group fills expertGroup, so a
 * search by JSON name must go through the annotations.
 */
public class TGroupShowLimit {

    // 城市
    @SerializedName("city_group")
    public TShowPermission cityGroup;

    // 公司
    @SerializedName("company_group")
    public TShowPermission companyGroup;

    // 业主服务
    @SerializedName("owner_service_group")
    public TShowPermission ownerServiceGroup;

    // 专家
    @SerializedName("specialist_group")
    public TShowPermission expertGroup;

    // 主题
    @SerializedName("topic_group")
    public TShowPermission topicGroup;

    // 普通
    @SerializedName("normal_group")
    public TShowPermission normalGroup;

    // 公司-地域
    @SerializedName("service_group")
    public TShowPermission service_group;

    // 供应商项目
    @SerializedName("project_group")
    public TShowPermission projectGroup;

    // 装管协会-地域
    @SerializedName("decorate_housekeeper_group")
    public TShowPermission decorateHousekeeperGroup;

    // 供应商
    @SerializedName("supplier_group")
    public TShowPermission supplierGroup;

    // 供应商-地域
    @SerializedName("supplier_city_group")
    public TShowPermission supplierCityGroup;
}
