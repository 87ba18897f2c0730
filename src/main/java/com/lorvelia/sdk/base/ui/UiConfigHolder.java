/*
 * Holds one shared set of display options behind a lazily created singleton. getConfig builds a
 * Config with defaults on first use and returns that same object until reset. reset restores the
 * defaults on that object and then drops it, so the next getConfig builds a new one. Config
 * setters return the Config so calls can be chained.
 */
package com.lorvelia.sdk.base.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.DrawableRes;

public class UiConfigHolder {
    private static UiConfigHolder instance;

    private UiConfigHolder.Config config;

    public static UiConfigHolder getInstance() {
        if (null == instance) {
            synchronized (UiConfigHolder.class) {
                if (null == instance) {
                    instance = new UiConfigHolder();
                }
            }
        }

        return instance;
    }

    public UiConfigHolder.Config getConfig() {
        if (null == this.config) {
            // Checked again inside the lock so two threads racing past the first check create only
            // one Config.
            synchronized (UiConfigHolder.class) {
                if (null == this.config) {
                    this.config = new UiConfigHolder.Config();
                }
            }
        }

        return this.config;
    }

    public void reset() {
        // Expects getConfig to have run first, since the field is dereferenced directly. A Config
        // a caller kept is left at defaults rather than replaced.
        this.config.reset();
        this.config = null;
    }

    /**
     * Non-static inner class, so each instance belongs to a holder. getHolder still returns the
     * static singleton.
     */
    public class Config {

        /**
         * Values for type; applyDefaults uses STYLE_DEFAULT.
         */
        public static final int STYLE_DEFAULT = 1;
        public static final int STYLE_INVERSE = 2;

        /**
         * Defaults from applyDefaults: cancelable true, dismissOnTouch false, numbers 0, view and
         * typeface null, type 1.
         */
        private boolean cancelable;
        private boolean dismissOnTouch;
        private int iconRes;
        private int textColor;
        private int textSize;
        private int verticalOffset;
        private View customView;
        private Typeface typeface;
        private int type;

        public Config() {
            this.applyDefaults();
        }

        public int getType() {
            return this.type;
        }

        public UiConfigHolder.Config setType(int ty) {
            this.type = ty;
            return this;
        }

        public UiConfigHolder.Config setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public UiConfigHolder.Config setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public UiConfigHolder.Config setDismissOnTouch(boolean dotchdismiss) {
            this.dismissOnTouch = dotchdismiss;
            return this;
        }

        public UiConfigHolder.Config setTextColor(int txtclr) {
            this.textColor = txtclr;
            return this;
        }

        public UiConfigHolder.Config setTextSize(int txtsize) {
            this.textSize = txtsize;
            return this;
        }

        public UiConfigHolder.Config setVerticalOffset(int offset) {
            this.verticalOffset = offset;
            return this;
        }

        public UiConfigHolder.Config setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public UiConfigHolder.Config setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public int getIconRes() {
            return this.iconRes;
        }

        public boolean isCancelable() {
            return this.cancelable;
        }

        public boolean isDismissOnTouch() {
            return this.dismissOnTouch;
        }

        public int getTextColor() {
            return this.textColor;
        }

        public int getTextSize() {
            return this.textSize;
        }

        public int getVerticalOffset() {
            return this.verticalOffset;
        }

        public View getCustomView() {
            return this.customView;
        }

        public Typeface getTypeface() {
            return this.typeface;
        }

        public UiConfigHolder getHolder() {
            return UiConfigHolder.instance;
        }

        /**
         * Applies the construction defaults in place.
         */
        public void reset() {
            this.applyDefaults();
        }

        private void applyDefaults() {
            this.cancelable = true;
            this.dismissOnTouch = false;
            this.iconRes = 0;
            this.textColor = 0;
            this.textSize = 0;
            this.verticalOffset = 0;
            this.customView = null;
            this.typeface = null;
            // 1 equals STYLE_DEFAULT.
            this.type = 1;
        }
    }
}
