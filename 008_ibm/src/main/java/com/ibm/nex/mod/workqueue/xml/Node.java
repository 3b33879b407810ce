package com.ibm.nex.mod.workqueue.xml;

public class Node {
}
