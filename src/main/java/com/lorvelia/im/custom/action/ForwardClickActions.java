package com.lorvelia.im.custom.action; public class ForwardClickActions {}
