package com.melvatra.des; public class EncryptedOutputStream {}
