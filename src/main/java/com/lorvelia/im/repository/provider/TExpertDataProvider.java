package com.lorvelia.im.repository.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.ExpertInfo;

/**
 * What the host app tells an expert group chat about its expert service (route
 * /expert/data/provider).
 */
public interface TExpertDataProvider extends IProvider {
    void getExpertList(BaseObserver<ExpertInfo> observer);

    void inviteComment(String groupId, BaseObserver<Integer> observer);
}
