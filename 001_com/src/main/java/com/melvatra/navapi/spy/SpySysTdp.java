package com.melvatra.navapi.spy; public class SpySysTdp {}
