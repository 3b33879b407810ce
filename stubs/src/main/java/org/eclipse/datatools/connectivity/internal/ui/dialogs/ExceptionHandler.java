package org.eclipse.datatools.connectivity.internal.ui.dialogs;

public class ExceptionHandler {
}
