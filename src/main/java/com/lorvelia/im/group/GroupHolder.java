/*
 * Wraps one TGroup in a field visible within this package.
 */
package com.lorvelia.im.group;

import com.lorvelia.im.repository.entity.TGroup;

public class GroupHolder {

    TGroup group;

    public GroupHolder(TGroup group) {
        this.group = group;
    }
}
