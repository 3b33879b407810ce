package org.eclipse.datatools.sqltools.sqlbuilder.model;

public class SQLStatementInfo {
}
