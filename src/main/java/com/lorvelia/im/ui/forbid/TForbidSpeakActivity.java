package com.lorvelia.im.ui.forbid; public class TForbidSpeakActivity {}
