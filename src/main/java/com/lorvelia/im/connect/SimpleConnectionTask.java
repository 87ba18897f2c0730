/*
 * ConnectionTask whose long-id constructor stores the id as its decimal string before delegating
 * to the string constructor.
 */
package com.lorvelia.im.connect;

public class SimpleConnectionTask extends ConnectionTask {

    public SimpleConnectionTask(long targetId, String title) {
        this(String.valueOf(targetId), title);
    }

    public SimpleConnectionTask(String targetId, String title) {
        super(targetId, title);
    }

    @Override
    public void perform() {

    }
}
