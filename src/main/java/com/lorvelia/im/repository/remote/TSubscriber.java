package com.lorvelia.im.repository.remote; public class TSubscriber {}
