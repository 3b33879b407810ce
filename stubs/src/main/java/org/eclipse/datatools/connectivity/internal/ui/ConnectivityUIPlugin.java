package org.eclipse.datatools.connectivity.internal.ui;

public class ConnectivityUIPlugin {
}
