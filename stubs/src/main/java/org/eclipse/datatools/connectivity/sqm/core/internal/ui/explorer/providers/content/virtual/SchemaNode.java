package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

public class SchemaNode {
}
