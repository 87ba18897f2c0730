package com.lorvelia.im.ui.all.report; public class FullyGridLayoutManager {}
