package com.lorvelia.im.ui.all; public class TBasicMapActivity {}
