/*
 * Receives interaction requests typed by one of ten int constants, 0 to 9, together with an
 * InteractionModel payload. The source-retained IntDef lets lint flag any other int passed to
 * interaction; at runtime the type is a plain int.
 */
package com.raltedex.live.module.common.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LiveInteraction2To8toListener
{
    int share = 0;
    int focus = 1;
    int pay = 2;

    int login = 3;

    int to8toWeb = 4;

    int isTo8toLogin = 5;

    int follow = 6;
    int unFollow = 7;

    int reLogin = 8;
    int imLoginListener = 9;

    @IntDef({
            share,
            focus,
            pay,
            login,
            to8toWeb,
            isTo8toLogin,
            follow,
            unFollow,
            reLogin,
            imLoginListener,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface InteractionType
    {
    }

    void interaction(@InteractionType int type, InteractionModel model);
}
