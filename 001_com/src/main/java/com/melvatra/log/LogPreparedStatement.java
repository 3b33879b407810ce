package com.melvatra.log; public class LogPreparedStatement {}
