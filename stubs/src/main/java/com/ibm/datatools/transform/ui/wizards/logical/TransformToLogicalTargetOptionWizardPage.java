package com.ibm.datatools.transform.ui.wizards.logical;

public class TransformToLogicalTargetOptionWizardPage {
}
