package org.eclipse.datatools.sqltools.sqlbuilder.model;

public interface ISQLStatementInfo {
}
