package com.ibm.nex.odpp.util;

public class SequentialMap {
}
