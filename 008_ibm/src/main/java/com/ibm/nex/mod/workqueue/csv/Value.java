package com.ibm.nex.mod.workqueue.csv;

public class Value {
}
