package com.melvatra.log; public class LogPooledConnection {}
