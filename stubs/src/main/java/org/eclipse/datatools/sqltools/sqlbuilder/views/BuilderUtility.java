/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.BuilderUtility
 * (helpers of the SQL builder views), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class BuilderUtility {

	private BuilderUtility() {
	}

	/**
	 * Returns the columns the statement names, each once, as label (the column SQL, or the
	 * column name alone when not qualified) and value (the column expression).
	 */
	public static Object getDistinctColumnItems(QueryStatement statement, boolean qualified, boolean withEmpty) {
		Map<String, LabelValuePair> items = new LinkedHashMap<String, LabelValuePair>();
		if (withEmpty) {
			items.put("", new LabelValuePair("", null));
		}
		for (TreeIterator<EObject> it = statement.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof ValueExpressionColumn) {
				ValueExpressionColumn column = (ValueExpressionColumn) object;
				String label = qualified ? column.getSQL() : column.getName();
				if (label != null && !items.containsKey(label)) {
					items.put(label, new LabelValuePair(label, column));
				}
			}
		}
		return items.values().toArray(new LabelValuePair[items.size()]);
	}
}
