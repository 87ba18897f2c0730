package com.lorvelia.tianeye;

import com.lorvelia.tianeye.event.Event;

/**
 * 事件处理
 */

public interface EventProcessor {
    /**
     * @param event 事件
     * @return 处理后的事件
     */
    Event process(Event event);

    /**
     * @param protocol 上报协议
     * @return 是否允许上报
     */
    boolean isAllowed(String protocol);

}
