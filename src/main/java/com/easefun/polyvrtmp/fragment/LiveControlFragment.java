package com.easefun.polyvrtmp.fragment;

import androidx.fragment.app.Fragment;

/**
 * The page that the anchor's in-live controls report their clicks under.
 */
public class LiveControlFragment extends Fragment {
}
