package com.ibm.datatools.logical.internal.ui.explorer.providers.content.node;

public class LogicalDatabaseModel {
}
