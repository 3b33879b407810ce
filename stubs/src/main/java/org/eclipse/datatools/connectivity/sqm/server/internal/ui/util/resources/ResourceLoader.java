package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources;

public class ResourceLoader {
}
