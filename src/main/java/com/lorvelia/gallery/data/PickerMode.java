package com.lorvelia.gallery.data;

/**
 * 选择模式
 */
public interface PickerMode {
    /**
     * Codes run from 0 to 3, from showing nothing up to showing everything.
     */
    int MODE_NONE = 0;//全部不显示
    int MODE_SINGLE = 1;//选择1张
    int MODE_MULTI = 2;//选择多张
    int MODE_ALL = 3;//显示所有的
}
