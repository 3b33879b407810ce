package com.ibm.datatools.core.ui.services;

public interface IDataToolsUIServiceManager {
}
