package com.ibm.datatools.core.ui.modelexplorer.services;

public interface IEMFExplorerAdapter {
}
