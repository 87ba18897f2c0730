/*
 * Reports which login options are available, reading the stored InitActModel. Each has_*_login
 * flag counts as enabled only when it equals 1. Missing init data disables every option and gives
 * an empty agreement title. The visitor id comes from OpenDeviceId, not from init data.
 */
package com.raltedex.stream_impl.login;

import com.raltedex.live.module.login.stream.LoginStreamInfo;
import com.raltedex.module_common.app.App;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.stream.FStream;
import com.lorvelia.tianeye.util.OpenDeviceId;

public class LoginStreamInfoImpl implements LoginStreamInfo {

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public boolean loginIsWechatEnable() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return false;
        }
        // Only the value 1 enables the option; 0, 2 or any other value reads as disabled.
        return data.getHas_wx_login() == 1;
    }

    @Override
    public boolean loginIsQQEnable() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return false;
        }
        return data.getHas_qq_login() == 1;
    }

    @Override
    public boolean loginIsSinaEnable() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return false;
        }
        return data.getHas_sina_login() == 1;
    }

    @Override
    public boolean loginIsMobileEnable() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return false;
        }
        return data.getHas_mobile_login() == 1;
    }

    @Override
    public boolean loginIsVisitorEnable() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return false;
        }
        return data.getHas_visitors_login() == 1;
    }

    @Override
    public String loginGetAgreementTitle() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return "";
        }
        // The title is returned as stored, with no fallback when the data exists.
        return data.getPrivacy_title();
    }

    @Override
    public String loginGetLoginVisitorId() {
        // Uses the application context, so it works before any init data is stored.
        return OpenDeviceId.getDeviceId(App.getApplication());
    }
}
