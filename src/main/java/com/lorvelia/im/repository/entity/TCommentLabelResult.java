package com.lorvelia.im.repository.entity;

/**
 * The report reasons that the server lists.
 */
public class TCommentLabelResult {
    public java.util.List<TCommentLabel> report;
}
