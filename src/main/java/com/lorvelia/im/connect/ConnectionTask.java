/*
 * Abstract base pairing a target id and a title, both fixed at construction, with a perform action
 * that subclasses must supply.
 */
package com.lorvelia.im.connect;

public abstract class ConnectionTask {

    private String targetId;
    private String title;

    public ConnectionTask(String targetId, String title) {
        this.targetId = targetId;
        this.title = title;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public abstract void perform();
}
