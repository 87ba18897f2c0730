// Stand-in for the RongCloud IM kit's conversation provider annotation (io.rong.imkit.model): the
// conversation type ("private", "group", "system") whose list rows a provider draws.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();
}
