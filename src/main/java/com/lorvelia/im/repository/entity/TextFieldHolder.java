package com.lorvelia.im.repository.entity; public class TextFieldHolder {}
