package com.melvatra.jdbc; public class NvDatabaseMetaData {}
