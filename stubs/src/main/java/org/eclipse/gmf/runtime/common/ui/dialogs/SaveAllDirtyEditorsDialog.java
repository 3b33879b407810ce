package org.eclipse.gmf.runtime.common.ui.dialogs;

public class SaveAllDirtyEditorsDialog {
}
