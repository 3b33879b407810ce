package com.ibm.datatools.transform.util;

public class TransformToPhysicalOptions {
}
