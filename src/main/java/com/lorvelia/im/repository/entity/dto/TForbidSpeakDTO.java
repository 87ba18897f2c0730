package com.lorvelia.im.repository.entity.dto;

/**
 * A ban on speaking in a group, as the ban request sends it.
 */
public class TForbidSpeakDTO {
}
