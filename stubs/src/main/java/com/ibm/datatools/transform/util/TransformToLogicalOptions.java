package com.ibm.datatools.transform.util;

public class TransformToLogicalOptions {
}
