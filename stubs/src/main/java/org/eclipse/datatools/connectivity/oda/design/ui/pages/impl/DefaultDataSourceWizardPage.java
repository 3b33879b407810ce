package org.eclipse.datatools.connectivity.oda.design.ui.pages.impl;

public class DefaultDataSourceWizardPage {
}
