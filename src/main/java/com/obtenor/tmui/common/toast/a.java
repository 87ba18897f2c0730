package com.obtenor.tmui.common.toast;

/**
 * InteractionToast.showMessage under the name that its callers use.
 */
public class a {

    public static void a(String message) {
        InteractionToast.showMessage(message);
    }
}
