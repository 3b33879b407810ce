/*
 * Builds a table that pairs each source schema path with a target schema, then publishes the
 * finished pairing to the wizard context. Each source schema path is the package path of an entity
 * in the current selection, and each target schema is a package under the target logical model.
 * createControl wires the panel's two columns to a label provider and wraps the viewer in a
 * SchemaMapTableViewer. onVisible rebuilds the rows through createTableInput only when
 * needToRefreshTable sees that the target file, data access plan or entity selection has changed
 * since the last build. propertyChange skips or resets the page as context properties change, and
 * updateWizardContext completes the page only when every row is mapped.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class SourceTargetMapPage extends AbstractPropertyContextWizardPage implements IPropertyChangeListener {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private SourceTargetMapPanel panel;
	
	/**
	 * Keyed by source package path. Values stay null until updateWizardContext fills in the chosen
	 * target packages, and the keys also stop duplicate rows from being built in createTableInput.
	 */
	private HashMap<String, com.ibm.db.models.logical.Package> sourceTargetMap = 
		new HashMap<String, com.ibm.db.models.logical.Package>();
	/**
	 * One row per distinct source package path, in the order each path is first met among the
	 * selected entities.
	 */
	private List<SourceTargetMapInputObject> inputs = 
		new ArrayList<SourceTargetMapInputObject>();
	/**
	 * This field and the two below hold what the last build used, so needToRefreshTable can
	 * compare against them on the next visit.
	 */
	private List<Entity> selectedEntities = new ArrayList<Entity>();
	private DataAccessPlan selectedDataAccessPlan = null;
	/**
	 * Starts null, so the first visit rebuilds whenever the context already returns a target file.
	 * The comparison is by identity.
	 */
	private IFile targetFile = null;
	
    private SchemaMapTableViewer mapViewer;
	
	/**
	 * This is the constructor of the class.  It is the constructor of the WizardPage, as well,
	 * and must be passed a name.
	 * 
	 * @param pageName The name of the page
	 */
	public SourceTargetMapPage(String pageName) {
		super(pageName);
		setTitle(Messages.SourceTargetMapPage_Title);
	}

	/**
	 * This method controls the GUI that is presented when the page is set to visible and how
	 * it behaves in response to events within the page.
	 */
	@Override
	public void createControl(Composite parent) {
		// The panel must exist before its columns and viewer are read below.
		panel = new SourceTargetMapPanel(parent, SWT.NONE);
		setControl(panel);
		
		// Set this as a listener on the wizard context (any thrown property change events will
		// come to the propertyChange(PropertyChangeEvent) method below)
		if (getContext() != null) {
			((PropertyContext)getContext()).addPropertyChangeListener(this);
		}
		
		// Each label provider learns its column in initialize and reads the column index from the
		// TableColumn data that the panel set to 0 or 1.
		TableViewerColumn[] columns = panel.getColumns();
		if (columns != null) {
			for (TableViewerColumn column : columns) {
				column.setLabelProvider(new SourceTargetMapLabelProvider());
			}
		}
		
		panel.getSchemaMatchViewer().setContentProvider(new ArrayContentProvider());
		
		// createTableInput dereferences mapViewer, so createControl must run before the first
		// onVisible.
		mapViewer = new SchemaMapTableViewer(panel.getSchemaMatchViewer(), this);
	}

	/**
	 * This method is called when the page is set to visible.
	 */
	@Override
	protected void onVisible() {
		// Skipping the rebuild when nothing changed keeps the mappings the user already chose when
		// the page is revisited.
		if (needToRefreshTable()) {
			createTableInput();
		}
	}
	
	private void createTableInput() {
		// Every rebuild discards earlier mappings, so the page stays incomplete until the rows are
		// mapped again.
		setPageComplete(false);
		inputs.clear();
		sourceTargetMap.clear();
		selectedEntities.clear();
		if (((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.newDAP")) { //$NON-NLS-1$
			// A null plan here makes needToRefreshTable rebuild if the wizard later switches back
			// to an existing plan, and the reverse case is handled there too.
			selectedDataAccessPlan = null;
		} else {
			selectedDataAccessPlan = ((DataAccessPlanProvider)getContext()).getDataAccessPlan();
		}
		
		// Get list of target packages
		com.ibm.db.models.logical.Package rootTarget = 
			((ServiceWizardContext)getContext()).getTargetLogicalModelRootPackage();
		List<SQLObject> children = rootTarget.getChildren();
		
		List<com.ibm.db.models.logical.Package> targetSchemas = 
			new ArrayList<com.ibm.db.models.logical.Package>();
		// Only Package children become candidate target schemas; other kinds of children are
		// ignored.
		for (SQLObject child : children) {
			if (child instanceof com.ibm.db.models.logical.Package) {
				targetSchemas.add((com.ibm.db.models.logical.Package)child);
			}
		}
		
		// Get list of entities
		if (selectedDataAccessPlan != null) {
			com.ibm.db.models.logical.Package sourceLDM = ((LogicalModelProvider)getContext()).getLogicalModelRootPackage();
			PolicyBinding selectionPolicyBinding = ServiceModelHelper.getSelectionPolicy(
					((DataAccessPlanProvider)getContext()).getDataAccessPlan());
			try {
				// Resolves the plan's selection policy against the source logical model to get the
				// entities it selects.
				selectedEntities = ServiceUIHelper.getSelectedEntities(selectionPolicyBinding, sourceLDM);
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.svc.ui", //$NON-NLS-1$
						Messages.TargetModel_Selector_OpenError_Message, 
						e);
				String message = String.format("%s\n%s", //$NON-NLS-1$
						Messages.TargetModel_Selector_MapError_Message, 
						e.getLocalizedMessage());
				MessageDialog.openError(getWizard().getContainer().getShell(), 
					Messages.TargetModel_Selector_MapError_Title, 
					message);
				// On failure the error is logged and shown, and nothing else happens:
				// selectedEntities stays empty, no rows are set and the page remains incomplete.
				return;
			}
		} else {
			selectedEntities = getNewDAPEntities();
		}
		
		// Create table input
		String packagePath;
		// For example, three entities where two share one package path give two rows, because the
		// path is recorded in sourceTargetMap the first time it is seen.
		for (Entity selectedEntity : selectedEntities) {
			packagePath = PolicyModelHelper.getPackagePath(selectedEntity.getPackage());
			if(!sourceTargetMap.containsKey(packagePath)) {
				sourceTargetMap.put(packagePath, null);
				inputs.add(new SourceTargetMapInputObject(packagePath, targetSchemas));
			}
		}
		
		mapViewer.setInputList(inputs);
	}
	
	private boolean needToRefreshTable() {
		IFile selectedFile = ((ServiceWizardContext)getContext()).getTargetLogicalModelFile();
		// Records the new file as a side effect, so the same file will not trigger another
		// rebuild.
		if (selectedFile != targetFile) {
			targetFile = selectedFile;
			return true;
		}
		
		if (((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.newDAP")) { //$NON-NLS-1$
			if (selectedDataAccessPlan != null) {
				return true;
			}
			
			// An empty previous selection always forces a rebuild, even when the new selection is
			// also empty.
			if (selectedEntities.isEmpty()) {
				return true;
			}
			
			List<Entity> entities = getNewDAPEntities();
			// The test is by size, then by membership, so order is ignored. For example, [A, A, B]
			// and [A, B, B] count as unchanged.
			if (entities.size() != selectedEntities.size()) {
				return true;
			}
			for (Entity entity : entities) {
				if (!selectedEntities.contains(entity)) {
					return true;
				}
			}
		} else {
			DataAccessPlan dap = ((DataAccessPlanProvider)getContext()).getDataAccessPlan();
			// Plans are compared by identity, so a different plan object always triggers a
			// rebuild.
			if (selectedDataAccessPlan != dap) {
				return true;
			}
		}
		
		return false;
	}
	
	private List<Entity> getNewDAPEntities() {
		List<Entity> entities = new ArrayList<Entity>();
		// Without a context, entities come straight from a NewServiceWizard. Otherwise they are
		// gathered from properties that other pages stored.
		if (getContext() != null) {
			// Add any entities selected in StartRelatedSetPage
			if (((PropertyContext)getContext()).getBooleanProperty("NewDataAccessPlanNamePage.isRelated")) { //$NON-NLS-1$
				SQLObjectProperty startEntityProperty = (SQLObjectProperty)((PropertyContext)getContext()).
				getProperty("StartRelatedSetPage.startEntity"); //$NON-NLS-1$
				if (startEntityProperty != null) {
					if (startEntityProperty.getValue() != null) {
						entities.add((Entity)startEntityProperty.getValue());
					}
				}
				
				ListProperty relatedEntitiesProperty = (ListProperty)((PropertyContext)getContext()).
				getProperty("StartRelatedSetPage.relatedEntities"); //$NON-NLS-1$
				if (relatedEntitiesProperty != null) {
					List<Entity> relatedEntities = (List<Entity>)relatedEntitiesProperty.getValue();
					if (relatedEntities != null) {
						if (!relatedEntities.isEmpty()) {
							entities.addAll(relatedEntities);
						}
					}
				}
			}
			
			// Add any entities selected in MultiEntitySelectorPage
			ListProperty referenceEntitiesProperty = (ListProperty)((PropertyContext)getContext()).
				getProperty("MultiEntitySelectorPage.referenceEntities"); //$NON-NLS-1$
			if (referenceEntitiesProperty != null) {
				List<Entity> referenceEntities = (List<Entity>)referenceEntitiesProperty.getValue();
				if (referenceEntities != null) {
					if (!referenceEntities.isEmpty()) {
						entities.addAll(referenceEntities);
					}
				}
			}
		} else if (getWizard() instanceof NewServiceWizard) {
			entities = ((NewServiceWizard)getWizard()).getSelectedEntities();
		}
		
		return entities;
	}

	/**
	 * This method is called when a property of the wizard context changes.  It decides
	 * whether this page is skipped and resets its completion state.
	 * 
	 * @param event The property change event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getProperty();

		// The in-place template hides this page. Any other template shows it and forces it
		// incomplete, and values that are not TemplateTypeDescriptor are ignored.
		if ("com.ibm.nex.datatools.svc.ui.templateType".equals(property)) { //$NON-NLS-1$
			Object newValue = event.getNewValue();
			if (newValue instanceof TemplateTypeDescriptor) {
				TemplateTypeDescriptor template = (TemplateTypeDescriptor)newValue;
				if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template.getId())) { //$NON-NLS-1$
					setSkip(true);
				} else {
					setSkip(false);
					setPageComplete(false);
				}
			}
		} else if ("com.ibm.nex.datatools.svc.ui.incompleteSvc".equals(property)) { //$NON-NLS-1$
			// Reads the current value from the context rather than from the event.
			boolean incompleteSvc = ((PropertyContext)getContext()).
				getBooleanProperty("com.ibm.nex.datatools.svc.ui.incompleteSvc"); //$NON-NLS-1$
			if (incompleteSvc) {
				setSkip(true);
			} else {
				setSkip(false);
				setPageComplete(false);
			}
		} else if ("com.ibm.nex.datatools.svc.ui.targetFile".equals(property)) { //$NON-NLS-1$
			// A new target file only resets the page; the table itself is rebuilt on the next
			// visit, when needToRefreshTable notices the changed file.
			setSkip(false);
			setPageComplete(false);
		}
	}
	
	public void updateWizardContext() {
		// The page starts out complete and the first unmapped row reverts that. For example, with
		// X mapped and Y unmapped, X's entry is updated, the page becomes incomplete and no map
		// property is added. With no rows at all, the page is complete and an empty map is
		// published.
		setPageComplete(true);
		for (SourceTargetMapInputObject input : inputs) {
			if (input.getMappedSchema() == null) {
				setPageComplete(false);
				return;
			}
			
			sourceTargetMap.put(
					input.getSourceSchemaPath(), 
					input.getMappedSchema());
		}
		
		((PropertyContext)getContext()).addProperty(
				(Property) new MapProperty("com.ibm.nex.datatools.svc.ui.sourceTargetSchemaMap", //$NON-NLS-1$
				sourceTargetMap));
	}
	
	/**
	 * Supplies cell text for both columns. Which column it serves is captured when the viewer
	 * calls initialize.
	 */
	private class SourceTargetMapLabelProvider extends ColumnLabelProvider {
		/**
		 * The bottom level table viewer.
		 */
		private TableViewer viewer;
		
		/**
		 * The viewer column.
		 */
		private TableViewerColumn viewerColumn;

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
		 */
		@Override
		public Image getImage(Object element) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
		 */
		@Override
		public String getText(Object element) {
			if (!(element instanceof SourceTargetMapInputObject)) {
				return null;
			}
			SourceTargetMapInputObject input = (SourceTargetMapInputObject)element;
			// Relies on the Integer data set on each TableColumn by SourceTargetMapPanel.
			int columnIndex = ((Integer)viewerColumn.getColumn().getData()).intValue();
			switch (columnIndex) {
			case 0:
				String sourceSchemaName = input.getSourceSchemaPath();
				int index = sourceSchemaName.lastIndexOf("/"); //$NON-NLS-1$
				if (index != -1) {
					// substring keeps the slash, so "a/b/S" displays as "/S". A path with no slash
					// is shown whole.
					sourceSchemaName = sourceSchemaName.substring(index);
				}
				return sourceSchemaName;
			case 1:
				// Unmapped rows show a placeholder message instead of a schema name.
				return input.getMappedSchema() == null ?
					Messages.SourceTargetMapPanel_NoMapColumn :
					input.getMappedSchema().getName();
			}
			// Column indexes other than 0 and 1 produce no text.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#initialize(
		 * 	org.eclipse.jface.viewers.ColumnViewer, 
		 * 	org.eclipse.jface.viewers.ViewerColumn)
		 */
		@Override
		protected void initialize(ColumnViewer viewer,
				ViewerColumn viewerColumn) {
			super.initialize(viewer, viewerColumn);

			// The casts hold because the panel builds its columns on a TableViewer with
			// TableViewerColumn instances.
			this.viewer = (TableViewer)viewer;
			this.viewerColumn = (TableViewerColumn)viewerColumn;
		}
	}
}
