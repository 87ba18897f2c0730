/*
 * Holds a private list of PageCycleEventProcessor instances that starts empty.
 */
package com.lorvelia.tianeye;

import com.lorvelia.tianeye.internal.PageCycleEventProcessor;

import java.util.ArrayList;
import java.util.List;

class DispatcherRegistry {

    private final List<PageCycleEventProcessor> dispatchers = new ArrayList<>();


}
