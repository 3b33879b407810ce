package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual;

public class VirtualNode {
}
