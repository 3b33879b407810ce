package com.melvatra.adapter.core.acp; public class AcpSocket {}
