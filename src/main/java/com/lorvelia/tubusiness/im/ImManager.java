package com.lorvelia.tubusiness.im;

/**
 * The IM manager under the names the plugin channel's handlers use.
 */
public class ImManager {

    public static void showMessage(MessageSummary summary) {
        TBIMManager.updateSystemMessage(summary);
    }

    public static void setChatVisible(boolean visible) {
        TBIMManager.shouldShowIMPage(visible);
    }
}
