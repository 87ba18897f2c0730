package com.lorvelia.im.ui.contact; public class TGroupContactDetailActivity {}
