// Stand-in for the RongCloud IM kit's system conversation row (io.rong.imkit.widget.provider).
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "system")
public class SystemConversationProvider extends PrivateConversationProvider {
}
