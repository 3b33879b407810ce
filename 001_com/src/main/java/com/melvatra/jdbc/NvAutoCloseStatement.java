package com.melvatra.jdbc; public class NvAutoCloseStatement {}
