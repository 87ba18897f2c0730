/*
 * Base for UI components that draw into a container in render. inflateView inflates a layout with
 * the container's context and attaches it to the container; with attachToRoot true, LayoutInflater
 * returns the container rather than the new view.
 */
package com.lorvelia.radar.module.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class ViewComponent implements ModuleComponent {

    public View inflateView(@LayoutRes int resource, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        return inflater.inflate(resource, container, true);
    }

    public abstract void render(ViewGroup vg);
}
