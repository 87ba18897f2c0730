/*
 * Builds a LicenseParam from an Android Context, taking package name, signature and cache
 * directory from the application context and fixing the platform, version and version code.
 * Returns null for a null context.
 */
package com.aliyun.license;

import android.content.Context;

import com.aliyun.common.utils.SignatureUtils;
import com.aliyun.common.utils.StorageUtils;
import com.duanqu.sdk.VersionInfo;

public class LicenseParamFactory {

    public static LicenseParam create(Context context) {
        if (context == null) {
            return null;
        }
        LicenseParam param = new LicenseParam();
        param.setPackageName(context.getApplicationContext().getPackageName());
        param.setPlatForm("0");
        param.setSdkVersionCode(String.valueOf(VersionInfo.VERSION_CODE));
        param.setSignature(SignatureUtils.getSignature(context.getApplicationContext()));
        param.setVersion("3.16.0");
        // getAbsoluteFile makes the stored cache path absolute.
        param.setCacheDir(StorageUtils.getCacheDir(context.getApplicationContext()).getAbsoluteFile().getPath());
        return param;
    }
}
