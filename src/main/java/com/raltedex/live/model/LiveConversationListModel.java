package com.raltedex.live.model;

public class LiveConversationListModel
{
}
