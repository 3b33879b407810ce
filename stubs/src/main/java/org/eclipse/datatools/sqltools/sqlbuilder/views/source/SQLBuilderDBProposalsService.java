/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLBuilderDBProposalsService
 * (the source of database names offered while typing SQL), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;

public class SQLBuilderDBProposalsService {

	private final ISQLEditorConnectionInfo connectionInfo;

	public SQLBuilderDBProposalsService(ISQLEditorConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	/**
	 * Returns the names of the schemas of the connected database.
	 */
	public List<String> getSchemaNames() {
		List<String> names = new ArrayList<String>();
		Database database = connectionInfo == null ? null : connectionInfo.getDatabase();
		if (database != null) {
			for (Object schema : database.getSchemas()) {
				names.add(((Schema) schema).getName());
			}
		}
		return names;
	}
}
