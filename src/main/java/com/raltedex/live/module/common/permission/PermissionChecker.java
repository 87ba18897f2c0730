/*
 * Runs a runtime permission check for an activity and reports the result through subclass hooks. A
 * subclass gives the permissions in getPermissions and handles the grant in onGranted. check tests
 * the current grant state first and asks the user only when something is missing. If a permission
 * was denied forever, a dialog offers the app's system settings page. Returning from that page
 * runs check again, so the flow repeats until the permissions are granted or the user cancels the
 * dialog.
 */
package com.raltedex.live.module.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module.common.R;
import com.raltedex.live.module.log.PermissionLogger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.log.FLogger;
import com.sd.libcore.utils.FActivityStack;
import com.lorvelia.supreme.sdk.utils.helper.TSDKPermissionHelper;
import com.yanzhenjie.permission.checker.StandardChecker;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.Arrays;
import java.util.List;

public abstract class PermissionChecker
{
    private final Activity mContext;
    private final String[] mPermissions;

    public PermissionChecker()
    {
        // Falls back to the last activity on FActivityStack, which may be null if no activity is
        // tracked.
        this(FActivityStack.getInstance().getLastActivity());
    }

    public PermissionChecker(Activity context)
    {
        // A null activity passed in is replaced by the stack's last activity rather than rejected.
        if (context == null)
        {
            context = FActivityStack.getInstance().getLastActivity();
        }
        mContext = context;
        // This abstract call runs inside the constructor, before subclass fields are set, so
        // getPermissions must not read subclass instance state.
        mPermissions = getPermissions();

        // A null or empty permission array fails fast with a RuntimeException at construction
        // time.
        if (mPermissions == null || mPermissions.length <= 0)
        {
            throw new RuntimeException();
        }
    }

    public final Activity getContext()
    {
        return mContext;
    }

    /**
     * Returns without any callback when no activity is available, so neither onGranted nor
     * onDenied fires in that case.
     */
    public final void check()
    {
        final Activity activity = getContext();
        if (activity == null)
        {
            return;
        }

        FLogger.get(PermissionLogger.class).info("check permission " + TextUtils.join(",", mPermissions) + " " + this);

        // If everything is already granted, onGranted gets the full permission list and the user
        // is never prompted.
        final boolean isGranted = new StandardChecker().hasPermission(activity, mPermissions);
        FLogger.get(PermissionLogger.class).info("hasPermission:" + isGranted + " " + this);

        if (isGranted)
        {
            onGrantedInternal(Arrays.asList(mPermissions));
        } else
        {
            checkInternal(activity.getApplicationContext());
        }
    }

    private void checkInternal(Context context)
    {
        // Asks the user through TSDKPermissionHelper and maps its result to the granted or denied
        // path.
        TSDKPermissionHelper.permission(mPermissions)
                .callback(new TSDKPermissionHelper.FullCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions)
                    {
                        FLogger.get(PermissionLogger.class).info("onGranted " + PermissionChecker.this);
                        onGrantedInternal(permissions);
                    }

                    @Override
                    public void onDenied(List<String> deniedForeverPermissions, List<String> deniedPermissions)
                    {
                        // A null or empty forever-denied list counts as an ordinary denial, which
                        // skips the settings dialog.
                        final boolean hasAlwaysDeniedPermission = deniedForeverPermissions != null && deniedForeverPermissions.size() > 0;
                        FLogger.get(PermissionLogger.class).info("onDenied hasAlwaysDeniedPermission:" + hasAlwaysDeniedPermission + " " + PermissionChecker.this);

                        onDeniedInternal(deniedPermissions, hasAlwaysDeniedPermission);
                    }
                })
                .request();
    }

    private void onGrantedInternal(List<String> permissions)
    {
        onGranted(permissions);
    }

    /**
     * 处理权限申请失败
     *
     * @param hasAlwaysDeniedPermission 是否包含总是拒绝的权限
     */
    private void onDeniedInternal(final List<String> permissions, boolean hasAlwaysDeniedPermission)
    {
        // Only a forever-denied permission leads to the settings dialog, because the system will
        // not prompt again. An ordinary denial goes straight to onDenied.
        if (hasAlwaysDeniedPermission)
        {
            final List<String> permissionNames = Permission.transformText(getContext(), permissions);

            // The dialog is attached to the stack's last activity, while its texts come from
            // mContext.
            final FDialogConfirmView dialogConfirmView = new FDialogConfirmView(FActivityStack.getInstance().getLastActivity());

            dialogConfirmView.setTextTitle(getContext().getString(R.string.com_permission_tips));
            dialogConfirmView.setTextContent(getContext().getString(R.string.com_permission_content) + "：\r\n" + TextUtils.join("\r\n", permissionNames));
            dialogConfirmView.tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialogConfirmView.setTextConfirm(getContext().getString(R.string.com_permission_setting));

            dialogConfirmView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickCancel(View v, DialogConfirmView dialog)
                {
                    super.onClickCancel(v, dialog);

                    FLogger.get(PermissionLogger.class).info("setting cancel " + PermissionChecker.this);
                    PermissionChecker.this.onDenied(permissions);
                }

                @Override
                public void onClickConfirm(View v, DialogConfirmView dialog)
                {
                    super.onClickConfirm(v, dialog);

                    FLogger.get(PermissionLogger.class).info("setting confirm " + PermissionChecker.this);

                    // The observer is registered on mContext before the settings page is started,
                    // so it can catch that activity's result.
                    new ActivityResultObserver()
                    {
                        @Override
                        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
                        {
                            // Request code 1111 must match the startActivityForResult call below.
                            // The observer unregisters itself and then reruns the whole check.
                            if (requestCode == 1111)
                            {
                                FLogger.get(PermissionLogger.class).info("setting onActivityResult " + PermissionChecker.this);
                                unregister();
                                PermissionChecker.this.check();
                            }
                        }
                    }.register(mContext);

                    // Opens the system details page for this app's own package so the user can
                    // switch permissions on by hand.
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivityForResult(intent, 1111);
                }
            });

            dialogConfirmView.getDialoger().show();
        } else
        {
            onDenied(permissions);
        }
    }

    protected abstract String[] getPermissions();

    protected abstract void onGranted(List<String> permissions);

    /**
     * Optional hook with an empty default. It is called on ordinary denial and when the settings
     * dialog is cancelled.
     */
    protected void onDenied(List<String> permissions)
    {
    }
}
