/*
 * Shared keys for the contacts module: route paths, argument keys, an event name and an enum of
 * the apps and account types. Every route but the forbid-speak one is built by adding a suffix to
 * PATH_PREFIX, so changing that prefix moves all of those routes together. TAppInfo links a
 * numeric code, an app name, an account type and two display names, and each lookup falls back to
 * RESERVED when nothing matches.
 */
package com.lorvelia.contact.common;

public interface TConstact {

    interface UrlConstants {
        /**
         * PATH_PREFIX is a constant of the outer interface, so this is "/cnts/flag_cnt_list" at
         * compile time; the detail route is "/cnts/frag_cnt_detail".
         */
        String ROUTE_CNT_LIST = PATH_PREFIX + "flag_cnt_list";
        String ROUTE_CNT_DETAIL = PATH_PREFIX + "frag_cnt_detail";
        String ROUTE_CNT_SEL = PATH_PREFIX + "flag_cnt_sel";
        String ROUTE_COMPANY_LIST = PATH_PREFIX + "flag_company_list";
        //我的被禁言页面路由 com.lorvelia.im
        String ROUTE_FORBID_SPEAK = "/im/page/forbidSpeak";
    }

    String PATH_PREFIX = "/cnts/";


    interface FlagConstants {
        /*供应商ID (USERID)*/
        String SUPPLIER_USER_ID = "supplierUserId";
        String FLAG_ID = "flag_id";
        String FLAG_CATEGORY_ID = "flag_category_id";
        String FLAG_TYPE = "flag_type";
        String FLAG_TITLE = "flag_title";
        String FLAG_CONTACT_SEND = "flag_contact_send";
        String FLAG_CONTACT = "flag_contact";
        String FLAG_CONTACT_UID = "flag_contact_uid";
        String FLAG_CONTACT_TYPE = "flag_contact_type";
        String FLAG_HAS_MSG = "flag_has_msg";
    }

    interface CntLoadConstants {
        String LOAD_FINISH_EVENT = "cnt_load_finish";
    }

    //多应用枚举
    enum TAppInfo {
        RESERVED(0, "", "RESERVED", "", ""),
        OA(1, "oa-app", "EMPLOYEE", "示例公司员工", "示例公司"),
        BUSINESS(2, "dsp-app", "DECO_COMPANY_MEMBER", "装企员工", "装修公司"),
        TO8TO(3, "tbt-app", "OWNER", "业主", "业主"),
        SUPPLIER(4, "supplier", "MATERIAL_SUPPLIER_MEMBER", "材料商", "建材商");
        int code;
        String appName;
        String accountType;
        String nikename;
        String nikename1;

        TAppInfo(int code, String appName, String accountType, String nikename, String nickname1) {
            this.code = code;
            this.appName = appName;
            this.accountType = accountType;
            this.nikename = nikename;
            this.nikename1 = nickname1;
        }

        public int code() {
            return code;
        }

        public String appName() {
            return appName;
        }

        public String accountType() {
            return accountType;
        }

        /**
         * The argument is passed to String.equals, so a null account type gives false rather than
         * an exception.
         */
        public boolean equalsAccount(String accountType) {
            return this.accountType.equals(accountType);
        }

        public String nikename() {
            return nikename;
        }

        public String nikename1() {
            return nikename1;
        }

        /**
         * A name with no match returns RESERVED, never null; for example, getAppName("supplier")
         * gives SUPPLIER and getAppName(null) gives RESERVED, because equals(null) is false.
         */
        public static TAppInfo getAppName(String appName) {
            for (TAppInfo appInfo : values()) {
                if (appInfo.appName.equals(appName)) {
                    return appInfo;
                }
            }
            return RESERVED;
        }

        /**
         * Matching is exact and case-sensitive, so "owner" falls back to RESERVED while "OWNER"
         * gives TO8TO.
         */
        public static TAppInfo getAccoutType(String type) {
            for (TAppInfo appInfo : values()) {
                if (appInfo.accountType.equals(type)) {
                    return appInfo;
                }
            }
            return RESERVED;
        }

        /**
         * For example, getCode(3) gives TO8TO and getCode(9) gives RESERVED.
         */
        public static TAppInfo getCode(int code) {
            for (TAppInfo appInfo : values()) {
                if (appInfo.code == code) {
                    return appInfo;
                }
            }
            return RESERVED;
        }

        @Override
        public String toString() {
            return accountType;
        }
    }
}
