package com.raltedex.module_live.model;

/**
 * A page of the viewers of a private room, to kick out: the same shape as a page of friends.
 */
public class Video_private_room_friendsResponse extends User_friendsResponse
{
}
