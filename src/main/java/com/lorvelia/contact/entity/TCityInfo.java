package com.lorvelia.contact.entity; public class TCityInfo {}
