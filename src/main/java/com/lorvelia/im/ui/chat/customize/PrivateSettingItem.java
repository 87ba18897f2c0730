package com.lorvelia.im.ui.chat.customize; public class PrivateSettingItem {}
