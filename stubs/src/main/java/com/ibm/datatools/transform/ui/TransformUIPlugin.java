package com.ibm.datatools.transform.ui;

public class TransformUIPlugin {
}
