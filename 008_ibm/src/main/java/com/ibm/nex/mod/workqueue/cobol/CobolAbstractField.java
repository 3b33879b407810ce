package com.ibm.nex.mod.workqueue.cobol;

public class CobolAbstractField {
}
