package org.eclipse.datatools.connectivity.internal.ui.refactoring;

public class ConnectionProfileDeleteProcessor {
}
