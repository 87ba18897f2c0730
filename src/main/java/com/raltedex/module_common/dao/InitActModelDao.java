package com.raltedex.module_common.dao;

import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

/**
 * The stored init data, under the name that the live screens use: InitActStorage keeps it.
 */
public class InitActModelDao
{
    public static InitActModel query()
    {
        return InitActStorage.queryInitAct();
    }

    public static boolean insertOrUpdate(InitActModel model)
    {
        return InitActStorage.saveInitAct(model);
    }
}
