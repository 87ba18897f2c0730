package com.lorvelia.view.media;

/**
 * Presenter contract. start is the only callback it declares.
 */
public interface BasePresenter {

    void start();
}
