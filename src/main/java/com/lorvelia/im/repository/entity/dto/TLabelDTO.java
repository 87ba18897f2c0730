package com.lorvelia.im.repository.entity.dto;

/**
 * A member's label in a group, as the label request sends it.
 */
public class TLabelDTO {
}
