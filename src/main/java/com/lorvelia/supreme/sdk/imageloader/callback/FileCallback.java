package com.lorvelia.supreme.sdk.imageloader.callback;

import java.io.File;

/**
 * desc ：加载文件Callback
 */
public interface FileCallback extends Callback<File> {
}
