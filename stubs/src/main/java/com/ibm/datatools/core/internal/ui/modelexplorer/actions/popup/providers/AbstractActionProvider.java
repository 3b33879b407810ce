package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

public abstract class AbstractActionProvider {
}
