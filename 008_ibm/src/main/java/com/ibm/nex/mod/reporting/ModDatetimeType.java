package com.ibm.nex.mod.reporting;

public class ModDatetimeType {
}
