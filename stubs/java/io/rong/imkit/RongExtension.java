// Stand-in for the RongCloud IM kit's chat input (io.rong.imkit): a text box with a send button, and
// a plugin button (id rc_plugin_toggle) that opens the panel of the plugins added to it. A plugin
// starts activities and asks for permissions through it, and hears its results.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongExtension extends LinearLayout {
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final Map<Integer, IPluginModule> pluginRequests = new HashMap<>();
    private final LinearLayout pluginPanel;
    private final EditText input;
    private ConversationFragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule lastClicked;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        ImageView toggle = new ImageView(context);
        toggle.setId(R.id.rc_plugin_toggle);
        toggle.setImageResource(android.R.drawable.ic_input_add);
        toggle.setOnClickListener(v -> pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        input = new EditText(context);
        input.setId(R.id.rc_edit_text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && conversationType == Conversation.ConversationType.GROUP) {
                    RongMentionManager.getInstance().onMentionInput(conversationType, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button send = new Button(context);
        send.setId(R.id.rc_send_toggle);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (fragment != null && text.trim().length() > 0) {
                input.setText("");
                fragment.onSendToggleClick(v, text);
            }
        });
        bar.addView(toggle);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(bar);
        addView(pluginPanel);
    }

    /** Called by the chat screen that holds this input. */
    public void bind(ConversationFragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        RongMentionManager.getInstance().attach(input);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The live list of plugins; the panel shows what it holds when it opens. */
    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public void addPlugin(IPluginModule plugin) {
        plugins.add(plugin);
        showPlugins();
    }

    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
    }

    public boolean isExtensionExpanded() {
        return pluginPanel.getVisibility() == VISIBLE;
    }

    private void showPlugins() {
        pluginPanel.removeAllViews();
        for (IPluginModule plugin : plugins) {
            TextView button = new TextView(getContext());
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            button.setText(plugin.obtainTitle(getContext()));
            button.setOnClickListener(v -> {
                lastClicked = plugin;
                plugin.onClick(fragment, this);
            });
            pluginPanel.addView(button);
        }
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pluginRequests.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        pluginRequests.put(requestCode, plugin);
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Hands an activity result to the plugin that asked for it through this input, else to the
     * plugin tapped last (one that started its screen itself); false when there is none.
     */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pluginRequests.remove(requestCode);
        if (plugin == null) {
            plugin = lastClicked;
        }
        if (plugin == null) {
            return false;
        }
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
