package com.lorvelia.im.repository.provider; public interface TIMProvider {}
