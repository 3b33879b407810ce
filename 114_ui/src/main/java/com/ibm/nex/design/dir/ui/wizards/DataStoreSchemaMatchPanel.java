package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Matches each data source alias of a request (with the schemas the request names under it) to a
 * data store alias of the design directory. An alias is matched at first to the directory's alias
 * of the same name, if there is one; the match of each alias can be chosen in the table. The
 * matches are put in the property context as a {@link MapProperty} (data source alias to directory
 * alias) under the map property name.
 */
public class DataStoreSchemaMatchPanel extends Composite {

	/**
	 * The table of the matches: data source alias, its schemas, the directory alias it is matched
	 * to.
	 */
	public class MapperViewer {

		private final TableViewer tableViewer;

		private MapperViewer(Composite parent) {
			// SINGLE selection: the table edits one alias at a time.
			tableViewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
			tableViewer.getTable().setHeaderVisible(true);
			tableViewer.getTable().setLinesVisible(true);
			tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			tableViewer.setContentProvider(new ArrayContentProvider());
			addColumn(Messages.DataStoreSchemaMatchPanel_dataSourceAliasColumn, 150, new ColumnLabelProvider() {
				@Override
				public String getText(Object element) {
					// Rows are the data source alias strings set as input in updateInput.
					return (String) element;
				}
			});
			addColumn(Messages.CommonMessage_Schema, 200, new ColumnLabelProvider() {
				@Override
				public String getText(Object element) {
					List<String> schemas = dsAliasToSchemaMap.get(element);
					// An alias with no schema list shows an empty cell.
					return schemas == null ? "" : String.join(", ", schemas); //$NON-NLS-1$ //$NON-NLS-2$
				}
			});
			TableViewerColumn matchColumn = addColumn(Messages.DataStoreSchemaMatchPanel_directoryAliasColumn, 150,
					new ColumnLabelProvider() {
						@Override
						public String getText(Object element) {
							String match = matches.get(element);
							return match == null ? Messages.DataStoreSchemaPanel_no_match_found : match;
						}
					});
			matchColumn.setEditingSupport(new MatchEditingSupport(tableViewer));
		}

		private TableViewerColumn addColumn(String text, int width, ColumnLabelProvider labelProvider) {
			TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
			column.getColumn().setText(text);
			column.getColumn().setWidth(width);
			column.setLabelProvider(labelProvider);
			return column;
		}

		public TableViewer getTableViewer() {
			return tableViewer;
		}
	}

	private class MatchEditingSupport extends EditingSupport {

		private final ComboBoxCellEditor cellEditor;

		MatchEditingSupport(TableViewer viewer) {
			super(viewer);
			// Created with no items; getCellEditor fills them each time editing starts.
			cellEditor = new ComboBoxCellEditor(viewer.getTable(), new String[0], SWT.READ_ONLY);
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// The combo index equals the index in directoryAliases. getValue and setValue rely on
			// this, so the items must come from the same list.
			cellEditor.setItems(directoryAliases.toArray(new String[directoryAliases.size()]));
			return cellEditor;
		}

		@Override
		protected boolean canEdit(Object element) {
			// With no directory aliases there is nothing to choose from, so no cell can be edited.
			return !directoryAliases.isEmpty();
		}

		@Override
		protected Object getValue(Object element) {
			// -1 when the alias has no match, so the combo starts with nothing chosen.
			int index = directoryAliases.indexOf(matches.get(element));
			return Integer.valueOf(index);
		}

		@Override
		protected void setValue(Object element, Object value) {
			int index = ((Integer) value).intValue();
			// An index outside the list, such as -1 when nothing was chosen, leaves the match
			// unchanged.
			if (index >= 0 && index < directoryAliases.size()) {
				setMatch((String) element, directoryAliases.get(index));
				getViewer().update(element, null);
			}
		}
	}

	private final MapperViewer mapperViewer;

	private PropertyContext propertyContext;

	private String mapPropertyName;

	private String platformID;

	private String optimDirectory;

	private Map<String, List<String>> dsAliasToSchemaMap = new LinkedHashMap<String, List<String>>();

	/**
	 * Data source alias to directory alias. After updateInput, only keys of dsAliasToSchemaMap
	 * remain, and only aliases the directory has as values.
	 */
	private final Map<String, String> matches = new LinkedHashMap<String, String>();

	/**
	 * Rebuilt on every publish, with an entry for every data source alias, matched or not.
	 */
	private final Map<String, Boolean> dbAliasMapped = new LinkedHashMap<String, Boolean>();

	/**
	 * Sorted by readDirectoryAliases; the combo items follow this order.
	 */
	private List<String> directoryAliases = new ArrayList<String>();

	public DataStoreSchemaMatchPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		mapperViewer = new MapperViewer(this);
	}

	public MapperViewer getMapperViewer() {
		return mapperViewer;
	}

	public void setPropertyContext(PropertyContext propertyContext) {
		this.propertyContext = propertyContext;
	}

	public void setMapPropertyName(String mapPropertyName) {
		this.mapPropertyName = mapPropertyName;
	}

	public String getPlatformID() {
		return platformID;
	}

	public void setPlatformID(String platformID) {
		this.platformID = platformID;
	}

	public String getOptimDirectory() {
		return optimDirectory;
	}

	public void setOptimDirectory(String optimDirectory) {
		this.optimDirectory = optimDirectory;
	}

	/**
	 * Whether each data source alias is matched to a directory alias.
	 */
	public Map<String, Boolean> getDbAliasMapped() {
		return dbAliasMapped;
	}

	/**
	 * Shows the data source aliases and their schemas, each matched to the directory alias of the
	 * same name if there is one.
	 */
	public void setDsAliasToSchemaMap(Map<String, List<String>> dsAliasToSchemaMap) {
		// Null gives an empty table. The map given is kept as it is, and its key order is the row
		// order.
		this.dsAliasToSchemaMap = dsAliasToSchemaMap != null ? dsAliasToSchemaMap
				: new LinkedHashMap<String, List<String>>();
		updateInput();
	}

	/**
	 * Reads the directory's aliases again and matches the aliases not yet matched.
	 */
	public void updateInput() {
		// Aliases are read first, so a match to an alias the directory no longer has is dropped
		// below.
		directoryAliases = readDirectoryAliases();
		for (String dsAlias : dsAliasToSchemaMap.keySet()) {
			String match = matches.get(dsAlias);
			// A match is kept while the directory still has it. Otherwise the alias is matched
			// again by name ignoring case: "db1" matches "DB1", and the first such alias in sorted
			// order wins.
			if (match == null || !directoryAliases.contains(match)) {
				matches.remove(dsAlias);
				for (String directoryAlias : directoryAliases) {
					if (directoryAlias.equalsIgnoreCase(dsAlias)) {
						matches.put(dsAlias, directoryAlias);
						break;
					}
				}
			}
		}
		// Drops matches for aliases that are no longer in the map.
		matches.keySet().retainAll(dsAliasToSchemaMap.keySet());
		publishMatches();
		mapperViewer.getTableViewer().setInput(new ArrayList<String>(dsAliasToSchemaMap.keySet()));
	}

	private void setMatch(String dsAlias, String directoryAlias) {
		matches.put(dsAlias, directoryAlias);
		publishMatches();
	}

	private void publishMatches() {
		dbAliasMapped.clear();
		for (String dsAlias : dsAliasToSchemaMap.keySet()) {
			dbAliasMapped.put(dsAlias, Boolean.valueOf(matches.containsKey(dsAlias)));
		}
		// Without a context or a property name, only dbAliasMapped is updated.
		if (propertyContext != null && mapPropertyName != null) {
			// Each publish puts a fresh copy, so later changes to matches do not show in a map
			// already put.
			propertyContext.addProperty(new MapProperty<String, String>(mapPropertyName,
					new LinkedHashMap<String, String>(matches)));
		}
	}

	/**
	 * The data store aliases of the connected directory, by name.
	 */
	private List<String> readDirectoryAliases() {
		List<String> names = new ArrayList<String>();
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		DesignDirectoryEntityService entityService = plugin != null && plugin.getModelEntityServiceManager() != null
				? plugin.getModelEntityServiceManager().getEntityService() : null;
		// With no entity service the list is empty, and nothing can be matched or edited.
		if (entityService == null) {
			return names;
		}
		try {
			for (DatastoreModelEntity datastore : DatastoreModelEntity.getAllDataStoreModelEntities(entityService)) {
				if (datastore != null && datastore.getDbAliasName() != null) {
					names.add(datastore.getDbAliasName());
				}
			}
		} catch (SQLException e) {
			// plugin is non-null here, since entityService needs it. Aliases read before the
			// failure are still returned.
			plugin.logException(e);
		}
		Collections.sort(names);
		return names;
	}
}
