package com.lorvelia.im.ui.over; public class TGroupAddMemberActivity {}
