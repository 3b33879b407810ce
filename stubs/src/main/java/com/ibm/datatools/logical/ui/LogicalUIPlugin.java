package com.ibm.datatools.logical.ui;

public class LogicalUIPlugin {
}
