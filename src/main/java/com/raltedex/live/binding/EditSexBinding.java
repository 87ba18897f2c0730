/*
 * Holds the dialog_edit_sex layout's LinearLayout root together with two CircleImageView and two
 * LinearLayout children, each found once by id. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an existing view straight to bind. bind
 * checks the four ids in a fixed order and either returns a complete binding or throws, so no
 * field of a returned binding is null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class EditSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final CircleImageView femaleImage;

    @NonNull
    
    public final CircleImageView maleImage;

    @NonNull
    
    public final LinearLayout femaleOption;

    @NonNull
    
    public final LinearLayout maleOption;

    private EditSexBinding(@NonNull LinearLayout rootView,  @NonNull CircleImageView femaleImage,  @NonNull CircleImageView maleImage,  @NonNull LinearLayout femaleOption,  @NonNull LinearLayout maleOption
    ) {
        this.rootView = rootView;
        this.femaleImage = femaleImage;
        this.maleImage = maleImage;
        this.femaleOption = femaleOption;
        this.maleOption = maleOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditSexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditSexBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSexBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_female;
            missingId = "ivFemale";
            CircleImageView femaleImage = rootView.findViewById(id);
            if (femaleImage == null) {
                break missingId;
            }

            // Lookups run in this order, so when several views are missing only the first one's
            // name is reported. For example, with ivFemale present and both ivMale and
            // llChooseFemale absent, the message ends in "ivMale".
            id = R.id.iv_male;
            missingId = "ivMale";
            CircleImageView maleImage = rootView.findViewById(id);
            if (maleImage == null) {
                break missingId;
            }

            id = R.id.ll_choose_female;
            missingId = "llChooseFemale";
            LinearLayout femaleOption = rootView.findViewById(id);
            if (femaleOption == null) {
                break missingId;
            }

            id = R.id.ll_choose_male;
            missingId = "llChooseMale";
            LinearLayout maleOption = rootView.findViewById(id);
            if (maleOption == null) {
                break missingId;
            }

            return new EditSexBinding((LinearLayout) rootView, femaleImage, maleImage,
                    femaleOption, maleOption);
        }
        // This line is reached only by a break, so missingId always holds the name that was set
        // just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
