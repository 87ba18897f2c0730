package com.lorvelia.im.custom; public class Content {}
