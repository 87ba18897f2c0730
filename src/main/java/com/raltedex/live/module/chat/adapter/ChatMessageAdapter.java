/*
 * Recycler adapter for a chat conversation that turns raw messages into holder items and keeps an
 * ordered list of image URIs for previews. A data converter maps each FIMMsg, by its data type and
 * by isSelf, to a left or right item of the matching holder family; anything else becomes null.
 * Every registered holder gets the shared holderProxy as its action listener, so one
 * OnPrivateImageClickListener receives all holder actions. Image holders also record their
 * message's URI on each bind. An image tap looks up that URI's index in the recorded list before
 * calling onImageClick.
 */
package com.raltedex.live.module.chat.adapter;

import android.view.View;

import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.adapter.custom.CustomLeftHolder;
import com.raltedex.live.module.chat.adapter.custom.CustomRightHolder;
import com.raltedex.live.module.chat.adapter.gift.GiftLeftHolder;
import com.raltedex.live.module.chat.adapter.gift.GiftRightHolder;
import com.raltedex.live.module.chat.adapter.image.ImageMsgHolder;
import com.raltedex.live.module.chat.adapter.image.ImageLeftHolder;
import com.raltedex.live.module.chat.adapter.image.ImageRightHolder;
import com.raltedex.live.module.chat.adapter.text.TextLeftHolder;
import com.raltedex.live.module.chat.adapter.text.TextRightHolder;
import com.raltedex.live.module.chat.voice.PrivateChatVoiceLeft;
import com.raltedex.live.module.chat.voice.PrivateChatVoiceRight;
import com.sd.lib.adapter.FSuperRecyclerAdapter;

import java.util.ArrayList;

public class ChatMessageAdapter extends FSuperRecyclerAdapter<Object>
{
    /**
     * Distinct image URIs in the order their rows were first bound, which is not necessarily
     * message order; openImagePreview passes this list and an index into it.
     */
    private final ArrayList<String> imageUris = new ArrayList<>();

    /**
     * Public so the hosting screen can reach it; every holder receives this same object, and
     * openImagePreview calls through its get().
     */
    public final com.sd.lib.holder.proxy.FProxyHolder<OnPrivateImageClickListener> holderProxy = new com.sd.lib.holder.proxy.FProxyHolder<>(OnPrivateImageClickListener.class);

    public ChatMessageAdapter()
    {
        // Both set-up steps run in the constructor, before any data can be bound.
        initConverters();
        registerHolders();
    }

    private void initConverters()
    {
        // The converter returns an item object tied to a holder class, or null when it does not
        // recognise the input.
        getDataHolder().a(new com.sd.lib.adapter.c.a.DataConverter<Object>()
        {
            @Override
            public Object convert(Object item)
            {
                // Items that are not FIMMsg skip the switch and fall through to null.
                if (item instanceof com.sd.lib.im.msg.FIMMsg)
                {
                    com.sd.lib.im.msg.FIMMsg msg = (com.sd.lib.im.msg.FIMMsg) item;
                    // Each case pairs a data type with one holder family, and isSelf picks the
                    // right-hand item when true and the left-hand item otherwise; for example a
                    // type 22 message with isSelf true becomes an ImageRightItem.
                    switch (msg.getDataType())
                    {
                        case 20:
                        {
                            if (msg.isSelf())
                            {
                                return new TextRightHolder.TextRightItem().setMsg(msg);
                            } else
                            {
                                return new TextLeftHolder.TextLeftItem().setMsg(msg);
                            }
                        }
                        case 21:
                        {
                            if (msg.isSelf())
                            {
                                return new PrivateChatVoiceRight.RightHolder().setMsg(msg);
                            } else
                            {
                                return new PrivateChatVoiceLeft.LeftHolder().setMsg(msg);
                            }
                        }
                        case 22:
                        {
                            if (msg.isSelf())
                            {
                                return new ImageRightHolder.ImageRightItem().setMsg(msg);
                            } else
                            {
                                return new ImageLeftHolder.ImageLeftItem().setMsg(msg);
                            }
                        }
                        case 23:
                        {
                            if (msg.isSelf())
                            {
                                return new GiftRightHolder.GiftRightItem().setMsg(msg);
                            } else
                            {
                                return new GiftLeftHolder.GiftLeftItem().setMsg(msg);
                            }
                        }
                        case 24:
                        {
                            if (msg.isSelf())
                            {
                                return new CustomRightHolder.CustomRightItem().setMsg(msg);
                            } else
                            {
                                return new CustomLeftHolder.CustomLeftItem().setMsg(msg);
                            }
                        }
                    }
                }
                // Reached for any non-FIMMsg item and for any data type without a case above.
                return null;
            }
        });
    }

    /**
     * Each registration attaches holderProxy when a holder is created, so actions from every
     * message kind reach one listener.
     */
    private void registerHolders()
    {
        registerHolder(TextLeftHolder.class, new FSuperRecyclerAdapter.HolderCallback<TextLeftHolder>()
        {
            @Override
            public void onHolderCreated(TextLeftHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(TextRightHolder.class, new FSuperRecyclerAdapter.HolderCallback<TextRightHolder>()
        {
            @Override
            public void onHolderCreated(TextRightHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(CustomLeftHolder.class, new FSuperRecyclerAdapter.HolderCallback<CustomLeftHolder>()
        {
            @Override
            public void onHolderCreated(CustomLeftHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(CustomRightHolder.class, new FSuperRecyclerAdapter.HolderCallback<CustomRightHolder>()
        {
            @Override
            public void onHolderCreated(CustomRightHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(PrivateChatVoiceLeft.class, new FSuperRecyclerAdapter.HolderCallback<PrivateChatVoiceLeft>()
        {
            @Override
            public void onHolderCreated(PrivateChatVoiceLeft holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(PrivateChatVoiceRight.class, new FSuperRecyclerAdapter.HolderCallback<PrivateChatVoiceRight>()
        {
            @Override
            public void onHolderCreated(PrivateChatVoiceRight holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(ImageLeftHolder.class, new FSuperRecyclerAdapter.HolderCallback<ImageLeftHolder>()
        {
            @Override
            public void onHolderCreated(ImageLeftHolder holder)
            {
                holder.actionListener.set(holderProxy);
                // Image taps are routed through openImagePreview rather than straight to the
                // proxy, so the adapter can add the URI list and an index.
                holder.imageListener.set(new ImageMsgHolder.ImageActionListener()
                {
                    @Override
                    public void onImageClick(com.sd.lib.im.msg.FIMMsg msg, View itemView)
                    {
                        openImagePreview(msg);
                    }
                });
                // Recording on bind means only images whose rows have been bound appear in the
                // preview list; a row that is bound again adds nothing new.
                holder.addBindCallback(new com.sd.lib.adapter.e.FItemViewHolder.BindCallback<ImageLeftHolder.ImageLeftItem>()
                {
                    @Override
                    public boolean onBind(int position, ImageLeftHolder.ImageLeftItem item, boolean isReload)
                    {
                        addImageUri(item.getMsg());
                        return false;
                    }
                });
            }
        });

        registerHolder(ImageRightHolder.class, new FSuperRecyclerAdapter.HolderCallback<ImageRightHolder>()
        {
            @Override
            public void onHolderCreated(ImageRightHolder holder)
            {
                holder.actionListener.set(holderProxy);
                holder.imageListener.set(new ImageMsgHolder.ImageActionListener()
                {
                    @Override
                    public void onImageClick(com.sd.lib.im.msg.FIMMsg msg, View itemView)
                    {
                        openImagePreview(msg);
                    }
                });
                // Same recording as the left-hand holder, so images with isSelf true or false
                // share one list.
                holder.addBindCallback(new com.sd.lib.adapter.e.FItemViewHolder.BindCallback<ImageRightHolder.ImageRightItem>()
                {
                    @Override
                    public boolean onBind(int position, ImageRightHolder.ImageRightItem item, boolean isReload)
                    {
                        addImageUri(item.getMsg());
                        return false;
                    }
                });
            }
        });

        // Gift holders get only the shared action listener, with no image handling.
        registerHolder(GiftLeftHolder.class, new FSuperRecyclerAdapter.HolderCallback<GiftLeftHolder>()
        {
            @Override
            public void onHolderCreated(GiftLeftHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });

        registerHolder(GiftRightHolder.class, new FSuperRecyclerAdapter.HolderCallback<GiftRightHolder>()
        {
            @Override
            public void onHolderCreated(GiftRightHolder holder)
            {
                holder.actionListener.set(holderProxy);
            }
        });
    }

    /**
     * Adds the message's available URI only if it is absent, so two messages with the same URI
     * share one entry; the contains check scans the list linearly.
     */
    private void addImageUri(com.sd.lib.im.msg.FIMMsg msg)
    {
        // type 22 carries a private image message
        if (msg.getDataType() == 22)
        {
            // The cast assumes type 22 data is a CustomMsgPrivateImage; any other data would throw
            // ClassCastException.
            CustomMsgPrivateImage image = (CustomMsgPrivateImage) msg.getData();
            String uri = image.getAvailableUri();
            if (!imageUris.contains(uri))
            {
                imageUris.add(uri);
            }
        }
    }

    /**
     * Messages of any other type are ignored, so a tap on them opens nothing.
     */
    private void openImagePreview(com.sd.lib.im.msg.FIMMsg msg)
    {
        if (msg.getDataType() == 22)
        {
            CustomMsgPrivateImage image = (CustomMsgPrivateImage) msg.getData();
            String uri = image.getAvailableUri();
            // If the URI was never recorded, indexOf yields -1 and that value is passed on as the
            // position; for example, with [a, b, c] recorded, tapping the message for b sends
            // position 1.
            int position = imageUris.indexOf(uri);
            // The listener receives the adapter's own list object, not a copy, so URIs added by
            // later binds also show up in any reference it keeps.
            holderProxy.get().onImageClick(imageUris, position);
        }
    }

    /**
     * Extends the holders' action listener, so the single object behind holderProxy handles both
     * holder actions and image previews.
     */
    public interface OnPrivateImageClickListener extends ChatMsgHolder.MsgActionListener
    {
        void onImageClick(ArrayList<String> uris, int position);
    }
}
