package com.ibm.datatools.core.ui.dialogs;

public class CheckboxMessageDialog {
}
