package com.lorvelia.view.media;

/**
 * Presenter contract. onComplete is the only callback it declares.
 */
public interface BasePresenter {

    void onComplete();
}
