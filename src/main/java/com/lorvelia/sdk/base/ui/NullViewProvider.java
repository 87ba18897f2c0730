/*
 * Returns a null view and height 0 wherever a ViewProvider is expected.
 */
package com.lorvelia.sdk.base.ui;

import android.view.View;

public class NullViewProvider implements ViewProvider {

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int getBarHeight() {
        return 0;
    }

}
