/*
 * Binds the dialog_live_creater_plugin layout to typed references: a LinearLayout root, a
 * GridView, two LinearLayouts, a TextView and a LiveCreaterPluginToolView. The inflate overloads
 * create the tree from the layout resource and pass its root to bind, which resolves the five
 * children by id in declaration order. bind returns only when all five are found. Otherwise it
 * throws a NullPointerException carrying the first missing id's name, so every field of a returned
 * binding is non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveCreaterPluginToolView;

public final class LiveCreaterPluginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final GridView contentGrid;

    @NonNull
    
    public final LinearLayout contentLayout;

    @NonNull
    
    public final LinearLayout pluginsLayout;

    @NonNull
    
    public final TextView cancelText;

    @NonNull
    
    public final LiveCreaterPluginToolView pluginView;

    private LiveCreaterPluginBinding(@NonNull LinearLayout rootView,  @NonNull GridView contentGrid,  @NonNull LinearLayout contentLayout,  @NonNull LinearLayout pluginsLayout,  @NonNull TextView cancelText,  @NonNull LiveCreaterPluginToolView pluginView
    ) {
        this.rootView = rootView;
        this.contentGrid = contentGrid;
        this.contentLayout = contentLayout;
        this.pluginsLayout = pluginsLayout;
        this.cancelText = cancelText;
        this.pluginView = pluginView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCreaterPluginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a null parent, as the one-argument overload does, leaves the root without
     * parent-derived layout params; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LiveCreaterPluginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_creater_plugin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveCreaterPluginBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.gv_content;
            missingId = "gvContent";
            GridView contentGrid = rootView.findViewById(id);
            if (contentGrid == null) {
                break missingId;
            }

            id = R.id.ll_content;
            missingId = "llContent";
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_plugins;
            missingId = "llPlugins";
            LinearLayout pluginsLayout = rootView.findViewById(id);
            if (pluginsLayout == null) {
                break missingId;
            }

            // Ids are checked in field order, so a layout lacking both llPlugins and txtCancel
            // reports "llPlugins".
            id = R.id.txt_cancel;
            missingId = "txtCancel";
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.view_plugin;
            missingId = "viewPlugin";
            // LiveCreaterPluginToolView is the only custom class in this binding. The result is
            // cast to that type on assignment, so a layout entry with this id but another class
            // throws ClassCastException rather than being reported as missing.
            LiveCreaterPluginToolView pluginView = rootView.findViewById(id);
            if (pluginView == null) {
                break missingId;
            }

            // Argument order must match the constructor's. Both contentLayout and pluginsLayout
            // are LinearLayouts, so swapping them would still compile but bind the wrong views.
            return new LiveCreaterPluginBinding((LinearLayout) rootView, contentGrid, contentLayout,
                    pluginsLayout, cancelText, pluginView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
