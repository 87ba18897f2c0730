package com.lorvelia.im.repository.entity.event; public class TGroupShowHistory {}
