package com.melvatra.navapi; public class SysTdp {}
