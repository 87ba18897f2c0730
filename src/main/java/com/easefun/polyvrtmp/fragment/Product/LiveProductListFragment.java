/*
 * Declares an empty fragment with no views, state or behavior.
 */
package com.easefun.polyvrtmp.fragment.Product;

import androidx.fragment.app.Fragment;

public class LiveProductListFragment extends Fragment {
}
