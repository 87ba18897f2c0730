package com.lorvelia.im.ui.plugin; public class PluginSearchFragment {}
