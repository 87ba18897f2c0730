package com.lorvelia.im.ui.notice; public class TGroupNoticeActivity {}
