/*
 * Binds the sv_view_home_info layout, rooted at a LinearLayout, to 26 typed children: thirteen
 * TextViews, six LinearLayouts, three ImageViews, two CircleImageViews, one FrameLayout and one
 * SVUserHomeContributionListView. inflate builds the tree and hands its root to bind. bind looks
 * up each child by id in a fixed sequence, going one nested branch deeper per success. The first
 * id not found ends the sequence and is named in a NullPointerException. The constructor runs only
 * when all 26 are present, so every public field of a built binding is non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.userhome.SVUserHomeContributionListView;
import com.sd.libcore.view.CircleImageView;

public final class ViewHomeInfoBinding implements ViewBinding {

    /**
     * The inflated root, typed LinearLayout because bind casts it. It is not one of the 26
     * looked-up children, though findViewById would return it if it carried one of their ids.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Found by R.id.fl_head, the first lookup in bind, so a tree missing it reports flHead no
     * matter what else is absent.
     */
    @NonNull
    public final FrameLayout headFrame;
    /**
     * Looked up second; the ImageView cast also accepts any ImageView subclass placed under
     * iv_background.
     */
    @NonNull
    public final ImageView background;
    /**
     * head and headTag both need a CircleImageView under iv_head and iv_head_tag; a plain
     * ImageView there fails the assignment with ClassCastException instead of returning null.
     */
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final CircleImageView headTag;
    /**
     * level and vip are plain ImageView fields from iv_level and iv_vip, checked after both
     * CircleImageView lookups.
     */
    @NonNull
    public final ImageView level;
    @NonNull
    public final ImageView vip;
    /**
     * The six LinearLayout fields from here to storeLayout come from ll_-prefixed ids and are
     * checked in the order they are declared.
     */
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final LinearLayout fansUserLayout;
    /**
     * Bound from ll_focus, separate from focusUserLayout on ll_focus_user; bind checks ll_focus
     * first.
     */
    @NonNull
    public final LinearLayout focusLayout;
    @NonNull
    public final LinearLayout focusUserLayout;
    @NonNull
    public final LinearLayout praisedUserLayout;
    @NonNull
    public final LinearLayout storeLayout;
    /**
     * The thirteen TextView fields from here to state are looked up after all the layouts, in
     * declaration order. Each field name is its id in camel case without tv_, except userId.
     */
    @NonNull
    public final TextView age;
    @NonNull
    public final TextView auth;
    @NonNull
    public final TextView fansCount;
    /**
     * focus (tv_focus) and focusCount (tv_focus_count) are distinct views. Because both are
     * TextView, exchanging their ids in the layout would still bind without any error.
     */
    @NonNull
    public final TextView focus;
    @NonNull
    public final TextView focusCount;
    @NonNull
    public final TextView giveAway;
    /**
     * Bound from R.id.tv_id; a miss reports tvId, the id-derived name, not the field name.
     */
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView job;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nationality;
    @NonNull
    public final TextView praisedCount;
    @NonNull
    public final TextView sign;
    @NonNull
    public final TextView state;
    /**
     * The final lookup, on R.id.view_contribution. A view of any other class under that id fails
     * this assignment with ClassCastException.
     */
    @NonNull
    public final SVUserHomeContributionListView contributionList;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only with 26 found
     * views; it stores them without checking.
     */
    private ViewHomeInfoBinding(@NonNull LinearLayout rootLayout,
                                @NonNull FrameLayout headFrame,
                                @NonNull ImageView background,
                                @NonNull CircleImageView head,
                                @NonNull CircleImageView headTag,
                                @NonNull ImageView level,
                                @NonNull ImageView vip,
                                @NonNull LinearLayout chatLayout,
                                @NonNull LinearLayout fansUserLayout,
                                @NonNull LinearLayout focusLayout,
                                @NonNull LinearLayout focusUserLayout,
                                @NonNull LinearLayout praisedUserLayout,
                                @NonNull LinearLayout storeLayout,
                                @NonNull TextView age,
                                @NonNull TextView auth,
                                @NonNull TextView fansCount,
                                @NonNull TextView focus,
                                @NonNull TextView focusCount,
                                @NonNull TextView giveAway,
                                @NonNull TextView userId,
                                @NonNull TextView job,
                                @NonNull TextView name,
                                @NonNull TextView nationality,
                                @NonNull TextView praisedCount,
                                @NonNull TextView sign,
                                @NonNull TextView state,
                                @NonNull SVUserHomeContributionListView contributionList) {
        // Assignments follow the parameter list, and bind passes arguments in that same order.
        // Many parameters share a type, so two swapped arguments would still compile and bind the
        // wrong views.
        this.rootLayout = rootLayout;
        this.headFrame = headFrame;
        this.background = background;
        this.head = head;
        this.headTag = headTag;
        this.level = level;
        this.vip = vip;
        this.chatLayout = chatLayout;
        this.fansUserLayout = fansUserLayout;
        this.focusLayout = focusLayout;
        this.focusUserLayout = focusUserLayout;
        this.praisedUserLayout = praisedUserLayout;
        this.storeLayout = storeLayout;
        this.age = age;
        this.auth = auth;
        this.fansCount = fansCount;
        this.focus = focus;
        this.focusCount = focusCount;
        this.giveAway = giveAway;
        this.userId = userId;
        this.job = job;
        this.name = name;
        this.nationality = nationality;
        this.praisedCount = praisedCount;
        this.sign = sign;
        this.state = state;
        this.contributionList = contributionList;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout: ViewBinding users get a plain View, while
        // direct callers can keep the LinearLayout type.
        return getRootLayout();
    }

    @NonNull
    public static ViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves parent null and attach false: the root is inflated without parent LayoutParams
        // and returned unattached, for callers that add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only supplies LayoutParams, so
        // bind searches and casts the inflated root, not parent.
        View root = inflater.inflate(R.layout.sv_view_home_info, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws, root stays attached to parent; a true flag
            // with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeInfoBinding bind(@NonNull View rootView) {
        // Each failing lookup sets this in its own branch, and every path that reaches the throw
        // below sets it, so Java's definite-assignment check accepts it.
        String missingId;

        // Each lookup runs only when all earlier ones returned non-null. A new view must go inside
        // the innermost else and be passed to the constructor in the matching position.
        FrameLayout headFrame = rootView.findViewById(R.id.fl_head);
        if (headFrame == null) {
            missingId = "flHead";
        } else {
            // findViewById checks the root and then descendants in tree order and returns the
            // first match, so if two views share iv_background the earlier one is bound.
            ImageView background = rootView.findViewById(R.id.iv_background);
            if (background == null) {
                missingId = "ivBackground";
            } else {
                CircleImageView head = rootView.findViewById(R.id.iv_head);
                if (head == null) {
                    missingId = "ivHead";
                } else {
                    CircleImageView headTag = rootView.findViewById(R.id.iv_head_tag);
                    if (headTag == null) {
                        missingId = "ivHeadTag";
                    } else {
                        ImageView level = rootView.findViewById(R.id.iv_level);
                        if (level == null) {
                            missingId = "ivLevel";
                        } else {
                            ImageView vip = rootView.findViewById(R.id.iv_vip);
                            if (vip == null) {
                                missingId = "ivVip";
                            } else {
                                // The LinearLayout lookups start here, reached only after the
                                // frame and the five image views were all found.
                                LinearLayout chatLayout = rootView.findViewById(R.id.ll_chat);
                                if (chatLayout == null) {
                                    missingId = "llChat";
                                } else {
                                    LinearLayout fansUserLayout = rootView.findViewById(R.id.ll_fans_user);
                                    if (fansUserLayout == null) {
                                        missingId = "llFansUser";
                                    } else {
                                        LinearLayout focusLayout = rootView.findViewById(R.id.ll_focus);
                                        if (focusLayout == null) {
                                            missingId = "llFocus";
                                        } else {
                                            LinearLayout focusUserLayout = rootView.findViewById(R.id.ll_focus_user);
                                            if (focusUserLayout == null) {
                                                missingId = "llFocusUser";
                                            } else {
                                                LinearLayout praisedUserLayout = rootView.findViewById(R.id.ll_praised_user);
                                                if (praisedUserLayout == null) {
                                                    missingId = "llPraisedUser";
                                                } else {
                                                    LinearLayout storeLayout = rootView.findViewById(R.id.ll_store);
                                                    if (storeLayout == null) {
                                                        missingId = "llStore";
                                                    } else {
                                                        // The text lookups start only after all six ll_
                                                        // layouts are found; a tree missing both ll_store
                                                        // and tv_age reports llStore.
                                                        TextView age = rootView.findViewById(R.id.tv_age);
                                                        if (age == null) {
                                                            missingId = "tvAge";
                                                        } else {
                                                            TextView auth = rootView.findViewById(R.id.tv_auth);
                                                            if (auth == null) {
                                                                missingId = "tvAuth";
                                                            } else {
                                                                TextView fansCount = rootView.findViewById(R.id.tv_fans_count);
                                                                if (fansCount == null) {
                                                                    missingId = "tvFansCount";
                                                                } else {
                                                                    TextView focus = rootView.findViewById(R.id.tv_focus);
                                                                    if (focus == null) {
                                                                        missingId = "tvFocus";
                                                                    } else {
                                                                        TextView focusCount = rootView.findViewById(R.id.tv_focus_count);
                                                                        if (focusCount == null) {
                                                                            missingId = "tvFocusCount";
                                                                        } else {
                                                                            TextView giveAway = rootView.findViewById(R.id.tv_give_away);
                                                                            if (giveAway == null) {
                                                                                missingId = "tvGiveAway";
                                                                            } else {
                                                                                // A miss here reports tvId, matching R.id.tv_id,
                                                                                // even though the view is stored in userId.
                                                                                TextView userId = rootView.findViewById(R.id.tv_id);
                                                                                if (userId == null) {
                                                                                    missingId = "tvId";
                                                                                } else {
                                                                                    TextView job = rootView.findViewById(R.id.tv_job);
                                                                                    if (job == null) {
                                                                                        missingId = "tvJob";
                                                                                    } else {
                                                                                        TextView name = rootView.findViewById(R.id.tv_name);
                                                                                        if (name == null) {
                                                                                            missingId = "tvName";
                                                                                        } else {
                                                                                            TextView nationality = rootView.findViewById(R.id.tv_nationality);
                                                                                            if (nationality == null) {
                                                                                                missingId = "tvNationality";
                                                                                            } else {
                                                                                                TextView praisedCount = rootView.findViewById(R.id.tv_praised_count);
                                                                                                if (praisedCount == null) {
                                                                                                    missingId = "tvPraisedCount";
                                                                                                } else {
                                                                                                    TextView sign = rootView.findViewById(R.id.tv_sign);
                                                                                                    if (sign == null) {
                                                                                                        missingId = "tvSign";
                                                                                                    } else {
                                                                                                        TextView state = rootView.findViewById(R.id.tv_state);
                                                                                                        if (state == null) {
                                                                                                            missingId = "tvState";
                                                                                                        } else {
                                                                                                            // Reaching this check means 25 views were found; a
                                                                                                            // miss still discards them all by throwing.
                                                                                                            SVUserHomeContributionListView contributionList = rootView.findViewById(R.id.view_contribution);
                                                                                                            if (contributionList == null) {
                                                                                                                missingId = "viewContribution";
                                                                                                            } else {
                                                                                                                // The root cast runs only after all 26 lookups
                                                                                                                // succeed, so a layout whose root is not a
                                                                                                                // LinearLayout fails with ClassCastException even
                                                                                                                // when every child is present.
                                                                                                                return new ViewHomeInfoBinding(
                                                                                                                        (LinearLayout) rootView,
                                                                                                                        headFrame,
                                                                                                                        background,
                                                                                                                        head,
                                                                                                                        headTag,
                                                                                                                        level,
                                                                                                                        vip,
                                                                                                                        chatLayout,
                                                                                                                        fansUserLayout,
                                                                                                                        focusLayout,
                                                                                                                        focusUserLayout,
                                                                                                                        praisedUserLayout,
                                                                                                                        storeLayout,
                                                                                                                        age,
                                                                                                                        auth,
                                                                                                                        fansCount,
                                                                                                                        focus,
                                                                                                                        focusCount,
                                                                                                                        giveAway,
                                                                                                                        userId,
                                                                                                                        job,
                                                                                                                        name,
                                                                                                                        nationality,
                                                                                                                        praisedCount,
                                                                                                                        sign,
                                                                                                                        state,
                                                                                                                        contributionList);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing id reaches the message: with tv_sign and tv_state both absent it
        // reads Missing required view with ID: tvSign.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
