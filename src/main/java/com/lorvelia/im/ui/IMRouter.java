package com.lorvelia.im.ui; public class IMRouter {}
