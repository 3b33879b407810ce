package com.ibm.datatools.core.internal.ui.util.logging;

public class Logger {
}
