package com.lorvelia.im.repository.entity.dto; public class TForbidSpeakDTO {}
