package com.melvatra.jdbc; public class NvCachedRowSetReader {}
