/*
 * Callback that hands one clicked or chosen value of type T.
 */
package com.lorvelia.contact.common;

public interface ItemClickListener<T> {
        void onItemClick(T t);
}
