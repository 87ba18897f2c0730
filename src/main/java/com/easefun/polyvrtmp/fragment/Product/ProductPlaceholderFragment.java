/*
 * Declares an empty Fragment subclass that adds no members or behavior of its own.
 */
package com.easefun.polyvrtmp.fragment.Product;

import androidx.fragment.app.Fragment;

public class ProductPlaceholderFragment extends Fragment
    {
    }
