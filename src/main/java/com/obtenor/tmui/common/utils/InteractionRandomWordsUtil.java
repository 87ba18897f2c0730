package com.obtenor.tmui.common.utils;

import java.util.Random;

/**
 * Picks the text of the toasts that follow a successful comment or collect, one of a few at random.
 */
public class InteractionRandomWordsUtil {

    public static final InteractionRandomWordsUtil mInstance = new InteractionRandomWordsUtil();

    private static final String[] COMMENT_WORDS = {"评论成功", "评论已发布", "感谢你的评论"};
    private static final String[] COLLECTION_WORDS = {"收藏成功", "已加入收藏", "收藏好了，随时来看"};

    private final Random random = new Random();

    public String getRandomCommentSucessToastContent() {
        return COMMENT_WORDS[random.nextInt(COMMENT_WORDS.length)];
    }

    public String getRandomCollectionSucessToastContent() {
        return COLLECTION_WORDS[random.nextInt(COLLECTION_WORDS.length)];
    }
}
