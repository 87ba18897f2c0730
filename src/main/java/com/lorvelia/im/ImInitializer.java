package com.lorvelia.im; public class ImInitializer {}
