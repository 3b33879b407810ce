package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers;

public class SQLModelLabelProviderExtension {
}
