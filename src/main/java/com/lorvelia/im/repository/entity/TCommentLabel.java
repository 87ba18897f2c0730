package com.lorvelia.im.repository.entity;

/**
 * A report reason.
 */
public class TCommentLabel {
    public String propertyName;
    public String wholeCode;
}
