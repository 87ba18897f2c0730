/*
 * Supplies a bar view and its pixel height for PageUiManager.addBarView; 0 asks for the default.
 */
package com.lorvelia.sdk.base.ui;

import android.view.View;

public interface ViewProvider {
     View getView();

     int getBarHeight();
}
