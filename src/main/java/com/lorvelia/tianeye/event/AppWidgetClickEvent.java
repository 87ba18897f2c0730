package com.lorvelia.tianeye.event;

import com.lorvelia.tianeye.util.TrackingKeys;

/**
 * A widget event named appWidgetClick: the user tapped a widget.
 */
public class AppWidgetClickEvent extends AppWidgetEvent {

    public static AppWidgetClickEvent build() {
        return new AppWidgetClickEvent();
    }

    public AppWidgetClickEvent() {
        super(TrackingKeys.WidgetEvents.WIDGET_CLICK);
    }
}
