package com.easefun.polyvrtmp.fragment;

import androidx.fragment.app.Fragment;

/**
 * A screen that shows the live's products; it reloads them when products were added.
 */
public abstract class ProductHostFragment extends Fragment {

    public abstract void refreshProducts();
}
