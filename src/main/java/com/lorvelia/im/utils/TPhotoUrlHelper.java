package com.lorvelia.im.utils; public class TPhotoUrlHelper {}
