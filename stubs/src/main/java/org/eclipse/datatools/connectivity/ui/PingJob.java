package org.eclipse.datatools.connectivity.ui;

public class PingJob {
}
