package com.raltedex.live.module.msg.model;

public class UnreadStateModel
{
}
