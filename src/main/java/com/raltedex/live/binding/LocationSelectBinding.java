/*
 * Gives typed access to the twelve required children of the activity_location_select layout plus
 * its RelativeLayout root. Inflation ends in bind, which checks the children one by one in a fixed
 * order and builds a binding only once every lookup has succeeded, so an instance never holds a
 * null view. The three sex options share the type LiveSelectSexViewNew and are told apart only by
 * field, while the list is an FRecyclerView next to an FStateLayout. All references are final and
 * are set once in the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveSelectSexViewNew;
import com.raltedex.live.view.LocationSelectView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class LocationSelectBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout rlAutoLocate;

    @androidx.annotation.NonNull
    public final RelativeLayout rlLocationSelect;

    @androidx.annotation.NonNull
    public final RelativeLayout rlSexSelect;

    @androidx.annotation.NonNull
    public final FRecyclerView rvLocationList;

    @androidx.annotation.NonNull
    public final LiveSelectSexViewNew sexAll;

    @androidx.annotation.NonNull
    public final LiveSelectSexViewNew sexFemale;

    @androidx.annotation.NonNull
    public final LiveSelectSexViewNew sexMale;

    /**
     * Despite the tv prefix, this field is typed LocationSelectView, not TextView, so code
     * touching it must use that type's API.
     */
    @androidx.annotation.NonNull
    public final LocationSelectView tvCurrentLocation;

    @androidx.annotation.NonNull
    public final TextView tvLocation;

    @androidx.annotation.NonNull
    public final TextView tvRefreshLocation;

    @androidx.annotation.NonNull
    public final TextView tvSexSelect;

    /**
     * Other bindings in this package also look up the ID view_state_layout, each with its own
     * type, so every layout decides which class sits behind it. Here it must be an FStateLayout.
     */
    @androidx.annotation.NonNull
    public final FStateLayout viewStateLayout;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * The argument order matches both the field declarations and the lookups in bind. Adding a
     * view means updating all three together.
     */
    private LocationSelectBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                  @androidx.annotation.NonNull RelativeLayout rlAutoLocate,
                                  @androidx.annotation.NonNull RelativeLayout rlLocationSelect,
                                  @androidx.annotation.NonNull RelativeLayout rlSexSelect,
                                  @androidx.annotation.NonNull FRecyclerView rvLocationList,
                                  @androidx.annotation.NonNull LiveSelectSexViewNew sexAll,
                                  @androidx.annotation.NonNull LiveSelectSexViewNew sexFemale,
                                  @androidx.annotation.NonNull LiveSelectSexViewNew sexMale,
                                  @androidx.annotation.NonNull LocationSelectView tvCurrentLocation,
                                  @androidx.annotation.NonNull TextView tvLocation,
                                  @androidx.annotation.NonNull TextView tvRefreshLocation,
                                  @androidx.annotation.NonNull TextView tvSexSelect,
                                  @androidx.annotation.NonNull FStateLayout viewStateLayout) {
        this.rootView = rootView;
        this.rlAutoLocate = rlAutoLocate;
        this.rlLocationSelect = rlLocationSelect;
        this.rlSexSelect = rlSexSelect;
        this.rvLocationList = rvLocationList;
        this.sexAll = sexAll;
        this.sexFemale = sexFemale;
        this.sexMale = sexMale;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvLocation = tvLocation;
        this.tvRefreshLocation = tvRefreshLocation;
        this.tvSexSelect = tvSexSelect;
        this.viewStateLayout = viewStateLayout;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LocationSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the returned root
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LocationSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately by addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_location_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LocationSelectBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // Lookups run top to bottom and the first null ends the search, so only one missing view
        // is reported. If both sexFemale and tvLocation were absent, the message would be "Missing
        // required view with ID: sexFemale". The name reported is the field name, not the resource
        // name sex_female.
        missingId:
        {
            // The generic findViewById result is cast to the declared type on assignment. A view
            // of the wrong class under this ID therefore throws ClassCastException instead of
            // reaching the null check.
            RelativeLayout rlAutoLocate = rootView.findViewById(R.id.rl_auto_locate);
            if (rlAutoLocate == null) {
                missingId = "rlAutoLocate";
                break missingId;
            }
            RelativeLayout rlLocationSelect = rootView.findViewById(R.id.rl_location_select);
            if (rlLocationSelect == null) {
                missingId = "rlLocationSelect";
                break missingId;
            }
            RelativeLayout rlSexSelect = rootView.findViewById(R.id.rl_sex_select);
            if (rlSexSelect == null) {
                missingId = "rlSexSelect";
                break missingId;
            }
            FRecyclerView rvLocationList = rootView.findViewById(R.id.rv_location_list);
            if (rvLocationList == null) {
                missingId = "rvLocationList";
                break missingId;
            }
            LiveSelectSexViewNew sexAll = rootView.findViewById(R.id.sex_all);
            if (sexAll == null) {
                missingId = "sexAll";
                break missingId;
            }
            LiveSelectSexViewNew sexFemale = rootView.findViewById(R.id.sex_female);
            if (sexFemale == null) {
                missingId = "sexFemale";
                break missingId;
            }
            LiveSelectSexViewNew sexMale = rootView.findViewById(R.id.sex_male);
            if (sexMale == null) {
                missingId = "sexMale";
                break missingId;
            }
            LocationSelectView tvCurrentLocation = rootView.findViewById(R.id.tv_current_location);
            if (tvCurrentLocation == null) {
                missingId = "tvCurrentLocation";
                break missingId;
            }
            TextView tvLocation = rootView.findViewById(R.id.tv_location);
            if (tvLocation == null) {
                missingId = "tvLocation";
                break missingId;
            }
            TextView tvRefreshLocation = rootView.findViewById(R.id.tv_refresh_location);
            if (tvRefreshLocation == null) {
                missingId = "tvRefreshLocation";
                break missingId;
            }
            TextView tvSexSelect = rootView.findViewById(R.id.tv_sex_select);
            if (tvSexSelect == null) {
                missingId = "tvSexSelect";
                break missingId;
            }
            FStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
            if (viewStateLayout == null) {
                missingId = "viewStateLayout";
                break missingId;
            }
            // Reaching this line means all twelve lookups returned non-null. The root cast assumes
            // bind was given the layout's RelativeLayout root.
            return new LocationSelectBinding((RelativeLayout) rootView, rlAutoLocate, rlLocationSelect, rlSexSelect, rvLocationList, sexAll, sexFemale, sexMale, tvCurrentLocation, tvLocation, tvRefreshLocation, tvSexSelect, viewStateLayout);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
