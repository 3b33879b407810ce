package com.melvatra.log; public class LogDatabaseMetaData {}
