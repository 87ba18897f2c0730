package com.lorvelia.im.base; public class SimpleTextWatcher {}
