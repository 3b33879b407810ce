package com.melvatra.des; public class DesCipher {}
