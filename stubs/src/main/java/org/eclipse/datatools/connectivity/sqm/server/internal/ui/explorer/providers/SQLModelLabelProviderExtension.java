/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.SQLModelLabelProviderExtension
 * (the explorer labels of the SQL model of a connection), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SQLModelLabelProviderExtension extends LabelProvider {

	@Override
	public String getText(Object element) {
		return element instanceof SQLObject ? ((SQLObject) element).getName() : super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof Database) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("database.gif");
		}
		if (element instanceof Schema) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("schema.gif");
		}
		if (element instanceof Table) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("table.gif");
		}
		return null;
	}
}
