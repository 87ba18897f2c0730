// Stand-in for the RongCloud IM kit's message provider annotation (io.rong.imkit.model): which
// message type a provider shows, and how its row looks.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean showReadState() default false;

    boolean showSummaryWithName() default true;

    boolean showWarning() default true;

    boolean showProgress() default true;
}
