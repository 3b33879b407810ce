package org.eclipse.datatools.sqltools.editor.core.connection;

public interface ISQLEditorConnectionInfo {
}
