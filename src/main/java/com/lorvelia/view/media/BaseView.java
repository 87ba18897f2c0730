package com.lorvelia.view.media;

/**
 * A view that receives a presenter of type T through onResult.
 */
public interface BaseView<T extends BasePresenter> {
    void onResult(T data);
}
