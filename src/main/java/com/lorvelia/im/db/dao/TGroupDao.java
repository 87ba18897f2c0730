package com.lorvelia.im.db.dao; public interface TGroupDao {}
