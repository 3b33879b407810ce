package com.ibm.datatools.core.internal.ui.util;

public class EclipseShell {
}
