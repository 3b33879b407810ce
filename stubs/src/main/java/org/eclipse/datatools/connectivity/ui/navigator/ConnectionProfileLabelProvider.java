package org.eclipse.datatools.connectivity.ui.navigator;

public class ConnectionProfileLabelProvider {
}
