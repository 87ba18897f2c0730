package com.sd.lib.selection.selector;

import com.sd.lib.selection.state.SelectionState;

/**
 * Setters return this selector for chaining. The return type is raw, so chained calls lose T.
 * clear() drops both states.
 */
public interface Selector<T extends SelectionState>
{
    /**
     * 设置监听变化接口，关联后会立即回调接口，并且主动申请{@link com.sd.lib.selection.state.SelectionState}对象，这样如果接口实现中有对SelectionState对象进行处理，可以预先设置好内容。
     *
     * @param listener
     * @return
     */
    Selector setListener(SelectionListener<T> listener);

    /**
     * 是否监听View的变化
     *
     * @param attached
     * @return
     */
    Selector setAttached(boolean attached);

    /**
     * 清空
     *
     * @return
     */
    Selector clear();

    /**
     * 设置是否需要动画
     *
     * @param animate
     * @return
     */
    Selector setAnimate(boolean animate);

    /**
     * 设置选中状态
     *
     * @param selected
     * @return
     */
    Selector setSelected(boolean selected);

    /**
     * {@link #setListener} for a listener typed with another name of the states (the states
     * handed to it are of every name).
     */
    Selector setSelectionListener(SelectionListener<? extends T> listener);

    default Selector setConfig(SelectionListener<? extends T> listener)
    {
        return setSelectionListener(listener);
    }

    default Selector config(SelectionListener<? extends T> listener)
    {
        return setSelectionListener(listener);
    }
}
