package com.lorvelia.im; public class TSDKIMKit {}
