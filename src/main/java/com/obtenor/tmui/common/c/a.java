package com.obtenor.tmui.common.c;

/**
 * The kit's message toast (toast.a, that is InteractionToast.showMessage) under the other name that
 * its callers use.
 */
public class a extends com.obtenor.tmui.common.toast.a {
}
