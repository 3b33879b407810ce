package org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs;

public class ResourceChooserDialog {
}
