package com.lorvelia.im.utils; public class GroupMembersEvent {}
