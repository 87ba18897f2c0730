package com.aliyun.player;

/*
 * Stand-in for the video SDK's player: see IPlayer and AliPlayerFactory.
 */
public interface AliPlayer extends IPlayer {
}
