/*
 * Console page that loads lazily and lets the host clear its rows and read its full data.
 */
package com.lorvelia.radar.ui.fragment;

import com.lorvelia.radar.module.okhttp.OKHttpData;

import java.util.List;

public abstract class ListPage extends LazyLoadFragment {
    public abstract void clearAdapter();
    public abstract List<OKHttpData> getData();
}
