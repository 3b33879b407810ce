package com.ibm.datatools.logical.ui.command;

public class LogicalCommandFactory {
}
