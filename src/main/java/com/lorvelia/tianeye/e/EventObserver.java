/*
 * Named Observer subtype with no extra methods, used as the event listener type.
 */
package com.lorvelia.tianeye.e;

import java.util.Observer;

public interface EventObserver extends Observer {
}
