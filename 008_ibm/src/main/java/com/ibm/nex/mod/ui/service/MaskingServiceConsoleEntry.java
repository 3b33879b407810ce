package com.ibm.nex.mod.ui.service;

public class MaskingServiceConsoleEntry {
}
