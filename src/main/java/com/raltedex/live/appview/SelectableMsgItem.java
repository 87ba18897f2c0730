/*
 * Defines a message list item that can enter an editing mode, where messages are checked,
 * bulk-selected, cleared or deleted. Binding data through setMsg is kept apart from only showing
 * it through setDisplayedMsg, and the editing and checked state can be queried per message.
 */
package com.raltedex.live.appview;

public interface SelectableMsgItem<T>
{
    /**
     * 是否选中当前条目
     */
    boolean isChecked();

    /**
     * 是否正在编辑
     */
    boolean isEditing();

    /**
     * 退出编辑
     */
    void exitEditing();

    /**
     * 获取当前条目数据
     */
    T getMsg();

    /**
     * 绑定数据到条目
     */
    void setMsg(T msg);

    /**
     * 显示数据到界面
     */
    void setDisplayedMsg(T msg);

    /**
     * 是否正在编辑这个消息
     */
    boolean isEditingMsg(T msg);

    /**
     * 这个消息是否被选中
     */
    boolean isCheckedMsg(T msg);

    /**
     * 选中所有
     */
    void selectAll();

    /**
     * 取消选中
     */
    void clearSelected();

    /**
     * 删除消息
     */
    void deleteSelected();
}
