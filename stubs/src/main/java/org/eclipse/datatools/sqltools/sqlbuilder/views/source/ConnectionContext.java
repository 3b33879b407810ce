package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

public class ConnectionContext {
}
