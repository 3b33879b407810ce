package org.eclipse.datatools.connectivity.oda.design.ui.wizards;

public class NewDataSourceWizard {
}
