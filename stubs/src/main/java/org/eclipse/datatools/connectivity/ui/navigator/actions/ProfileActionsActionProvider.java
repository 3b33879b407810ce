package org.eclipse.datatools.connectivity.ui.navigator.actions;

public class ProfileActionsActionProvider {
}
