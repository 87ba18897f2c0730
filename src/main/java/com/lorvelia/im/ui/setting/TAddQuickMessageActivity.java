package com.lorvelia.im.ui.setting; public class TAddQuickMessageActivity {}
