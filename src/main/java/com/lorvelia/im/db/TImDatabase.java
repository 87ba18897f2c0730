package com.lorvelia.im.db; public class TImDatabase {}
