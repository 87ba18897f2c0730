/*
 * Base class for runtime permission requests with a denial flow. The constructor fixes the
 * Activity and the permission list; checkPermissions then either reports every permission as
 * granted at once or asks TSDKPermissionHelper to request them. On a denial that includes a
 * permanently denied permission, a confirm dialog lists them and offers the app settings screen;
 * returning from it with request code 1111 reruns checkPermissions, so the flow can repeat until
 * granted or cancelled. Other denials go straight to onPermissionsDenied.
 */
package com.raltedex.live.module.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.log.PermissionLogger;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.yanzhenjie.permission.checker.StandardChecker;

import java.util.Arrays;
import java.util.List;

/**
 * 权限请求
 */
public abstract class PermissionRequest
{
    private final Activity activity;
    private final String[] permissions;

    public PermissionRequest()
    {
        this(com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity());
    }

    public PermissionRequest(Activity activity)
    {
        // A null argument falls back to the last activity in FActivityStack, which may itself be
        // null; checkPermissions then does nothing.
        this.activity = activity == null ? com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity() : activity;
        // getPermissions is called from this constructor, before a subclass's own field
        // initializers run, so overrides must not depend on subclass fields.
        this.permissions = getPermissions();

        // A null or empty list is rejected here, so every later step can assume at least one
        // permission.
        if (this.permissions == null || this.permissions.length <= 0)
        {
            throw new RuntimeException();
        }
    }

    /**
     * 返回关联的Activity对象
     */
    public final Activity getActivity()
    {
        return activity;
    }

    /**
     * 检查权限
     */
    public final void checkPermissions()
    {
        if (getActivity() == null)
            return;

        final Activity activity = getActivity();
        com.sd.lib.log.FLogger.get(PermissionLogger.class).info("check permission " + TextUtils.join(",", permissions) + " " + this);

        final boolean hasPermission = new StandardChecker().hasPermission(activity, permissions);
        com.sd.lib.log.FLogger.get(PermissionLogger.class).info("hasPermission:" + hasPermission + " " + this);

        if (hasPermission)
        {
            // Every permission is already held, so the full configured list is passed without any
            // prompt.
            handleGranted(Arrays.asList(permissions));
        } else
        {
            requestPermissions(activity.getApplicationContext());
        }
    }

    /**
     * 实现该方法返回请求的权限
     */
    protected abstract String[] getPermissions();

    /**
     * 权限全部允许时回调
     */
    protected abstract void onPermissionsGranted(List<String> permissions);

    /**
     * 权限被拒绝时回调
     */
    protected void onPermissionsDenied(List<String> permissions)
    {
    }

    private void requestPermissions(Context context)
    {
        TSDKPermissionHelper.permission(permissions)
                .callback(new TSDKPermissionHelper.FullCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions)
                    {
                        com.sd.lib.log.FLogger.get(PermissionLogger.class).info("onGranted " + PermissionRequest.this);
                        handleGranted(permissions);
                    }

                    @Override
                    public void onDenied(List<String> always, List<String> interrupt)
                    {
                        // always holds permissions the user blocked from being asked again; only
                        // these switch the flow to the settings dialog.
                        final boolean hasAlwaysDeniedPermission = always != null && always.size() > 0;
                        com.sd.lib.log.FLogger.get(PermissionLogger.class).info("onDenied hasAlwaysDeniedPermission:" + hasAlwaysDeniedPermission + " " + PermissionRequest.this);
                        showDeniedDialog(interrupt, hasAlwaysDeniedPermission);
                    }
                })
                .request();
    }

    private void handleGranted(List<String> permissions)
    {
        onPermissionsGranted(permissions);
    }

    private void showDeniedDialog(final List<String> deniedPermissions, final boolean hasAlwaysDeniedPermission)
    {
        if (hasAlwaysDeniedPermission)
        {
            // The dialog names the interrupt permissions, while the decision to show it depends on
            // the always list.
            final List<String> permissionNames = com.yanzhenjie.permission.runtime.Permission.transformText(getActivity(), deniedPermissions);

            // The dialog is attached to whatever activity is last in the stack now, which may
            // differ from getActivity.
            com.sd.lib.dialogview.impl.FDialogConfirmView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity());
            dialog.setTextTitle(getActivity().getString(R.string.com_permission_tips));
            dialog.setTextContent(getActivity().getString(R.string.com_permission_content) + "：\r\n" + TextUtils.join("\r\n", permissionNames));
            dialog.tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialog.setTextConfirm(getActivity().getString(R.string.com_permission_setting));
            dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
            {
                @Override
                public void onClickCancel(View view, com.sd.lib.dialogview.FConfirmDialogView dialog)
                {
                    super.onClickCancel(view, dialog);
                    com.sd.lib.log.FLogger.get(PermissionLogger.class).info("setting cancel " + PermissionRequest.this);
                    // Cancelling ends the flow by reporting the interrupt list as denied.
                    onPermissionsDenied(deniedPermissions);
                }

                @Override
                public void onClickConfirm(View view, com.sd.lib.dialogview.FConfirmDialogView dialog)
                {
                    super.onClickConfirm(view, dialog);
                    com.sd.lib.log.FLogger.get(PermissionLogger.class).info("setting confirm " + PermissionRequest.this);

                    // Registered on getActivity, the same activity that starts the settings
                    // screen, so the result for code 1111 reaches it.
                    new com.sd.lib.eventact.observer.ActivityResultObserver()
                    {
                        @Override
                        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
                        {
                            if (requestCode == 1111)
                            {
                                com.sd.lib.log.FLogger.get(PermissionLogger.class).info("setting onActivityResult " + PermissionRequest.this);
                                // Unregistering before the recheck keeps this observer from firing
                                // again on a later 1111 result, since a new denial registers its
                                // own.
                                unregister();
                                // The recheck grants at once if the user enabled everything in
                                // settings, or starts a new request otherwise.
                                checkPermissions();
                            }
                        }
                    }.register(activity);

                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Opens this app's details page in system settings; code 1111 ties the result
                    // back to the observer above.
                    activity.startActivityForResult(intent, 1111);
                }
            });
            dialog.getDialoger().showDialog();
        } else
        {
            // Denials that can still be asked again are reported directly, with no dialog.
            onPermissionsDenied(deniedPermissions);
        }
    }
}
