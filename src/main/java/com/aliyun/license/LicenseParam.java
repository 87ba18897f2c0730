/*
 * Mutable holder for six string fields describing the host app and SDK, filled through setters and
 * exposed only through toString, which prints every field, including the signature and the cache
 * directory.
 */
package com.aliyun.license;

import com.aliyun.PublicApi;

@PublicApi
public class LicenseParam {

    /**
     * Leaves every field null; toString then prints each unset field as 'null' in quotes.
     */
    public LicenseParam() {
    }

    private String packageName;
    private String version;
    private String signature;
    private String sdkVersionCode;
    private String platForm;
    private String cacheDir;

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * @param packageName android applicationId
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @param version sdk version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @param signature android apk signature
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * @param sdkVersionCode sdk version code
     */
    public void setSdkVersionCode(String sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    /**
     * @param platForm client type
     */
    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    @Override
    public String toString() {
        // The label differs from the class name; e.g. with only packageName set to x it reads
        // AlivcLicenseParam{packageName='x', version='null', and so on.
        return "AlivcLicenseParam{" +
                "packageName='" + packageName + '\'' +
                ", version='" + version + '\'' +
                ", signature='" + signature + '\'' +
                ", sdkVersionCode='" + sdkVersionCode + '\'' +
                ", platForm='" + platForm + '\'' +
                ", cacheDir='" + cacheDir + '\'' +
                '}';
    }
}
