package com.lorvelia.view.media;

/**
 * A view that receives a presenter of type T through setPresenter.
 */
public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
}
