package com.ibm.datatools.core;

public class DataToolsPlugin {
}
