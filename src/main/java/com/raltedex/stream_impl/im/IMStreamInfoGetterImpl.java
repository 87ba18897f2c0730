/*
 * Supplies IM settings from the stored InitActModel: the SDK app id and account type for login,
 * and the online and app group ids. Each of these returns null when no init data is stored. The
 * room group id comes from the current LiveInfo instead.
 */
package com.raltedex.stream_impl.im;

import com.raltedex.live.module.im.stream.IMStreamInfoGetter;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.stream.FStream;

public class IMStreamInfoGetterImpl implements IMStreamInfoGetter {

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public LoginInfo imGetLoginInfo() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return null;
        }
        // A fresh LoginInfo is built on each call, filled with only these two fields.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppId = data.getSdkappid();
        loginInfo.accountType = data.getAccountType();
        return loginInfo;
    }

    @Override
    public String imGetOnlineGroupId() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return null;
        }
        return data.getOn_line_group_id();
    }

    @Override
    public String imGetAppGroupId() {
        InitActModel data = InitActModelDao.query();
        if (data == null) {
            return null;
        }
        return data.getFull_group_id();
    }

    @Override
    public String imGetRoomGroupId() {
        // Does not depend on init data.
        return LiveInfo.get().getGroupId();
    }
}
