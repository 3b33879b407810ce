package com.melvatra.jdbc; public class TrHandle {}
