package com.lorvelia.im.repository.entity;

/**
 * The themes that a set of codes lists.
 */
public class MemberGroups {
    private java.util.List<MemberSlot> allMembers;

    public java.util.List<MemberSlot> getAllMembers() {
        return allMembers;
    }

}
