package com.ibm.datatools.transform.ui.util;

public class DiagramTransformationHelper {
}
