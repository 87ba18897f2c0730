/*
 * Adds one NetWorkInterceptor to the given interceptor list unless one is already present, so
 * repeated calls on the same list do not stack duplicates. Any exception, such as an unmodifiable
 * list rejecting add, is printed and swallowed.
 */
package com.lorvelia.radar.module.okhttp;

import java.util.List;

import okhttp3.Interceptor;

public class OKHttpHooker {

    public static void injectionvar(List<Interceptor> interceptors) {
        try {
            boolean isHasKrInterceptor = false;
            for (Interceptor interceptor : interceptors) {
                if (interceptor instanceof NetWorkInterceptor) {
                    isHasKrInterceptor = true;
                    break;
                }
            }
            if (!isHasKrInterceptor) {
                interceptors.add(new NetWorkInterceptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
