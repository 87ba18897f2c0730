package com.lorvelia.im.repository.entity.dto;

/**
 * A group to create; type is the kind that the create request sets.
 */
public class TCreateGroupDTO {
    public String type;
}
