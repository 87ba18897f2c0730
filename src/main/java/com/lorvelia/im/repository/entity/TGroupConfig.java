package com.lorvelia.im.repository.entity;

import com.lorvelia.im.repository.Permession.TShowPermission;

import java.util.Map;

/**
 * What a group type looks like (icon, short and long name) and what its members may do there
 * (operations, roles, and what each account kind sees), as the role configuration gives it.
 */
public class TGroupConfig {
    private final int defRes;
    private final String gType;
    private final String gTypeName;
    private Map<String, String> operatePerm;
    private Map<String, String> rolePerm;
    private TShowPermission showPerm;

    public TGroupConfig(int defRes, String gType, String gTypeName) {
        this.defRes = defRes;
        this.gType = gType;
        this.gTypeName = gTypeName;
    }

    public int getDefRes() {
        return defRes;
    }

    public String getGType() {
        return gType;
    }

    public String getGTypeName() {
        return gTypeName;
    }

    public Map<String, String> getOperatePerm() {
        return operatePerm;
    }

    public void setOperatePerm(Map<String, String> operatePerm) {
        this.operatePerm = operatePerm;
    }

    public Map<String, String> getRolePerm() {
        return rolePerm;
    }

    public void setRolePerm(Map<String, String> rolePerm) {
        this.rolePerm = rolePerm;
    }

    public TShowPermission getShowPerm() {
        return showPerm;
    }

    public void setShowPerm(TShowPermission showPerm) {
        this.showPerm = showPerm;
    }
}
