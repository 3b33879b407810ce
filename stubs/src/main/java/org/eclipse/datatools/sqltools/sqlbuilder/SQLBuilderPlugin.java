package org.eclipse.datatools.sqltools.sqlbuilder;

public class SQLBuilderPlugin {
}
