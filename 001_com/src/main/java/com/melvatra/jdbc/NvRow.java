package com.melvatra.jdbc; public class NvRow {}
