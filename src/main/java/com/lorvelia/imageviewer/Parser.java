/*
 * Turns an arbitrary object into a list of preview items, as ImageInfoParser does for String
 * arrays.
 */
package com.lorvelia.imageviewer;

import java.util.List;

/**
 * 图片预览解析
 */
public interface Parser {

    List parse(Object obj, Class clz);
}
