package com.lorvelia.im.custom.message; public class Creator {}
