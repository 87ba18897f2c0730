package com.lorvelia.tubusiness.im;

/**
 * The system message summary under the name the plugin channel's handler gives it.
 */
public class MessageSummary extends TBSystemMessageModel {

    public MessageSummary(Object arguments) {
        super(arguments);
    }
}
