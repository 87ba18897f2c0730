package com.lorvelia.im.connect; public interface TConnectListener {}
