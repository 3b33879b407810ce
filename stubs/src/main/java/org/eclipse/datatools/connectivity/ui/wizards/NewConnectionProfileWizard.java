package org.eclipse.datatools.connectivity.ui.wizards;

public class NewConnectionProfileWizard {
}
