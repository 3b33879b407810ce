package org.eclipse.datatools.connectivity.ui.dse.dialogs;

public class ProfileSelectionDialog {
}
