/*
 * Static helpers that keep one InitActModel in the FCache disk object cache: saving hands the
 * model to the cache and then refreshes LiveHelper, querying reads it back by class, and deleting
 * clears it by class. Timing is logged only when AppConfig.debug is set and the cache call
 * succeeded or returned a model.
 */
package com.raltedex.module_common.e;

import com.raltedex.live.helper.LiveHelper;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.cache.FCache;
import com.sd.libcore.utils.LogUtil;

/**
 * init相关的数据库操作
 */
public class InitActStorage
{

    /**
     *  保存到数据库
     *  @param  initActModel    数据
     *  @return  是否保存成功
     */
    public static boolean saveInitAct(InitActModel initActModel)
    {
        long start = System.currentTimeMillis();

        boolean isSuccess = FCache.disk().cacheObject().a(initActModel);

        if (AppConfig.debug)
        {
            if (isSuccess)
            {
                LogUtil.i("insertOrUpdate time" + (System.currentTimeMillis() - start));
            }
        }
        // Runs whether or not the save succeeded, so LiveHelper refreshes even after a failed
        // write.
        LiveHelper.getInstance().refresh();
        return isSuccess;
    }

    /**
     * 从数据库查询
     */
    public static InitActModel queryInitAct()
    {
        long start = System.currentTimeMillis();

        InitActModel initActModel =  FCache.disk().cacheObject().a(InitActModel.class);

        if (AppConfig.debug)
        {
            if (initActModel != null)
            {
                LogUtil.i("query time:" + (System.currentTimeMillis() - start));
            }
        }

        // Whatever the cache returns, including null, goes back to the caller unchanged.
        return initActModel;
    }

    /**
     * 删除表所有信息
     */
    public static void deleteInitAct()
    {
        FCache.disk().cacheObject().b(InitActModel.class);
    }
}
