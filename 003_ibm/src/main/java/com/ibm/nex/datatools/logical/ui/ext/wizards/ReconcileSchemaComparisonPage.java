/*
 * Fills a wizard page table with one row per logical package, pairing each package with a physical
 * schema from its data source and letting the user change that pairing in a combo cell. While no
 * rows have been built yet, onVisible reads each relational package map from the wizard context,
 * matches packages to schemas by name and builds the rows. Each row writes the user's choice back
 * into the shared package map. validate reads that same map to decide whether the page may be
 * completed.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.datatools.logical.ui.ext.RelationalDatasourcePackageMap;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ReconcileSchemaComparisonPage extends AbstractReconcileWizardPage implements LDMWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private ReconcileSchemaComparisonPanel panel;
	private TableViewer availableList;
	/**
	 * Rows shown in the table; once it holds any rows, later visits to the page keep them instead
	 * of rebuilding from the package maps.
	 */
	private List<ReconcileSchemaComparisonTableItem> input = new ArrayList<ReconcileSchemaComparisonTableItem>();
	
	
	public ReconcileSchemaComparisonPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ReconcileSchemaComparisonPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new ReconcileSchemaComparisonPanel(parent, SWT.NONE);
		availableList = panel.getTableViewer();
		availableList.setContentProvider(new ArrayContentProvider());
		availableList.setLabelProvider(new ReconcileSchemaComparisonLabelProvider());
		// Only the schema column is editable, through a combo of that row's candidate schemas.
		panel.getSchemaColumnViewer().setEditingSupport(new ComboEditingSupport(availableList));
		// The page starts incomplete, and within this class only validate marks it complete.
		setPageComplete(false);
		setControl(panel);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.wizards.AbstractReconcileWizardPage#onVisible()
	 */
	protected void onVisible() {
		super.onVisible();
		if (input.isEmpty()) {
			input.clear();
			List<DatasourcePackageMap<?>> dataSourcePackageMaps = this.getWizardContext().getPackageMaps();
			for (DatasourcePackageMap<?> dataSourcePackageMap : dataSourcePackageMaps) {
				IConnectionProfile connectionProfile = dataSourcePackageMap.getIConnectionProfile();
				// The managed connection is looked up by the ConnectionInfo type id; its raw
				// connection gives the shared database model that the schemas come from.
				IManagedConnection managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				// A data source without a managed connection is skipped and gets no rows.
				if (managedConnection == null)
					continue;
				ConnectionInfo connectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
				if (dataSourcePackageMap instanceof RelationalDatasourcePackageMap) {
					RelationalDatasourcePackageMap relationalDataSourcePackageMap = 
							(RelationalDatasourcePackageMap) dataSourcePackageMap;
					List<Schema> schemas = new ArrayList<Schema>(connectionInfo.getSharedDatabase().getSchemas());
					// When the database has no top-level schemas, the schemas held under its
					// catalogs are added to this copied list.
					if (schemas.isEmpty()) {
						EList<Catalog> catalogs = connectionInfo.getSharedDatabase().getCatalogs();
						for (Catalog catalog : catalogs) {
							schemas.addAll(catalog.getSchemas());
						}
					}
					Set<Package> packages = dataSourcePackageMap.getPackageMap().keySet();
					Iterator<Package> iter = packages.iterator();
					while(iter.hasNext()) {
						Package elem = iter.next();
						// The package's schema annotation names the physical schema it should be
						// paired with.
						String schemaName = AnnotationHelper.getAnnotation(elem, DataAccessModelUIConstant.SCHEMA_ANNOTATION);
						for (Schema schema : schemas) {
							// Names are compared ignoring case and the first match wins; for
							// example, annotation "sales" matches a schema named "SALES". If
							// nothing matches, the map keeps whatever value it already held for
							// the package.
							if (schemaName.equalsIgnoreCase(schema.getName())) {
								relationalDataSourcePackageMap.getPackageMap().put(elem, schema);
								break;
							}
						}
						// The row starts with the package's current entry in the map, which is
						// either the matched schema or that earlier value.
						ReconcileSchemaComparisonTableItem tableItem = 
								new ReconcileSchemaComparisonTableItem(elem, relationalDataSourcePackageMap.getPackageMap().get(elem), relationalDataSourcePackageMap);
						// Every row of one data source gets the same list object, so sorting it in
						// one row's editor reorders it for all of them.
						tableItem.setDataSourceSchemaList(schemas);
						input.add(tableItem);
					}
				}
			}
			// The viewer is given an array copy of the rows.
			availableList.setInput(input.toArray());			
			validate();
		}
	}
	
	/**
	 * Marks the page complete when, in every relational package map, no package is paired with a
	 * schema named "No match found" (ignoring case). flag is reset for each map, and the first
	 * such package ends both loops and leaves completion unchanged.
	 */
	private void validate() {
		List<DatasourcePackageMap<?>> dataSources = this.getWizardContext().getPackageMaps();
		boolean flag= true;
		for (DatasourcePackageMap<?> dataSourcePackageMap : dataSources) {
			if (dataSourcePackageMap instanceof RelationalDatasourcePackageMap) {
				RelationalDatasourcePackageMap relationalDataSourcePackageMap = 
						(RelationalDatasourcePackageMap) dataSourcePackageMap;
				Map<Package, Schema> packageMap = relationalDataSourcePackageMap.getPackageMap();
				Set<Package> packages = packageMap.keySet();
				Iterator<Package> iter = packages.iterator();
				flag = true;
				while(iter.hasNext()) {
					Package elem = iter.next();
					// This text is the same as the combo's default item.
					if (packageMap.get(elem).getName().equalsIgnoreCase("No match found")) {
						flag = false;
						break;
					}
				}
				if (!flag) {
					break;
				}
			}
		}
		if (flag) {
			setPageComplete(true);
		}		
	}
	
	/**
	 * Simple editing support handler that provides a combo box for each cell. It
	 * creates the ComboCellEditor, provides a combo viewer, and gives sorted
	 * contents to the combo box.
	 *
	 */
	private class ComboEditingSupport extends EditingSupport {
		/**
		 * One combo editor and viewer serve every row; getCellEditor refills the viewer for the
		 * row being edited.
		 */
		private ComboCellEditor comboEditor;
		private ComboViewer comboViewer;
		
		public ComboEditingSupport(TableViewer viewer) {
			super(viewer);
			// The combo holds this single entry until a row's schemas are set as its input.
			String[] defaultItem = {"No match found"};
			comboEditor = new ComboCellEditor(viewer.getTable(), defaultItem);
			comboViewer = new ComboViewer((Combo)comboEditor.getControl());
			comboViewer.setContentProvider(new ArrayContentProvider());
			comboViewer.setLabelProvider(new ComboLabelProvider());
		}

		@Override
		protected boolean canEdit(Object element) {
			return (element instanceof ReconcileSchemaComparisonTableItem);
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// With no element, the shared editor is returned with its contents unchanged.
			if (element == null)
				return comboEditor;
			
			if (element instanceof ReconcileSchemaComparisonTableItem) {
				ReconcileSchemaComparisonTableItem tableItem = (ReconcileSchemaComparisonTableItem)element;
				
				comboViewer.setInput(tableItem.getDataSourceSchemaList());
				// The combo shows the schemas sorted, and the value passed to and from the editor
				// is an index into the row's list, so the list is put in the same order first.
				ViewerSorter sorter = new ViewerSorter();
				// The list is sorted in place with the same comparison the viewer's sorter uses,
				// so combo entry i and list entry i are the same schema.
				Collections.sort(tableItem.getDataSourceSchemaList(), (a, b) -> sorter.compare(comboViewer, a, b));
				comboViewer.setSorter(sorter);
				
				return comboEditor;
			}
			else {
				return null;
			}
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof ReconcileSchemaComparisonTableItem) {
				ReconcileSchemaComparisonTableItem tableItem = (ReconcileSchemaComparisonTableItem)element;
				// The combo starts on the row's schema's position in its list, or on the first
				// entry when that schema is not in the list.
				return tableItem.getTheSelectedSchemaIndex();
			} 
			else {
				return 0;
			}
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof ReconcileSchemaComparisonTableItem) {
				ReconcileSchemaComparisonTableItem tableItem = (ReconcileSchemaComparisonTableItem)element;
				// The value is turned into an Integer through its string form; for example, value
				// 2 selects the third schema of the sorted list, and an index past the end gives
				// null.
				Schema selectedSchema = tableItem.getSchemaAt(Integer.valueOf(value + ""));
				// This also stores the choice in the shared package map that validate reads.
				tableItem.setTheSelectedSchema(selectedSchema);
				// Validate to make sure every package is mapped to a schema.
				validate();
				// Redraws the row so its label shows the newly chosen schema.
				getViewer().update(element, null); //update the view afterwards
			}
		}
	}	
}
