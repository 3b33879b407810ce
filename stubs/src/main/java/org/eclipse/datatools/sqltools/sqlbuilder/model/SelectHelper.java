/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper
 * (helpers on select statements), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

public class SelectHelper {

	private SelectHelper() {
	}

	/**
	 * Tells the listeners of a select that its condition changed, by setting it again.
	 */
	public static void refresh(QueryStatement statement) {
		if (statement instanceof QuerySelect) {
			QuerySelect select = (QuerySelect) statement;
			select.setWhereClause(select.getWhereClause());
		}
	}
}
