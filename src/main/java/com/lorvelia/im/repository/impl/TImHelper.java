package com.lorvelia.im.repository.impl; public class TImHelper {}
