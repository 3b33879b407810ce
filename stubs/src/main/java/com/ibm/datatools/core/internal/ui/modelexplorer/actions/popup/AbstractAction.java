package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

public abstract class AbstractAction {
}
