package com.ibm.datatools.core.internal.ui.command;

public interface IDataToolsCommand {
}
