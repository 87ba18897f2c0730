/*
 * Answers the Flutter method-channel call "getProxyInfo" with the device's HTTP proxy as a "PROXY
 * host:port" string, or null when no proxy host is set. registerWith stores the Application in a
 * static field and installs the handler, so it must run before any call arrives. On API 14 and
 * above the proxy is read from the JVM system properties; below that it is read from
 * android.net.Proxy using the stored Application. Any other method name is answered with
 * notImplemented.
 */
package com.lorvelia.qa_proxy_assistant;

import android.app.Application;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.Registrar;

public class QaProxyAssistantPlugin implements MethodCallHandler {
    private static Application application;
    public static void registerWith(Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "qa_proxy_assistant");
        // Needs a foreground activity at registration time; the stored Application is used only by
        // the pre-API-14 branch.
        application = registrar.activity().getApplication();
        channel.setMethodCallHandler(new QaProxyAssistantPlugin());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onMethodCall(MethodCall call, Result result) {
        if (call.method.equals("getProxyInfo")) {
            String host = "";
            int port = -1;
            // 系统版本 >= 14 时从系统属性读取代理，否则使用 android.net.Proxy
            boolean isNetworkAvailable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                isNetworkAvailable = true;
            }
            if (isNetworkAvailable) {
                host = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                if (portStr == null) {
                    portStr = "-1";
                }
                port = Integer.parseInt(portStr);
            } else {
                host = Proxy.getHost(application.getApplicationContext());
                port = Proxy.getPort(application.getApplicationContext());
            }
            String proxy_ip_with_port = "";
            if (!TextUtils.isEmpty(host))
                proxy_ip_with_port = String.format("PROXY %s:%d", host, port);
            result.success(TextUtils.isEmpty(proxy_ip_with_port) ? null : proxy_ip_with_port);
        } else {
            result.notImplemented();
        }
    }
}
