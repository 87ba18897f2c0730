package com.lorvelia.im.repository.Permession;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * What each kind of account may see in a group type, from the role configuration.
 */
public class TShowPermission {
    @SerializedName("EMPLOYEE")
    private Map<String, String> employee;
    @SerializedName("OWNER")
    private Map<String, String> owner;
    @SerializedName("DECO_COMPANY_MEMBER")
    private Map<String, String> companyMemer;
    @SerializedName("MATERIAL_SUPPLIER_MEMBER")
    private Map<String, String> supplier;

    public Map<String, String> getEmployee() {
        return employee;
    }

    public Map<String, String> getOwner() {
        return owner;
    }

    public Map<String, String> getCompanyMemer() {
        return companyMemer;
    }

    public Map<String, String> getSupplier() {
        return supplier;
    }
}
