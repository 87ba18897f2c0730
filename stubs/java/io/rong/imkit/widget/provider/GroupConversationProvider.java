// Stand-in for the RongCloud IM kit's group conversation row (io.rong.imkit.widget.provider): drawn as
// the private row.
package io.rong.imkit.widget.provider;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "group")
public class GroupConversationProvider extends PrivateConversationProvider {
}
