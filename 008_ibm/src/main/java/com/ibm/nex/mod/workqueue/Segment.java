package com.ibm.nex.mod.workqueue;

public class Segment {
}
