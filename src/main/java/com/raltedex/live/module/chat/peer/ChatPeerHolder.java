/*
 * Keeps chat peer ids in the order they were added, in a list that allows duplicates. Adding or
 * removing a null or empty id throws IllegalArgumentException. getLastPeer returns the most
 * recently added id still present, or "" when none is, so callers never get null from it.
 */
package com.raltedex.live.module.chat.peer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊对方Id管理类
 */
public class ChatPeerHolder
{
    /**
     * Insertion order matters: getLastPeer reads the tail, so the latest add wins.
     */
    private final List<String> peerIds = new ArrayList<>();

    /**
     * 添加聊天对方用户id
     *
     * @param peerId 用户id
     */
    public void addPeer(String peerId)
    {
        if (TextUtils.isEmpty(peerId))
        {
            throw new IllegalArgumentException("userId is empty for " + ChatPeerHolder.class.getSimpleName());
        } else
        {
            // Duplicates are kept; adding "a" twice needs two removes to drop it.
            peerIds.add(peerId);
        }
    }

    /**
     * 移除聊天对方用户id
     *
     * @param peerId 用户id
     */
    public void removePeer(String peerId)
    {
        if (TextUtils.isEmpty(peerId))
        {
            throw new IllegalArgumentException("userId is empty for " + ChatPeerHolder.class.getSimpleName());
        } else
        {
            // ArrayList.remove(Object) drops only the first match: with ["a","b","a"], removing
            // "a" leaves ["b","a"], so the last peer is still "a".
            peerIds.remove(peerId);
        }
    }

    public String getLastPeer()
    {
        String peerId = null;
        if (!peerIds.isEmpty())
        {
            peerId = peerIds.get(peerIds.size() - 1);
        }
        if (peerId == null)
        {
            // An empty list gives "" rather than null.
            peerId = "";
        }
        return peerId;
    }

    public boolean containsPeer(String peerId)
    {
        // No empty check here, unlike add and remove; null or "" returns false unless stored.
        return peerIds.contains(peerId);
    }

}
