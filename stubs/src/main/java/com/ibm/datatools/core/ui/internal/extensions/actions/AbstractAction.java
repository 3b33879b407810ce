package com.ibm.datatools.core.ui.internal.extensions.actions;

public abstract class AbstractAction {
}
