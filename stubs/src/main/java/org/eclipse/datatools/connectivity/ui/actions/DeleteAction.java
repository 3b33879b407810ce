package org.eclipse.datatools.connectivity.ui.actions;

public class DeleteAction {
}
