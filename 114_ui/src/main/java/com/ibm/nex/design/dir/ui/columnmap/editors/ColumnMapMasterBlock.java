package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder;
import com.ibm.nex.core.models.oim.cm.ColumnMapExpressionPolicyBuilderFactory;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.KeyResultsetWrapper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.editors.FormPageStatus;
import com.ibm.nex.core.ui.editors.MasterDetailsBlock;
import com.ibm.nex.core.ui.editors.SectionContextProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.model.optim.entity.RawPrimaryKey;
import com.ibm.nex.design.dir.model.policy.expressions.ColumnMapExpressionUtility;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.design.dir.policy.ui.lua.utils.LUAPreferenceHelper;
import com.ibm.nex.design.dir.policy.ui.lua.utils.LUAScriptValidatorHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.ColumnMapAssignmentDataItemComparator;
import com.ibm.nex.design.dir.ui.explorer.PrivacyPolicyTreeContentProvider;
import com.ibm.nex.design.dir.ui.explorer.actions.CopyPasteActionHelper;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.policy.ApplyPrivacyPolicyWizard;
import com.ibm.nex.design.dir.ui.policy.SelectClassificationWizard;
import com.ibm.nex.design.dir.ui.propertiesView.OptimPrimaryKeyNodePropertySource;
import com.ibm.nex.design.dir.ui.util.ColumnMapProcedureUtility;
import com.ibm.nex.design.dir.ui.util.LUAScriptHelper;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.AddProcedureDialog;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.ClassificationEntry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.internal.misc.StringMatcher;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Master block of the column map editor. It listens to its own buttons as a SelectionListener, to
 * the property context for expression edits made in the details page, and to the source filter
 * text for each keystroke.
 */
public class ColumnMapMasterBlock extends MasterDetailsBlock implements SectionContextProvider, SelectionListener, IPropertyChangeListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Prefix that marks procedure source text: a new local procedure gets the source text "PROC
	 * LOCAL" and a named one gets "PROC" followed by a space and its name. These strings are added
	 * to the source drop-down list so findSourceColumnObject can match them later.
	 */
	private static final String PROC_ATTRIBUTE_NAME = "PROC"; //$NON-NLS-1$
	private static final String LOCAL_PROC_NAME = "LOCAL";  //$NON-NLS-1$
	
	/**
	 * Section part that wraps the panel; table selections are fired to the managed form as coming
	 * from this part so the details part can follow them, and isDirty asks it for its dirty state.
	 */
	private SectionPart spart;
	private IManagedForm managedForm;
	
	// Panel used for the master section.
	private ColumnMapMasterPanel panel;
	private TableViewer columnMapTableViewer;

	// Used to hold the property values for the section.
	private ColumnMapEditorPropertyContext propertyContext;

	/**
	 * Model entity for the open column map; doSave, saveLuaToPolicyBinding and the validation
	 * helpers read it without a null check, so it must be set before any of them runs.
	 */
	private ColumnMapModelEntity inputModel;

	// The column map assignment items shown in the table.
	private List<ColumnMapAssignmentDataItem> columnAssignments = new ArrayList<ColumnMapAssignmentDataItem>();

	/**
	 * Filter installed on the viewer by buildTableInput and given the source filter text in
	 * filterTables; its count of selected filter columns also decides whether the clear filter
	 * button is enabled.
	 */
	private TableNodeSingleStringGeneralFilter filter;

	/**
	 * Every button below registers this block as its selection listener, and handleSelectionEvent
	 * tells them apart by comparing the event source with these fields.
	 */
	private Button filterOptionsButton;
	private Button expressionButton;
	
	private Button procedureButton;
	
	private Button expandSourceColumnButton;
	
	private Button clearButton;

	private Button clearAllButton;

	private Button autoMapButton;

	private Button autoMapAllButton;

	// This is the list of attributes for the left side drop-down.
	private List<Object> sourceAttributeList = new ArrayList<Object>();

	// This is the list of attributes for the left side in the table map.
	private List<Attribute> sourceAttributes = new ArrayList<Attribute>();

	// This is the list of attributes for the target side in the table map.
	private List<Attribute> targetAttributes = new ArrayList<Attribute>();

	/**
	 * Primary key columns of the target table, replaced by setPropagateCapability when the
	 * datastore reports a key. hasPrimaryKey compares against these names exactly, case included,
	 * so an empty list means no column is treated as a required key column.
	 */
	private List<RawColumn> primaryKeyColumns = new ArrayList<RawColumn>();

	// This is the map of target attribute names (key) to LUA files (value).
	private Map<String, String> targetAttributeNameLUAMap = new HashMap<String, String>();
	
	/**
	 * Names of Lua files whose editors were dirty at save time and that the user chose not to
	 * save; updatecolumnMapProcedureLUAPolicyBinding removes the policy of such a column when the
	 * column is also missing from targetColumnToPolicyMap.
	 */
	private List<String> unsavedFiles = new ArrayList<String>();
	/**
	 * Target column name mapped to the policy binding it held when loaded, or when a procedure
	 * binding was recorded for it; a column missing here has no recorded earlier binding. Cleared
	 * with the rest of the Lua cache when the editor closes.
	 */
	private Map<String, PolicyBinding> targetColumnToPolicyMap = new HashMap<String, PolicyBinding>();

	/**
	 * Registered for POST_CHANGE workspace events in createMasterPart and removed again in
	 * dispose.
	 */
	private IResourceChangeListener resourceChangeListener = new LUAResourceListener();

	/**
	 * Attached to each Lua editor opened by openEditor, so that dirtying one of this column map's
	 * scripts also dirties the column map editor; closeUnsavedFiles detaches it before closing or
	 * saving such an editor.
	 */
	private IPropertyListener propertyListener;

	/**
	 * Watches for the column map editor being closed so that the Lua files and caches can be
	 * cleaned up; attached by initializeTabListener.
	 */
	private IPartListener2 partListener = new ColumnMapEditorPartListener();

	private IWorkbenchPage workbenchPage;

	/**
	 * Name of the column map, set from the model entity in setInputModel and returned by
	 * getColumnMapName.
	 */
	private String columnMapName;

	/**
	 * Source entity resolved from the persisted left entity id; handed to the apply-policy and
	 * classification wizards.
	 */
	private Entity leftEntity;

	/**
	 * Three-part target table name from the input model; it also scopes expression analysis and is
	 * given to every row item.
	 */
	private String qualifiedTargetTableName;

	/**
	 * Three-part source table name from the input model, passed to the apply-policy wizard.
	 */
	private String qualifiedSourceTableName;

	private Text sourceColumnNameFilterText;

	private Button clearFilterButton;

	/**
	 * Directory entity service shared by every lookup in this block, taken from the UI plug-in
	 * when the block is created.
	 */
	private DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	
	/**
	 * Providers for the privacy policy tree and the classification tree; the second is built from
	 * the classification metadata of the first. If creating them fails, the failure is only logged
	 * and the fields stay null.
	 */
	PrivacyPolicyTreeContentProvider policyTreeContentProvider;
	PrivacyPolicyTreeContentProvider classificationTreeContentProvider;
	
	/**
	 * Context menu actions, created by the first createMenuManager call and shared by the menus on
	 * the table and on both combo cell editors, so one enablement update covers all three menus.
	 */
	private ColumnMapContextMenuAction cutAction;
	private ColumnMapContextMenuAction copyAction;
	private ColumnMapContextMenuAction pasteAction;
	private ColumnMapContextMenuAction clearExpressionAction;
	private ColumnMapContextMenuAction clearAllExpressionsAction;
	private ColumnMapContextMenuAction clearClassificationAction;
	private ColumnMapContextMenuAction clearAllClassificationsAction;
	private ColumnMapContextMenuAction automapAction;
	private ColumnMapContextMenuAction automapAllAction;
	private ColumnMapContextMenuAction applyPolicyAction;
	private ColumnMapContextMenuAction applyProcedureAction;
	private ColumnMapContextMenuAction applyClassificationAction;
	private ColumnMapContextMenuAction expandSourceColumnAction;
	

	/**
	 * Create an instance.
	 * 
	 */
	public ColumnMapMasterBlock() {
		// Reacts only to PROP_DIRTY changes of editors whose file name is one of this map's Lua
		// file names, and only when the editor has become dirty; an editor turning clean again
		// does not clear the column map's dirty state.
		propertyListener = new IPropertyListener() {

			@Override
			public void propertyChanged(Object source, int propId) {
				if (source instanceof EditorPart) {
					if (propId == IEditorPart.PROP_DIRTY) {
						IEditorInput input = ((EditorPart) source).getEditorInput();
						if (input instanceof FileEditorInput) {
							IFile iFile = ((FileEditorInput) input).getFile();
							if (targetAttributeNameLUAMap.containsValue(iFile.getName()) && ((EditorPart) source).isDirty()) {
								markDirty();
							}
						}
					}
				}
			}
		};
		
		// The classification provider reuses the metadata loaded by the policy provider, so the
		// two must be created in this order.
		try {
			policyTreeContentProvider = new PrivacyPolicyTreeContentProvider(entityService);
			classificationTreeContentProvider = new PrivacyPolicyTreeContentProvider(policyTreeContentProvider.getClassificationMetadata(), true);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {
		// Lays the master table above the details part, giving the table 65 percent of the height
		// and the details 35 percent.
		super.createContent(managedForm, parent);
		sashForm.setOrientation(SWT.VERTICAL);
		sashForm.setWeights(new int[] { 65, 35 });
	}
	
	/**
	 * Create the master part.
	 * 
	 * @param managedForm
	 * @param parent
	 */
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {
		
		// Wires the table, its editing supports, the buttons, the filter, the listeners and the
		// context menus; buildTableInput, filterTables and the button update methods rely on the
		// fields assigned here.
		this.managedForm = managedForm;
		panel = new ColumnMapMasterPanel(managedForm.getToolkit(), parent);

		filter = CommonFilterUtilities.createTableNodeSingleFilter(ColumnMapMasterPanel.getColumnDataArray());

		columnMapTableViewer = panel.getTableViewer();
		
		columnMapTableViewer.setContentProvider(new ArrayContentProvider());

		// These handle the source and classification columns which have the drop-down menus.
		SourceColumnSelectSupport sourceColumnSelectSupport = new SourceColumnSelectSupport(columnMapTableViewer);
		ClassificationColumnSelectSupport classificationColumnSelectSupport = new ClassificationColumnSelectSupport(columnMapTableViewer);

		ColumnMapAssignmentDataItemComparator comparator = new ColumnMapAssignmentDataItemComparator(columnMapTableViewer);

		// Add the labels.
		int columnNumber = 0;
		TableViewerColumn[] columns = panel.getColumns();
		for (TableViewerColumn column : columns) {
			column.setLabelProvider(new TableColumnLabelProvider());
			
			// Columns are recognised by their header text, so a change to these message strings
			// changes which column receives which editor.
			if (column.getColumn().getText().equals(Messages.ColumnMapEditor_SourceColumnName)) {
				column.setEditingSupport(sourceColumnSelectSupport);
				CustomTableViewerToolTipSupport.enableFor(column.getViewer());
			} else if (column.getColumn().getText().equals(Messages.ColumnMapEditor_ClassificationColumnName)) {
				column.setEditingSupport(classificationColumnSelectSupport);
			} else if (column.getColumn().getText().equals(Messages.ColumnMapEditor_TargetColumnName)) {
				columnMapTableViewer.getTable().setSortColumn(column.getColumn());
				columnMapTableViewer.getTable().setSortDirection(SWT.UP);
				comparator.setColumn(columnNumber);
			} else if (column.getColumn().getText().equals(Messages.ColumnMapEditor_PropagationColumnName)) {
				column.setEditingSupport(new CheckboxSelectSupport(columnMapTableViewer));
			}
			columnNumber++;
		}


		// Add a message and a hover for the table heading.
		final ControlDecoration statusInfo = ControlDecorationUtil.createInformationDecoration(panel.getStatusDefinitionLabel(), SWT.RIGHT, panel
				.getLabelComposite(), ControlDecorationStyle.SENTENCE,
				Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);
		statusInfo.setDescriptionText(Messages.ColumnMapEditor_ColumnSpecification);
		statusInfo.setShowHover(true);
		statusInfo.show();
		
		// The first input is the empty list held since construction; buildTableInput replaces
		// columnAssignments with a new list and sets it as input again, because the viewer would
		// otherwise keep the old list.
		columnMapTableViewer.setInput(columnAssignments);
		
		columnMapTableViewer.refresh();

		spart = new SectionPart(panel, managedForm.getToolkit(), 4096);
		// On selection the details part is told first, then the selected row's binding node
		// becomes current in the property context before the row is revalidated, so the details
		// page and the page status describe the same row. The row refresh is skipped while a cell
		// editor is active so the cell being edited is not redrawn under it.
		columnMapTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) columnMapTableViewer.getSelection();

				managedForm.fireSelectionChanged(spart, event.getSelection());
				if (selection.size() > 0) {
					ColumnMapAssignmentDataItem selectedItem = (ColumnMapAssignmentDataItem) selection.getFirstElement();
					propertyContext.setCurrentBindingNode(selectedItem.getPolicyBindingNode());

					validateColumnMapAssignment(selectedItem);

					if (! columnMapTableViewer.isCellEditorActive()) {
						columnMapTableViewer.refresh(selectedItem, true);
					}
					updateSourceErrorMessage();
				}
				managedForm.reflow(true);
				// Button enablement and the dynamic menu labels are recomputed only when the
				// viewer itself is the event source; the clear and auto-map buttons are updated
				// for every event.
				if (event.getSource() == columnMapTableViewer) {
					updateAddClearButtons();
					// A new manager is built here only so that the shared actions get their labels
					// and enabled states recomputed for the new selection.
					createMenuManager().update("text"); //$NON-NLS-1$
				}
				updateClearAndAutoMapButton();
			}
		});
		
        /*
         * Opens the expanded source column dialog when the source column is double clicked.
         */
		new DoubleClickHandler(columnMapTableViewer);
		
		// Each button sends its events to handleSelectionEvent through this block.
		expressionButton = panel.getAddOrEditExpressionButton();
		expressionButton.addSelectionListener(this);
		
		procedureButton = panel.getAddOrEditProcedureButton();
		procedureButton.addSelectionListener(this);
		
		expandSourceColumnButton = panel.getExpandSourceColumnButton();
		expandSourceColumnButton.addSelectionListener(this);
		

		clearButton = panel.getClearButton();

		clearButton.addSelectionListener(this);

		clearAllButton = panel.getClearAllButton();

		clearAllButton.addSelectionListener(this);
		
		autoMapButton = panel.getAutoMapButton();
		autoMapButton.addSelectionListener(this);
		
		autoMapAllButton = panel.getAutoMapAllButton();
		autoMapAllButton.addSelectionListener(this);

		// Runs before any input exists, so with no selection the expression, procedure and expand
		// buttons start disabled.
		updateClearAndAutoMapButton();
		
		updateAddClearButtons();
		
		
		// POST_CHANGE delivers a change after it has been applied to the workspace, which is when
		// validateLUAFile reads the edited script.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.POST_CHANGE);

		sourceColumnNameFilterText = panel.getSourceColumnNameFilterText();
		sourceColumnNameFilterText.addModifyListener(this);
		
		clearFilterButton = panel.getClearFilterButton();
		clearFilterButton.addSelectionListener(this);
		filterOptionsButton = panel.getFilterOptionsButton();
		filterOptionsButton.addSelectionListener(this);
		
		updateClearFiltersButton();

		initializeTabListener();
		
		setMenuManager(columnMapTableViewer, sourceColumnSelectSupport, classificationColumnSelectSupport);
	}

	
	/*
	 * Launches the expanded source column dialog on a double click in the first column.
	 */
	private class DoubleClickHandler extends MouseAdapter  implements IDoubleClickListener {
		
		/**
		 * Viewer being watched; the handler registers itself both as a mouse listener on the table
		 * and as a double click listener on the viewer.
		 */
		private TableViewer tableViewer;
		/**
		 * Position of the last mouse press; the double click event carries no coordinates, so the
		 * cell is found from the press that came just before it.
		 */
		private Point clickedAt;
		
		public DoubleClickHandler(TableViewer tableViewer) {
			this.tableViewer = tableViewer;
			tableViewer.getTable().addMouseListener(this);
			tableViewer.addDoubleClickListener(this);
		}
		
		public void mouseDown(MouseEvent event) {
			clickedAt = new Point(event.x, event.y);
	    }
		

		public void doubleClick(DoubleClickEvent event) {
			if (event.getSource() == tableViewer) {
				// getCell returns null when the click fell outside any cell, for instance below
				// the last row.
				ViewerCell cell = tableViewer.getCell(clickedAt);
				if (cell != null) {
					int column = cell.getColumnIndex();
					// Only a double click in column 0 opens the dialog, which treats column 0 as
					// the source column.
					if (column == 0) {
						launchExpandedSourceColumnDialog();
					}
				}
			}
		}		
	}
	
	
	/*
	 * Add the menu manager to all controls related to the column map editor.
	 */
	private void setMenuManager(TableViewer columnMapTableViewer, SourceColumnSelectSupport sourceColumnSelectSupport, ClassificationColumnSelectSupport classificationColumnSelectSupport) {
		
		// An SWT menu belongs to a single control, so each control gets its own MenuManager; the
		// actions inside them are the shared fields, so enabling an action enables it in every
		// menu.
		Control classificationColumnControl = classificationColumnSelectSupport.getClassificationColumnCellEditor().getViewer().getControl();
		classificationColumnControl.setMenu(createMenuManager().createContextMenu(classificationColumnControl));
		
		Control sourceColumnControl = sourceColumnSelectSupport.getSourceColumnCellEditor().getViewer().getControl();
		sourceColumnControl.setMenu(createMenuManager().createContextMenu(sourceColumnControl));
		
		columnMapTableViewer.getControl().setMenu(createMenuManager().createContextMenu(columnMapTableViewer.getControl()));
	}

	
	/*
	 * Attach the tab listener
	 */
	public void initializeTabListener(){
		// If no workbench page is found, the part listener is not attached and the Lua cleanup in
		// partClosed does not run for this block.
		workbenchPage = getWorkbench();
		if (workbenchPage != null) {
			workbenchPage.addPartListener(partListener);
		}
	}

	/*
	 * Create the menu manager and add the actions.
	 */
	private MenuManager createMenuManager() {
		// Each call builds a new manager but only creates actions that are still null, so the
		// first call creates all thirteen and later calls reuse them.
		final MenuManager menuManager = new MenuManager();

		if (cutAction == null) {
			cutAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.CUT_ACTION_INT);
		}
		if (copyAction == null) {
			copyAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.COPY_ACTION_INT);
		}
		if (pasteAction == null) {
			pasteAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.PASTE_ACTION_INT);
		}
		if (clearExpressionAction == null) {
			clearExpressionAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.CLEAR_EXPRESSION_ACTION_INT);
		}
		if (clearAllExpressionsAction == null) {
			clearAllExpressionsAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.CLEAR_ALL_EXPRESSIONS_ACTION_INT);
		}
		if (clearClassificationAction == null) {
			clearClassificationAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.CLEAR_CLASSIFICATION_ACTION_INT);
		}
		if (clearAllClassificationsAction == null) {
			clearAllClassificationsAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.CLEAR_ALL_CLASSIFICATIONS_ACTION_INT);
		}
		if (automapAction == null) {
			automapAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.AUTOMAP_ACTION_INT);
		}
		if (automapAllAction == null) {
			automapAllAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.AUTOMAP_ALL_ACTION_INT);
		}
		if (applyPolicyAction == null) {
			applyPolicyAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.APPLY_POLICY_ACTION_INT);
		}
		if (applyProcedureAction == null) {
			applyProcedureAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.APPLY_PROCEDURE_ACTION_INT);
		}
		if (applyClassificationAction == null) {
			applyClassificationAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.APPLY_CLASSIFICATION_ACTION_INT);
		}
		if (expandSourceColumnAction == null) {
			expandSourceColumnAction = new ColumnMapContextMenuAction(ColumnMapContextMenuAction.EXPAND_SOURCE_COLUMN_ACTION_INT);
		}

		// Named separators split the menu into clipboard, auto-map, clear, apply and expand
		// groups, in this order.
		menuManager.add(cutAction);
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		
		menuManager.add(new Separator("autmap")); //$NON-NLS-1$
		menuManager.add(automapAction);
		menuManager.add(automapAllAction);

		menuManager.add(new Separator("clear")); //$NON-NLS-1$
		menuManager.add(clearExpressionAction);
		menuManager.add(clearAllExpressionsAction);
		menuManager.add(clearClassificationAction);
		menuManager.add(clearAllClassificationsAction);
		
		menuManager.add(new Separator("apply")); //$NON-NLS-1$
		menuManager.add(applyPolicyAction);
		menuManager.add(applyProcedureAction);
		menuManager.add(applyClassificationAction);
		
		menuManager.add(new Separator("expand")); //$NON-NLS-1$
		menuManager.add(expandSourceColumnAction);
		
		// Sets the initial enablement now; the listener below recomputes enablement and labels
		// each time the menu is about to show, because the apply procedure label and every enabled
		// state depend on the current selection.
		updateEnableActions();

		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				menuManager.update("text"); //$NON-NLS-1$
				updateEnableActions();
			}
		});
		return menuManager;

	}

	/*
	 * Update the menu when it is selected according to the current conditions.
	 */
	private void updateEnableActions() {
		// Needs every action field to be set, which createMenuManager ensures before it calls
		// this.
		cutAction.setEnabled(shouldEnableCutAction());
		copyAction.setEnabled(shouldEnableCopyAtion());
		pasteAction.setEnabled(shouldEnablePasteAction());
		clearExpressionAction.setEnabled(shouldEnableClearExpressionAction());
		clearAllExpressionsAction.setEnabled(shouldEnableClearAllExpressionsAction());
		clearClassificationAction.setEnabled(shouldEnableClearClassificationAction());
		clearAllClassificationsAction.setEnabled(shouldEnableClearAllClassificationsAction());
		automapAction.setEnabled(shouldEnableAutomapAction());
		automapAllAction.setEnabled(shouldEnableAutomapAllAction());
		applyPolicyAction.setEnabled(shouldEnableApplyPolicyAction());
		applyProcedureAction.setEnabled(shouldEnableApplyProcedureAction());
		applyClassificationAction.setEnabled(shouldEnableApplyClassificationAction());
		expandSourceColumnAction.setEnabled(shouldEnableExpandSourceColumnAction());
	}

	/**
	 * Enabled only when a row is selected and that row, the first of the selection, has no
	 * classification yet.
	 */
	private boolean shouldEnableApplyClassificationAction() {
		boolean result = false;
		if (areEntitiesSelected()) {
			ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
			result = ! selectedItem.isClassified();
		}
		return result;
	}

	private boolean shouldEnableExpandSourceColumnAction() {
		return areEntitiesSelected();
	}
	/**
	 * Mirrors the procedure button, so it depends on updateAddClearButtons having run for the
	 * current selection.
	 */
	private boolean shouldEnableApplyProcedureAction() {
		return procedureButton.isEnabled();
	}

	/**
	 * Mirrors the expression button, which updateAddClearButtons enables only for a selected row
	 * without a policy.
	 */
	private boolean shouldEnableApplyPolicyAction() {
		return expressionButton.isEnabled();
	}

	/**
	 * Returns true as soon as one row is not auto-mapped and false only when every row is: with
	 * rows [auto-mapped, not auto-mapped] the loop stops at the second and returns true. With no
	 * rows the loop never runs and the initial true is returned.
	 */
	private boolean shouldEnableAutomapAllAction() {
		boolean result = true;
		for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments){
			ColumnMapAssignmentData columnMapAssignmentData = columnMapAssignmentDataItem.getColumnMapAssignmentData();
			if (!columnMapAssignmentData.isAutomapped()) {
				result = true;
				break;
			} else {
				// This means that all items have already been auto-mapped.
				result = false;
			}
		}
		return result;
	}


	/**
	 * True only for a selected row that is not already auto-mapped.
	 */
	private boolean shouldEnableAutomapAction() {
		boolean result = false;
		if (areEntitiesSelected()) {
			ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
			ColumnMapAssignmentData selectedData = selectedItem.getColumnMapAssignmentData();
			if (selectedData.isAutomapped()) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}


	/**
	 * Returns true when the table has no rows; otherwise true when at least one row reports data
	 * that can be cleared.
	 */
	private boolean shouldEnableClearAllExpressionsAction() {
		if (columnAssignments.isEmpty()) {
			return true;
		} else {
			for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments){
				if (columnMapAssignmentDataItem.shouldClearData()) {
					return true;
				}
			}
		}
		return false;
	}


	private boolean shouldEnableClearExpressionAction() {
		ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
		if (selectedItem != null) {
			return selectedItem.shouldClearData();
		}
		return false;
	}

	/**
	 * False for an empty table; otherwise true when any row carries a classification.
	 */
	private boolean shouldEnableClearAllClassificationsAction() {
		if (columnAssignments.isEmpty()) {
			return false;
		} else {
			for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments){
				if (columnMapAssignmentDataItem.isClassified()) {
					return true;
				}
			}
		}
		return false;
	}


	private boolean shouldEnableClearClassificationAction() {
		ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
		if (selectedItem != null) {
			return selectedItem.isClassified();
		}
		return false;
	}

	/**
	 * getClipboardContents turns missing text into an empty string, so paste is disabled whenever
	 * no text is on the clipboard.
	 */
	private boolean shouldEnablePasteAction() {
		return ! getClipboardContents().isEmpty();
	}

	private boolean shouldEnableCopyAtion() {
		return areEntitiesSelected();
	}

	private boolean shouldEnableCutAction() {
		return areEntitiesSelected();
	}

	/**
	 * A null or empty viewer selection counts as nothing selected.
	 */
	private boolean areEntitiesSelected() {
		if (columnMapTableViewer.getSelection() == null || columnMapTableViewer.getSelection().isEmpty()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Prefers the active window's active page and otherwise takes the first window that has an
	 * active page; returns null when no window has one.
	 */
	private IWorkbenchPage getWorkbench() {
		IWorkbenchPage page = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
		page = window.getActivePage();
		if (page == null) {
			IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
			for (int i=0; i<windows.length; i++) {
				if(windows[i] != null) {
					window = windows[i];
					page = windows[i].getActivePage();
					if(page != null)
						break;
				}
			}
		}
		return page;
	}
	
	/**
	 * Runs synchronously on the UI thread, so the editor is open before this method returns even
	 * when called from another thread. After opening, the editor is looked up again to attach
	 * propertyListener; open failures are logged inside the runnable rather than thrown.
	 */
	public void openEditor(final IFile file) throws PartInitException {
		final FileEditorInput fileEditorInput = new FileEditorInput(file);


		Display.getDefault().syncExec(new Runnable() {
		    @Override
		    public void run() {
		    	IEditorPart luaEditor = null;
		    	try {
		    		EditorUtil.openEditor(null, fileEditorInput, "org.keplerproject.ldt.ui.editors.LuaEditor"); //$NON-NLS-1$
					luaEditor = EditorUtil.findOpenEditor(fileEditorInput, "org.keplerproject.ldt.ui.editors.LuaEditor"); //$NON-NLS-1$
					if (luaEditor != null) {
						if (propertyListener != null) {
							luaEditor.addPropertyListener(propertyListener);
						}
					}
				} catch (PartInitException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
		    }
		});		
	}

	/**
	 * Dispose the panel and stop listening to workspace changes.
	 */
	public void dispose() {
		// Stops the workspace events; the part listener is removed separately, in partClosed.
		panel.dispose();
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
	}
	
	
	/**
	 * Clean up the LUA related cache of saved objects
	 */
	private void clearLuaRelatedCache() {
		// Dirty editors are handled before the files are cleared, so the user's save choice
		// reaches the file contents first; the bookkeeping lists are emptied last.
		closeUnsavedFiles();
		clearLuaFiles();
		unsavedFiles.clear();
		targetColumnToPolicyMap.clear();
	}

	/**
	 * Close the open unsaved LUA editor windows.
	 */
	private void closeUnsavedFiles() {
		// The property listener is detached before closing or saving so these steps do not mark
		// the column map dirty; any answer other than Yes, Cancel included, closes the editor
		// without saving.
		List<IFile> openFiles = getDirtyLuaFiles();
		for (IFile file : openFiles) {
			int saveStatus;
			FileEditorInput editorInput = new FileEditorInput(file);
			try {
				IEditorPart editorPart = EditorUtil.findOpenEditor(editorInput, "org.keplerproject.ldt.ui.editors.LuaEditor"); //$NON-NLS-1$
				if (editorPart == null) {
					continue;
				}
				editorPart.removePropertyListener(propertyListener);
				saveStatus = promptToSaveOnClose(file.getName());
				if (saveStatus != ISaveablePart2.YES){
					editorPart.getEditorSite().getPage().closeEditor(editorPart, false);
				} else {
					editorPart.getEditorSite().getPage().saveEditor(editorPart, false);
				}
			} catch (PartInitException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
	}

	/**
	 * Clear the LUA files in the project
	 */
	 public void clearLuaFiles(){
		// Works only inside the "LUAProject" project and does nothing if that project does not
		// exist; a failure on one file is logged and the remaining files are still cleared.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();  
		IWorkspaceRoot root = workspace.getRoot();
		IProject project = root.getProject("LUAProject"); //$NON-NLS-1$
		if (! project.exists()) {
			return;
		}
		
		Set<String> set = targetAttributeNameLUAMap.keySet();
		Iterator<String> iterator = set.iterator(); 
		String attributeName;
		String fileName;
		while (iterator.hasNext()) { 
			attributeName = iterator.next(); 
			fileName = targetAttributeNameLUAMap.get(attributeName);
			try {
				ProjectUtility.clearLuaFile(project, fileName);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		} 
	}

	/*
	 * No tool bar actions are contributed.
	 */
	protected void createToolBarActions(IManagedForm managedForm) {
	}


	/*
	 * Register the provider for the policy binding details pages.
	 */
	protected void registerPages(DetailsPart detailsPart) {
		// A page limit of zero keeps no pages cached, so every selection builds a new details page
		// bound to that row and to the current property context.
		detailsPart.setPageLimit(0);
		detailsPart.setPageProvider(new IDetailsPageProvider() {
			public IDetailsPage getPage(Object key) {
				if (key != null && key instanceof ColumnMapAssignmentDataItem) {
					ColumnMapPolicyBindingPropertyPage page = new ColumnMapPolicyBindingPropertyPage((ColumnMapAssignmentDataItem)key);

					page.setPropertyContext(propertyContext);
					return page;
				}
				return null;
			}

			// The row itself is the page key, and only rows that carry a policy binding get a key,
			// so a row without a policy shows no details page.
			public Object getPageKey(Object object) {
				if (object instanceof ColumnMapAssignmentDataItem) {
					ColumnMapAssignmentDataItem item = (ColumnMapAssignmentDataItem) object;
					if (item.getColumnMapAssignmentData().getPolicy() != null) {
						return object;
					}
				}

				return null;
			}
		});
	}

	/**
	 * Get the list of parts in the section.
	 * 
	 * @see com.ibm.nex.core.ui.editors.SectionContextProvider#getParts()
	 */
	public List<IFormPart> getParts() {
		// The details part is the only part reported for this section.
		List<IFormPart> parts = new ArrayList<IFormPart>();
		parts.add(detailsPart);
		return parts;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvent(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvent(e);
	}

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 * When an expression is changed in the policy binding expression UI
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Acts only on the "EXPRESSION_MODIFID" property fired when the details page edits an
		// expression. The binding's expression text becomes the new source text; for Lua or named
		// procedure policies the text is recomputed by the procedure utility and no privacy policy
		// is built. Text equal to the current source ignoring case, such as "abc" against "ABC",
		// changes nothing, while empty text clears the selected row's expression. Nothing happens
		// when the policy id is null or empty.
		String propertyName = event.getProperty();
		if (propertyName != null && ! propertyName.isEmpty()) {
			if (propertyName.compareTo("EXPRESSION_MODIFID") == 0) { //$NON-NLS-1$
				PolicyBindingNode policyBindingNode = propertyContext.getCurrentBindingNode();
				if (policyBindingNode != null) {
					PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
					if (policyBinding != null && policyBinding.getPolicy() != null) {
						try {
							String columnExpressionString = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
							String policyId = policyBinding.getPolicy().getId();
							String oldString = getSelectedSourceAttributeName();
							boolean isPrivacyPolicy = true;
							if (policyId != null && ! policyId.isEmpty()) {
								if (policyId.compareTo("com.ibm.nex.core.models.oim.luaProcedurePolicy") == 0 //$NON-NLS-1$
										|| policyId.compareTo("com.ibm.nex.core.models.oim.namedCMProcCallPolicy") == 0) { //$NON-NLS-1$
									
									ColumnMapProcedureUtility procedureUtility = new ColumnMapProcedureUtility();
									columnExpressionString = procedureUtility.updateColumnExpressionText(policyBinding, oldString);
									
									isPrivacyPolicy = false;
								}
								if (columnExpressionString != null && ! columnExpressionString.isEmpty()) {
									if (oldString == null || oldString.isEmpty()
											|| columnExpressionString.compareToIgnoreCase(oldString) != 0) {
										ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
										if (item != null && item.getColumnMapAssignmentData() != null) {
											// The binding is passed along, so
											// setSourceAttributeValue neither reselects the row
											// nor builds a new binding from the column assignment.
											setSourceAttributeValue(columnExpressionString, item, policyBinding, isPrivacyPolicy);
										}
									}
								} else {
									clearColumnExpression(false);
								}
							}
						} catch (CoreException e) {
							DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
						}
					}
				}		
			}
		}
	}
	

	/**
	 * Get the property context.
	 * 
	 * @see com.ibm.nex.core.ui.editors.SectionContextProvider#getPropertyContext()
	 */
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	/**
	 * Set the property context and move this block's property change listener to it.
	 */
	public void setPropertyContext(ColumnMapEditorPropertyContext fPropertyContext) {
		// Moves this block's listener from the old context to the new one so expression edits are
		// heard from one context only; passing the current context again does nothing.
		if (propertyContext != fPropertyContext) {
			if (propertyContext != null) {
				propertyContext.removePropertyChangeListener(this);
			}
			propertyContext = fPropertyContext;
			if (fPropertyContext != null) {
				fPropertyContext.addPropertyChangeListener(this);
			}
		}
	}

	/**
	 * @return the inputModel
	 */
	public ColumnMapModelEntity getInputModel() {
		return inputModel;
	}

	/**
	 * @param inputModel
	 *          the inputModel to set
	 */
	public void setInputModel(ColumnMapModelEntity inputModel) {
		this.inputModel = inputModel;
		// inputModel must be non-null here. Directory failures while building are logged, and
		// because the row list is cleared before anything that can fail, such a failure leaves
		// columnAssignments empty.
		columnMapName = inputModel.getModelEntity().getName();
		
		try {
			buildTableInput();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}

	}

	/*
	 * Build the table based on the input table map.
	 */
	public void buildTableInput() throws SQLException, IOException {

		// The row list is cleared and the filter columns reset before rebuilding, so a rebuild
		// starts from an empty, unfiltered table.
		columnAssignments.clear();
		
		if (filter != null) {
			filter.resetFilterColumns();
		}
	   	updateClearFiltersButton();

		if (inputModel != null) {

			qualifiedTargetTableName  = inputModel.getTargetTableName();
			qualifiedSourceTableName = inputModel.getSourceTableName();
			// propertyContext is used without a null check, so setPropertyContext must have been
			// called first.
			propertyContext.setTargetEntityName(qualifiedTargetTableName);

			com.ibm.nex.design.dir.optim.entity.ColumnMap columnMapPersistenceEntity = inputModel.getDesignDirectoryEntity();
			ColumnMap columnMap = inputModel.getModelEntity();
			
			// The source lists are refreshed before any row is built, because each row keeps a
			// reference to sourceAttributes and targetAttributes.
			updateSourceAttributeList();

			// Entity ids are three-part names; the target attributes get their delimited names
			// updated before the rows receive them.
			String rightEntityId = columnMapPersistenceEntity.getRightEntityId();
			if (rightEntityId != null) {
				// Get the target attributes
				List<Attribute> entityAttributes = OptimModelEntity.getEntityAttributesByThreePartName(rightEntityId, entityService);
				DatastoreModelEntity.updateDelimitedAttributeName(entityService, entityAttributes, rightEntityId);
				Entity targetEntity = OptimModelEntity.getEntityByThreePartName(rightEntityId, entityService);
				propertyContext.setTargetEntity(targetEntity);

				targetAttributes.addAll(entityAttributes);
			}
			String leftEntityId = columnMapPersistenceEntity.getLeftEntityId();
			if (leftEntityId != null) {
				leftEntity = OptimModelEntity.getEntityByThreePartName(leftEntityId, entityService);

				propertyContext.setSourceEntity(leftEntity);
			}
			
			List<ColumnMapAssignmentDataItem> itemList = new ArrayList<ColumnMapAssignmentDataItem>();
			List<ColumnMapAssignmentData> assignmentDataList = inputModel.getColumnMapAssignments();
			for (ColumnMapAssignmentData columnMapAssignmentData : assignmentDataList) {
				
				ColumnMapAssignmentDataItem item = new ColumnMapAssignmentDataItem(columnMapAssignmentData, sourceAttributes, targetAttributes, entityService, qualifiedTargetTableName);
				
				PolicyBinding binding = columnMapAssignmentData.getPolicy();
				if (binding != null) {
					// Each row with a binding gets its own binding node for the details page, and
					// its target column is recorded in targetColumnToPolicyMap as having held a
					// policy when loaded.
					PolicyBindingNode policyBindingNode = createPolicyBindingNode(binding, propertyContext);

					item.setPolicyBindingNode(policyBindingNode);
					
					String targetAttributeName = columnMapAssignmentData.getTargetAttributeName();
					if (targetAttributeName != null && ! targetAttributeName.isEmpty()) {
						targetColumnToPolicyMap.put(targetAttributeName, binding);
					}
				}
				
				String classificationName = columnMapAssignmentData.getClassificationName();
				// A classification name that does not resolve stays on the data, but the row gets
				// no classification entry.
				if (classificationName != null && ! classificationName.isEmpty()) {
					ClassificationEntry classificationEntry = policyTreeContentProvider.getClassificationEntry(classificationName);
					if (classificationEntry != null) {
						item.setClassificationEntry(classificationEntry);
					}
				}
				item.setAdvancedFiltersFlag();
				
				itemList.add(item);
				
				// A source with no data type, an empty one or "None" is an expression rather than
				// a column, so its text is added to the drop-down list. Rows with a procedure
				// applied are also checked, so a missing procedure shows as an error as soon as
				// the map opens.
				String sourceAttributeDataType = columnMapAssignmentData.getSourceAttributeDataType();
				if (sourceAttributeDataType == null || sourceAttributeDataType.isEmpty() || sourceAttributeDataType.compareToIgnoreCase("None") == 0) { //$NON-NLS-1$
					String sourceAttributeName = columnMapAssignmentData.getSourceAttributeName();
					if (sourceAttributeName != null && ! sourceAttributeName.isEmpty()) {
						sourceAttributeList.add(columnMapAssignmentData.getSourceAttributeName());
						if (columnMapAssignmentData.getStatus() == ColumnMapAssignmentStatusType.ProcedureApplied ) {
							validateNamedProcedure(sourceAttributeName, columnMapAssignmentData, item);
						}
					}
				}
			}

			// The new list replaces the field rather than being copied into it, which is why the
			// viewer input is set again below.
			columnAssignments = itemList;
			setPropagateCapability(columnMap, columnAssignments);
		}

		// Viewer updates happen only once the master part exists and a model is present.
		if (columnMapTableViewer != null && inputModel != null) {
			columnMapTableViewer.setFilters(new ViewerFilter[]{filter});
			columnMapTableViewer.setInput(columnAssignments);
			validateLookupPolicies(columnAssignments);
			filterTables();
	  	}
	}
	
	
	/**
	 * Both lists start from the left entity's attributes; sourceAttributeList feeds the drop-down
	 * and later also gains expression strings, while sourceAttributes holds attributes only.
	 */
	private void updateSourceAttributeList() {
		sourceAttributes.clear();
		sourceAttributes.addAll(inputModel.getLeftEntityAttributeList());
		sourceAttributeList.clear();
		sourceAttributeList.addAll(inputModel.getLeftEntityAttributeList());
	}


	/*
	 * The block is dirty when the section or the details part is dirty.
	 */
	public boolean isDirty() {
		// Only the section part and the details part are consulted.
		if (spart.isDirty() || detailsPart.isDirty()) {
			return true;
		}

		return false;
	}

	/**
	 * Write the column assignments back into the column map model.
	 */
	public void doSave(IProgressMonitor monitor) {
 
		// Dirty Lua editors are handled first so that updatecolumnMapProcedureLUAPolicyBinding
		// reads the file contents the user chose to save and knows which files were left unsaved.
		List<IFile> openFiles = getDirtyLuaFiles();
		
		if (openFiles != null && ! openFiles.isEmpty()) {
			handleCloseSaveLuaFiles(openFiles);
		}

		ColumnMap updatedColumnMap = inputModel.getModelEntity();
		// The model's assignment list is rebuilt from scratch in table order, so afterwards it
		// holds exactly one column assignment per row.
		updatedColumnMap.getColumnAssignments().clear();

		for (ColumnMapAssignmentDataItem item : columnAssignments) {

			ColumnMapAssignmentData data = item.getColumnMapAssignmentData();

			updatecolumnMapProcedureLUAPolicyBinding(data);
			if (data.getPolicy() != null) {

				// A row with a policy but no right-hand side gets its target column name as the
				// right side before it is stored.
				if (data.getColumnAssignment().getRight() == null) {
					data.getColumnAssignment().setRight(data.getTargetAttributeName());
				}
			}
			updatedColumnMap.getColumnAssignments().add(data.getColumnAssignment());
		}

	}

	/*
	 * Save the dirty LUA editors the user agrees to save; remember the others as unsaved.
	 */
	private void handleCloseSaveLuaFiles(List<IFile> files) {
		// Unlike closeUnsavedFiles, the editors stay open; files the user declines to save are
		// remembered by name in unsavedFiles.
		for (IFile file : files) {
			int saveStatus;
			FileEditorInput editorInput = new FileEditorInput(file);
			try {
				IEditorPart editorPart = EditorUtil.findOpenEditor(editorInput, "org.keplerproject.ldt.ui.editors.LuaEditor"); //$NON-NLS-1$
				if (editorPart == null) {
					continue;
				}
				saveStatus = promptToSaveOnClose(file.getName());
				if (saveStatus == ISaveablePart2.YES){
					editorPart.getEditorSite().getPage().saveEditor(editorPart, false);
				} else {
					unsavedFiles.add(file.getName());
				}
			} catch (PartInitException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

	}

	/**
	 * Maps the pressed button index to ISaveablePart2 codes: 0 gives YES, 1 gives NO, and any
	 * other result, Cancel included, gives CANCEL. The Yes button is the default.
	 */
	public int promptToSaveOnClose(String partName) {
		String dialogTitle = MessageFormat.format(Messages.CommonMessage_saveDialogTitle, new Object[] { partName });

		String dialogMessage = MessageFormat.format(Messages.CommonMessage_saveDialogMessage, new Object[] { partName });

		MessageDialog saveDialog = new MessageDialog(Display.getDefault().getActiveShell(), dialogTitle, null, dialogMessage, MessageDialog.QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 0);

		int result = saveDialog.open();

		if (result == 0) {
			return ISaveablePart2.YES;
		} else if (result == 1) {
			return ISaveablePart2.NO;
		}
		return ISaveablePart2.CANCEL;
	}

	/*
	 * Get the list of unsaved LUA files for this Column map.
	 */
	private List<IFile> getDirtyLuaFiles() {
		// Looks at the active page of every workbench window and keeps the dirty editors with a
		// file input whose file name is one of this map's Lua file names; matching is by name
		// only, not by path.
		List<IFile> openedFiles = new ArrayList<IFile>();

		IWorkbenchWindow[] workbenchWindows = PlatformUI.getWorkbench().getWorkbenchWindows();

		for (IWorkbenchWindow workbenchWindow : workbenchWindows) {
			IWorkbenchPage activePage = workbenchWindow.getActivePage();
			if (activePage != null) {
				IEditorReference[] editorRefs = activePage.getEditorReferences();

				for (IEditorReference editorRef : editorRefs) {

					IEditorInput input;
					try {
						input = editorRef.getEditorInput();
						if (editorRef.isDirty() && input instanceof FileEditorInput) {
							IFile iFile = ((FileEditorInput) input).getFile();
							if (targetAttributeNameLUAMap.containsValue(iFile.getName())) {
								openedFiles.add(iFile);
							}
						}
					} catch (PartInitException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
		return openedFiles;
	}

	/*
	 * Update the LUA script from the relevant policy binding properties.
	 */
	private void updatecolumnMapProcedureLUAPolicyBinding(ColumnMapAssignmentData data) {
		// Only local Lua procedure bindings are handled, and one that carries a procedure name is
		// returned untouched. For a column whose file was declined at save and which has no
		// recorded earlier binding, the policy is removed; otherwise the whole file text becomes
		// the binding's expression text. The binding must have a policy, since its id is read
		// directly.
		PolicyBinding policyBinding = data.getPolicy();
		if (policyBinding != null) {
			
			String policyId = policyBinding.getPolicy().getId();
			if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) { //$NON-NLS-1$

				try {
					String procName = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmProcedureName"); //$NON-NLS-1$
					if (procName != null) {
						return;
					}
					// A column with no Lua file in the map has nothing to copy.
					String luaFileName = targetAttributeNameLUAMap.get(data.getTargetAttributeName());
					if (luaFileName != null && ! luaFileName.isEmpty()) {
						if (unsavedFiles.contains(luaFileName) && ! targetColumnToPolicyMap.containsKey(data.getTargetAttributeName())) {
							// The LUA file was never saved and the column had no policy before, so the policy is dropped.
							data.setPolicy(null);
						} else {
							String luaScriptContent = LUAScriptHelper.readLUAScript(luaFileName);
							PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText", luaScriptContent); //$NON-NLS-1$
							data.setPolicy(policyBinding);
						}
					}
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().logException(e);
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
	}


	/**
	 * @see com.ibm.nex.core.ui.editors.SectionContextProvider#validate()
	 */
	public IStatus validate() {

		// An empty table is valid. Otherwise every row is revalidated: a row with one error
		// contributes that message, and a row with several contributes a generic error naming the
		// row. Only the error statuses form the result: a single error is returned as it is, and
		// any other count gives a MultiStatus whose message carries the count, for example "3" for
		// three rows in error; with no errors it has no children and reports OK.
		List<Status> errorStatuses = new ArrayList<Status>();
		List<Status> warningStatuses = new ArrayList<Status>();
		if (columnAssignments == null || columnAssignments.isEmpty()) {
			return Status.OK_STATUS;
		}
		Status columnMapErrorStatus;
		Status columnMapWarningStatus;
		
		if (panel != null && panel.getTableViewer() != null) {
			panel.getTableViewer().refresh();
		}
		
		validateLookupPolicies(columnAssignments);
		
		// When no row has source text or a policy, the single mapping error takes the place of all
		// per-row checks.
		if (validateForAtleastOneAssignment()) {
			for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
				validateColumnMapAssignment(columnMapAssignmentDataItem);
				List<String> messages = columnMapAssignmentDataItem.getErrorMessages();
				if (messages.size() > 0) {
					if (messages.size() == 1) {
						columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", messages.get(0)); //$NON-NLS-1$
					} else {
						columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", MessageFormat.format(Messages.CommonMessage_Error, new String[] { columnMapAssignmentDataItem.getName() })); //$NON-NLS-1$
					}
					errorStatuses.add(columnMapErrorStatus);
				}
				if (columnMapAssignmentDataItem.getWarningMessages().size() > 0) {
					columnMapWarningStatus = new Status(IStatus.WARNING, "com.ibm.nex.design.dir.ui", MessageFormat.format(Messages.CommonMessage_Warning, //$NON-NLS-1$
					 new String[] { columnMapAssignmentDataItem.getName() }));
					warningStatuses.add(columnMapWarningStatus);
				}
			}
		} else {
			 columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", Messages.ColumnMapEditor_MappingError); //$NON-NLS-1$
			 errorStatuses.add(columnMapErrorStatus);
		}

		if (errorStatuses.size() == 1) {
			return errorStatuses.get(0);
		}
		MultiStatus multiStatus = new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.OK, errorStatuses.toArray(new IStatus[errorStatuses.size()]), //$NON-NLS-1$
				MessageFormat.format(Messages.TableMapEditor_TableMapPageTabErrors,
						new String[] { errorStatuses.size() + "", Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap }), null); //$NON-NLS-1$

		return multiStatus;
	}
	
	/*
	 * Lookup policy validation is currently disabled.
	 */
	private void validateLookupPolicies(List<ColumnMapAssignmentDataItem> dataItems) {
	}
	
	/*
	 * Update the reference lookup policies match status for a given column map assignment item.
	 */
	private void updateLookupStatusForAssignment(ColumnMapAssignmentDataItem columnMapAssignmentDataItem) {
		// Rebuilds the whole lookup map on every call, so validating each row in turn scans the
		// full table once per row.
		Map<ColumnMapAssignmentDataItem, List<String>> lookupItemToColumnsMap = getLookupDataItemToColumnsMap(columnAssignments);
		updateLookupStatusForAssignment(columnMapAssignmentDataItem, lookupItemToColumnsMap);
	}
	
	
	/*
	 * Update the reference lookup policies match status for a given column map assignment item and given lookup mapping.
	 */
	private void updateLookupStatusForAssignment(ColumnMapAssignmentDataItem columnMapAssignmentDataItem, Map<ColumnMapAssignmentDataItem, List<String>> lookupItemMap) {
		
		// The row's lookup map is rebuilt from scratch. The target name is upper-cased because
		// destination lists are: a row "cust_id" matches a lookup whose text holds DEST=(CUST_ID).
		// A row never counts as its own lookup source, and a lookup column already in the map is
		// not added twice; each addition updates the row status and, when the row then has errors,
		// republishes the page status.
		columnMapAssignmentDataItem.clearLookupPolicyDataItemMap();
		String attributeName = columnMapAssignmentDataItem.getColumnMapAssignmentData().getTargetAttributeName();

		List<ColumnMapAssignmentDataItem> lookupPolicyDataItems = findReferencedLookupDataItems(attributeName.toUpperCase(), lookupItemMap);
		if (lookupPolicyDataItems.isEmpty()) {
			// Remove this column from the list of lookup producers if it is there.
			columnMapAssignmentDataItem.getLookupPolicyDataItemMap().remove(attributeName);
		} else {
			for (ColumnMapAssignmentDataItem lookupPolicyDataItem : lookupPolicyDataItems) {
				String lookupPolicyColumn = lookupPolicyDataItem.getColumnMapAssignmentData().getTargetAttributeName();
				String lookupType = getLookupPolicyType(lookupPolicyDataItem.getColumnMapAssignmentData().getPolicy());
				if (! lookupPolicyDataItem.equals(columnMapAssignmentDataItem) && ! columnMapAssignmentDataItem.findColumnInLookupPolicyDataItemMap(lookupPolicyColumn)) {
					columnMapAssignmentDataItem.getLookupPolicyDataItemMap().put(lookupPolicyColumn, lookupType);
					columnMapAssignmentDataItem.updateStatus();
					if (columnMapAssignmentDataItem.getErrorMessages().size() > 0 ) {
						updateItemErrorMessage(columnMapAssignmentDataItem);
					}
				}
			}
		}
	}
	
	
	/*
	 * Find the lookup policies that reference a given column.
	 */
	private List<ColumnMapAssignmentDataItem> findReferencedLookupDataItems(String columnName, Map<ColumnMapAssignmentDataItem, List<String>> lookupItemToColumnsMap) {
		
		// Returns every lookup row whose destination list contains the column name exactly;
		// callers pass an upper-cased name.
		List<ColumnMapAssignmentDataItem> items = new ArrayList<ColumnMapAssignmentDataItem>();
		Set<Map.Entry<ColumnMapAssignmentDataItem, List<String>>> lookupItems = lookupItemToColumnsMap.entrySet();
		for (Map.Entry<ColumnMapAssignmentDataItem, List<String>> lookupItem : lookupItems) {
			if (lookupItem.getValue().contains(columnName)) {
				items.add(lookupItem.getKey());
			}
		}
		return items;
	}
	
	/*
	 * Get a map of the column map assignments that have lookup policy references and the associated set of columns they reference.
	 */
	private Map<ColumnMapAssignmentDataItem, List<String>> getLookupDataItemToColumnsMap(List<ColumnMapAssignmentDataItem> dataItems) {
		// Walks the columnAssignments field, skipping rows without data or without a lookup
		// policy; each destination list is deduplicated through a set, so its order is lost, and
		// rows with an empty list are left out.
		Map<ColumnMapAssignmentDataItem, List<String>> lookupItemToColumnsMap = new HashMap<ColumnMapAssignmentDataItem, List<String>>();

		for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
			if (columnMapAssignmentDataItem.getColumnMapAssignmentData() == null) {
				continue;
			}
			PolicyBinding binding = columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy();
			if (binding == null || ! isLookupPolicy(binding)) {
				continue;
			}

			List<String> lookupDestExpressionColumns = getDestinationColumnList(binding);
			if (! lookupDestExpressionColumns.isEmpty()) {
				Set<String> set = new HashSet<String>(lookupDestExpressionColumns);
				lookupItemToColumnsMap.put(columnMapAssignmentDataItem, new ArrayList<String>(set));
			}
		}
		
		return lookupItemToColumnsMap;
	}

	/*
	 * Given a target column name, find the referenced column map assignment item.
	 */
	private ColumnMapAssignmentDataItem findColumnMapAssignmentDataItem(String targetColumnName) {
		// Compares trimmed, upper-cased names, so " Cust_Id " finds the row for "CUST_ID"; the
		// first matching row wins, and null means no row matched.
		for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
			String targetName = columnMapAssignmentDataItem.getColumnMapAssignmentData().getTargetAttributeName().toUpperCase().trim();
			if (targetName.equals(targetColumnName.toUpperCase().trim())) {
				return columnMapAssignmentDataItem;
			}
		}
		return null;
	}

	/*
	 * Extract the target column list from a lookup policy expression string.
	 */
	private List<String> getDestinationColumnList(PolicyBinding binding) {
		// Takes the text between "DEST=(" and the next ")" of the upper-cased expression and
		// splits it on commas: a text containing dest=(a, b) yields ["A", "B"]. A missing marker,
		// a missing closing parenthesis, an empty list or a failure reading the property each give
		// an empty list.
		List<String> lookupDestExpressionColumns = new ArrayList<String>();
		try {
			String expression = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
			if (expression == null || expression.isEmpty()) {
				return lookupDestExpressionColumns;
			}
			expression = expression.toUpperCase().trim();
			int index = expression.indexOf("DEST=("); //$NON-NLS-1$
			int keyLength = "DEST=(".length(); //$NON-NLS-1$
			if (index != -1) {
				expression = expression.substring(index + keyLength);
				index = expression.indexOf(")"); //$NON-NLS-1$
				if (index != -1) {
					expression = expression.substring(0, index);
					if (expression == null || expression.isEmpty()) {
						return lookupDestExpressionColumns;
					}
					String[] targetColumns = expression.split("\\,"); //$NON-NLS-1$
					if (targetColumns != null) {
						for(String targetColumn : targetColumns) {
							if (targetColumn != null) {
								lookupDestExpressionColumns.add(targetColumn.trim().toUpperCase());
							}
						}
					}
				}
			}
		} catch (CoreException e) {
		}
		return lookupDestExpressionColumns;
	}
	
	/*
	 * Check if this is a lookup policy.
	 */
	private boolean isLookupPolicy(PolicyBinding binding) {
		// The three legacy lookup function policies count as lookups; the binding must have a
		// policy, since its id is read directly.
		String policyId = binding.getPolicy().getId();
		if (policyId.equals("com.ibm.nex.core.models.oim.legacyHashLookupFunctionPolicy") || //$NON-NLS-1$
				policyId.equals("com.ibm.nex.core.models.oim.legacyLookupFunctionPolicy") || //$NON-NLS-1$
				policyId.equals("com.ibm.nex.core.models.oim.legacyRandomLookupFunctionPolicy")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/*
	 * Return a user readable name for the lookup policy type.
	 */
	private String getLookupPolicyType(PolicyBinding policyBinding) {
		// Returns the display label for the three lookup kinds and null for any other policy.
		String policyId = policyBinding.getPolicy().getId();
		if (policyId.equals("com.ibm.nex.core.models.oim.legacyHashLookupFunctionPolicy")) { //$NON-NLS-1$
			return Messages.HashLookup;
		} else if (policyId.equals("com.ibm.nex.core.models.oim.legacyLookupFunctionPolicy")) { //$NON-NLS-1$
			return Messages.Lookup;
		} else if (policyId.equals("com.ibm.nex.core.models.oim.legacyRandomLookupFunctionPolicy")) { //$NON-NLS-1$
			return Messages.RandomLookup;
		}
		return null;
	}
	
	
	/*
	 * Validate if there is at least one column map assignment.
	 */
	private boolean validateForAtleastOneAssignment() {
		// True once any row has non-empty source text or a policy binding; false when the model
		// entity is null or no row qualifies.
		boolean mapExists = false;

		ColumnMap columnMap = inputModel.getModelEntity();
		if (columnMap != null) {
			String sourceAttributeName;
			for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
				
				sourceAttributeName = columnMapAssignmentDataItem.getColumnMapAssignmentData().getSourceAttributeName();
				if ((sourceAttributeName != null && ! sourceAttributeName.isEmpty()) || columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy() != null) {
					mapExists = true;
					break;
				}
			}
		}
		return mapExists;
	}
	
	/*
	 * Validate a single column map assignment and record its error and warning messages.
	 */
	private boolean validateColumnMapAssignment(ColumnMapAssignmentDataItem assignmentDataItem) {
		
		// Messages are cleared first, and the method stops at the first problem it records,
		// returning false. With source text present, procedure rows get the procedure check, and
		// rows in an error or license state get a mapping error unless a lookup policy fills them.
		// With no source, a key column is an error, and a required column gets a warning when its
		// default is null, or empty with no lookup filling it: a default of "0" passes, while ""
		// with no lookup warns.
		if (assignmentDataItem == null) {
			return false;
		}
		assignmentDataItem.clearErrorMessages();
		assignmentDataItem.clearWarningMessages();
		ColumnMapAssignmentData assignmentData = assignmentDataItem.getColumnMapAssignmentData();
		if (assignmentData != null) {
			updateLookupStatusForAssignment(assignmentDataItem);
			String sourceAttributeName = assignmentData.getSourceAttributeName();
			String targetAttributeName = assignmentData.getTargetAttributeName();
			// The NOT_SPECIFIED placeholder written by the clear actions counts as no source.
			if (sourceAttributeName != null && ! sourceAttributeName.isEmpty() && ! sourceAttributeName.equals("NOT_SPECIFIED")) { //$NON-NLS-1$
				// If it is a named procedure, verify that the procedure exists.
				if (assignmentData.getStatus() == ColumnMapAssignmentStatusType.ProcedureApplied) {
					return validateNamedProcedure(sourceAttributeName, assignmentData, assignmentDataItem);
				} else if (assignmentData.getStatus() == ColumnMapAssignmentStatusType.Error ||
						assignmentData.getStatus() == ColumnMapAssignmentStatusType.DPLicenseInvalid ||
						assignmentData.getStatus() == ColumnMapAssignmentStatusType.TrialExpired) {
					if (assignmentDataItem.getLookupPolicyDataItemMap().isEmpty()) {
						String message = MessageFormat.format(Messages.ColumnMapEditor_MappingNotValidError, new String[] { targetAttributeName, sourceAttributeName });
						assignmentDataItem.addErrorMessage(message);
						return false;
					}
				}
			} else if (targetAttributeName != null && ! targetAttributeName.isEmpty()){
				if (hasPrimaryKey(targetAttributeName)) {
					String message = MessageFormat.format(Messages.ColumnMapEditor_RequiredPrimaryKeyColumnError, new String[] { targetAttributeName });
					assignmentDataItem.addErrorMessage(message);
					return false;
				} 
				Attribute attribute = getTargetAttribute(targetAttributeName);
				if (attribute != null && attribute.isRequired()) {
					String defaultValue = attribute.getDefaultValue();
					if (defaultValue == null || (defaultValue.isEmpty() && assignmentDataItem.getLookupPolicyDataItemMap().isEmpty())) {
						String message = MessageFormat.format(Messages.ColumnMapEditor_RequiredColumnWarning, new String[] { targetAttributeName });
						assignmentDataItem.addWarningMessage(message);
						return false;
					}
				}
			} 
		}
		return true;
	}
	
	/*
	 * Verify if the named procedure in the source text of the column map assignment item exists and is valid.
	 */
	private boolean validateNamedProcedure(String sourceAttributeName, ColumnMapAssignmentData assignmentData, ColumnMapAssignmentDataItem assignmentDataItem) {

		// Only source text that parses as a named procedure is checked; any other text passes.
		ColumnMapProcedureUtility procedureUtility = new ColumnMapProcedureUtility();
		procedureUtility.parseSourceText(sourceAttributeName);

		if (procedureUtility.isNamedProcedure()) {
			
			String targetAttributeName = assignmentData.getTargetAttributeName();

			String procedureName = procedureUtility.getProcedureName(); 
			try {
				// A missing procedure is an error naming both the procedure and the target column.
				AbstractEntity procedureEntity = entityService.getColumnMapProcedure(procedureName);
				if (procedureEntity == null) {
					String message = MessageFormat.format(Messages.ColumnMapEditor_ProcedureNotFound, new Object[] { procedureName, targetAttributeName });
					assignmentDataItem.addErrorMessage(message);
					return false;
				}
				
				// For directory content entities, an incomplete object is an error, and one that
				// needs transforming is upgraded in place, failing only when the upgrade reports
				// ERROR severity; any other state passes.
				if (procedureEntity instanceof AbstractDesignDirectoryContentEntity) {
					AbstractDesignDirectoryContentEntity policy = (AbstractDesignDirectoryContentEntity)procedureEntity;
					if (policy.getObjectState().equals(ObjectState.INCOMPLETE_OBJECT.getLiteral())) {
						String message = MessageFormat.format(Messages.ColumnMapEditor_ProcedureIncompleteError, new Object[] { procedureName, targetAttributeName });
						assignmentDataItem.addErrorMessage(message);
						return false;
					} else if (policy.getObjectState().equals(ObjectState.TRANSFORM_NEEDED.getLiteral())) {
						IStatus status = ColumnMapProcedureFolderNode.upgradeProcedure(new NullProgressMonitor(), entityService, procedureName);
						if (status.getSeverity() == IStatus.ERROR) {
							String message = MessageFormat.format(Messages.ColumnMapEditor_ProcedureUpgradeError, new Object[] { procedureName, targetAttributeName });
							assignmentDataItem.addErrorMessage(message);
							return false;
						}
					}
					return true;
				} 
				
				String definition = null;
				// Any other procedure entity is read through whichever of its two stored forms it
				// has. A definition marked "--LUA" is upgraded, and one without the marker passes
				// with a warning asking the user to edit it to convert it.
				if ((Object) procedureEntity instanceof Object2) {
					definition = ((Object2) procedureEntity).getDefinition1();
				} else {
					definition = ((Object3) procedureEntity).getDefinition1();
				}
				if (definition != null && definition.contains("--LUA")) { //$NON-NLS-1$
					IStatus status = ColumnMapProcedureFolderNode.upgradeProcedure(new NullProgressMonitor(), entityService, procedureName);
					if (status.getSeverity() == IStatus.ERROR) {
						String message = MessageFormat.format(Messages.ColumnMapEditor_ProcedureUpgradeError, new Object[] { procedureName, targetAttributeName });
						assignmentDataItem.addErrorMessage(message);
						return false;
					}
					return true;
				}
				String message = MessageFormat.format(Messages.ColumnMapEditor_ProcedureClickEditToConvert, new Object[] { procedureName, targetAttributeName });
				assignmentDataItem.getWarningMessages().add(message);
				return true;
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
				assignmentDataItem.addErrorMessage(e.getMessage());
				return false;
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
				assignmentDataItem.addErrorMessage(e.getMessage());
				return false;
			}
		}
		return true;
	}
	

	/**
	 * Exact, case-sensitive comparison against primaryKeyColumns; null or empty names never match.
	 */
	private boolean hasPrimaryKey(String targetColumnName) {
		if (targetColumnName != null && ! targetColumnName.isEmpty()) {
			if (primaryKeyColumns != null && ! primaryKeyColumns.isEmpty()) {
				for (RawColumn column : primaryKeyColumns) {
					if (column.getColumnName() != null && ! column.getColumnName().isEmpty()) {
						if (targetColumnName.compareTo(column.getColumnName()) == 0) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/*
	 * Update the source section page error message.
	 */
	private void updateSourceErrorMessage() {
		// Publishes a "formPageStatus" event through the property context. Without any mapping the
		// page gets the mapping error; otherwise it gets the selected row's first error, or an OK
		// status when there is none. The row's first warning is published only when its error
		// status is OK, so a warning never replaces an error; when mappings exist but nothing is
		// selected, nothing is published.
		IStatus columnMapErrorStatus = null;   
		IStatus columnMapWarningStatus = null; 
		if (! validateForAtleastOneAssignment()) {
			columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", Messages.ColumnMapEditor_MappingError); //$NON-NLS-1$
		} else {
			ColumnMapAssignmentDataItem columnMapAssignmentDataItem = getSelectedColumnMapAssignmentItem();
			if (columnMapAssignmentDataItem != null) {
				List<String> messages = columnMapAssignmentDataItem.getErrorMessages();
				if (messages == null || messages.isEmpty()) {
					columnMapErrorStatus  = new Status(IStatus.OK, "com.ibm.nex.design.dir.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", messages.get(0)); //$NON-NLS-1$
				}
				messages = columnMapAssignmentDataItem.getWarningMessages();
				if (messages == null || messages.isEmpty()) {
					columnMapWarningStatus  = new Status(IStatus.OK, "com.ibm.nex.design.dir.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					columnMapWarningStatus = new Status(IStatus.WARNING, "com.ibm.nex.design.dir.ui", messages.get(0)); //$NON-NLS-1$
				}
			}
		}
		if (columnMapErrorStatus != null) {
			FormPageStatus pageStatus = new FormPageStatus(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap, columnMapErrorStatus);
			PropertyChangeEvent newEvent = new PropertyChangeEvent(this, "formPageStatus", null, pageStatus); //$NON-NLS-1$
			propertyContext.firePropertyChangedEvent(newEvent);
		}
		if (columnMapErrorStatus != null && columnMapErrorStatus.getSeverity() == IStatus.OK && columnMapWarningStatus != null) {
			FormPageStatus pageStatus = new FormPageStatus(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap, columnMapWarningStatus);
			PropertyChangeEvent newEvent = new PropertyChangeEvent(this, "formPageStatus", null, pageStatus); //$NON-NLS-1$
			propertyContext.firePropertyChangedEvent(newEvent);
		}
	}
	
	/*
	 * Update the page error message for the given item.
	 */
	private void updateItemErrorMessage(ColumnMapAssignmentDataItem columnMapAssignmentDataItem) {
		// Always publishes the row's first error, or OK when it has none, then refreshes the table
		// so the row's display follows.
		IStatus columnMapErrorStatus = null;   
		List<String> messages = columnMapAssignmentDataItem.getErrorMessages();
		if (messages == null || messages.isEmpty()) {
			columnMapErrorStatus  = new Status(IStatus.OK, "com.ibm.nex.design.dir.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			columnMapErrorStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", messages.get(0)); //$NON-NLS-1$
		}
		if (columnMapErrorStatus != null) {
			FormPageStatus pageStatus = new FormPageStatus(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap, columnMapErrorStatus);
			PropertyChangeEvent newEvent = new PropertyChangeEvent(this, "formPageStatus", null, pageStatus); //$NON-NLS-1$
			propertyContext.firePropertyChangedEvent(newEvent);
		}
		columnMapTableViewer.refresh();
	}
	
	/*
	 * Enable and disable the add and clear buttons depending upon the selected item.
	 */
	private void updateAddClearButtons() {
		// The expression button is enabled only for rows with no policy. The procedure button
		// reads Add for rows with no policy and Edit for Lua or named procedure policies, and it
		// is disabled for other policies; handleSelectionEvent chooses its action from this label,
		// so the text must stay in step with the row. The grandparent is laid out again because
		// the label's width changes.
		ColumnMapAssignmentDataItem columnMapAssignmentDataItem = getSelectedColumnMapAssignmentItem();
		if (columnMapAssignmentDataItem != null) {
			expressionButton.setEnabled(columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy() == null);
			if (columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy() == null) {
				procedureButton.setEnabled(true);
				procedureButton.setText(Messages.ColumnMapEditor_AddProcedureButton);
				procedureButton.getParent().getParent().layout();

			} else if (columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy().getPolicy().getId().equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") //$NON-NLS-1$
					|| columnMapAssignmentDataItem.getColumnMapAssignmentData().getPolicy().getPolicy().getId().equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) { //$NON-NLS-1$
				procedureButton.setEnabled(true);
				procedureButton.setText(Messages.ColumnMapEditor_EditProcedureButton);
				procedureButton.getParent().getParent().layout();

			} else {
				procedureButton.setEnabled(false);
				procedureButton.setText(Messages.ColumnMapEditor_AddProcedureButton);
				procedureButton.getParent().getParent().layout();
			}
			
			expandSourceColumnButton.setEnabled(true);
		} else {
			procedureButton.setEnabled(false);
			expressionButton.setEnabled(false);
			expandSourceColumnButton.setEnabled(false);
		}
	}

	private void markDirty() {
		// Does nothing until a property context is set; otherwise it records the DIRTY property
		// and tells the managed form to recheck its dirty state.
		if (propertyContext != null) {
			propertyContext.addBooleanProperty("DIRTY", true); //$NON-NLS-1$
			managedForm.dirtyStateChanged();
		}
	}

	/**
	 * With several rows selected only the first is returned; an empty selection gives null, since
	 * getFirstElement returns null then.
	 */
	private ColumnMapAssignmentDataItem getSelectedColumnMapAssignmentItem() {
		ISelection selection = columnMapTableViewer.getSelection();
		if (selection != null) {
			return (ColumnMapAssignmentDataItem) ((IStructuredSelection) columnMapTableViewer.getSelection()).getFirstElement();
		}
		return null;
	}

	/*
	 * Handle when a selection is made in the source drop-down.
	 */
	private void setSourceAttributeValue(Object value, ColumnMapAssignmentDataItem dataItem) {
		// Used by typed, pasted, expanded-dialog and propagation edits: there is no existing
		// binding, so the row is reselected and a privacy policy may be built from the new text.
		setSourceAttributeValue(value, dataItem, null, true);
	}

	/*
	 * Handle when a selection is made in the source drop-down.
	 */
	private void setSourceAttributeValue(Object value, ColumnMapAssignmentDataItem dataItem, PolicyBinding policyBinding, boolean isPrivacyPolicy) {
		// The value is either an Attribute from the drop-down list or typed text. The license type
		// decides the status: null or an unrecognised type gives Error, "TrialExpired" and "No
		// License found" give their license statuses, and only "Valid" lets the expression utility
		// classify the text against the source and target attributes. Procedure text builds a
		// procedure policy and copies the scripts into bindings; any other text drops the old Lua
		// data but keeps the classification. The row is then updated, validated and published.
		if (value != null && dataItem != null && dataItem.getColumnMapAssignmentData() != null) {
			String sourceAttributeName = null;
			String sourceAttributeDataType = "None"; //$NON-NLS-1$
			if (value instanceof Attribute) {
				Attribute selectedAttribute = (Attribute)value;
				sourceAttributeName = selectedAttribute.getName();
				if (selectedAttribute.getDataType() == null || selectedAttribute.getDataType().isEmpty() || selectedAttribute.getDataType().equals("None")) { //$NON-NLS-1$
					sourceAttributeDataType = "None"; //$NON-NLS-1$
				} else {
					sourceAttributeDataType = DatastoreModelEntity.getAttributeDataType(selectedAttribute);
				}
			} else {
				// Typed text is trimmed and matched against the drop-down list; unknown text is
				// added to that list so it is offered next time, and a matching attribute supplies
				// its exact name and data type.
				sourceAttributeName = (String)value;
				sourceAttributeName = sourceAttributeName.trim();
				
				Object attributeObject = findSourceColumnObject(sourceAttributeName);
				if (attributeObject == null) {
					sourceAttributeList.add(sourceAttributeName);
				} else if (attributeObject instanceof Attribute){
					sourceAttributeName = ((Attribute)attributeObject).getName();
					String dataType = ((Attribute)attributeObject).getDataType();
					if (dataType != null && ! dataType.isEmpty()) {
						// sourceAttributeDataType still holds "None" here, so any non-empty
						// attribute data type other than "None" is resolved through
						// DatastoreModelEntity.
						if (sourceAttributeDataType.compareTo(dataType) != 0) {
							sourceAttributeDataType = DatastoreModelEntity.getAttributeDataType((Attribute)attributeObject);
						}
					}
				}		
			}
			ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
			String classificationId = data.getClassificationName();
			ColumnMapExpressionUtility expressionUtility = new ColumnMapExpressionUtility(entityService, qualifiedTargetTableName);
			String targetAttributeName = data.getTargetAttributeName();
			ColumnMapAssignmentStatusType newStatusType = null;

			String licenseType = expressionUtility.getLicenseType();
			if (licenseType == null) {
				newStatusType = ColumnMapAssignmentStatusType.Error;
			} else if (licenseType.equals("TrialExpired")) { //$NON-NLS-1$
				newStatusType = ColumnMapAssignmentStatusType.TrialExpired;
			} else if (licenseType.equals("No License found")) { //$NON-NLS-1$
				newStatusType = ColumnMapAssignmentStatusType.DPLicenseInvalid;
			} else if (licenseType.equals("Valid")) { //$NON-NLS-1$
				newStatusType = expressionUtility.getExpressionType(sourceAttributeName,
						sourceAttributeDataType,
						targetAttributeName, 
						data.getTargetAttributeDataType(), 
						sourceAttributes,
						targetAttributes,
						data);  
			} else {
				newStatusType = ColumnMapAssignmentStatusType.Error;
			}
			
			if (newStatusType == ColumnMapAssignmentStatusType.ProcedureApplied ) {
				createProcedurePolicy(sourceAttributeName, dataItem);
				saveLuaToPolicyBinding();
			} else {
				// clearLUAData clears the row's data, so the classification entry and name are
				// saved first and written back afterwards.
				ClassificationEntry classificationEntry = dataItem.getClassificationEntry();
				clearLUAData(dataItem);
				dataItem.setClassificationEntry(classificationEntry);
				data.setClassificationName(classificationId);
			}
			
			if (policyBinding == null) {
				// If it is auto-mapping, then the current selection is a different item in the table.  This call 
				// will set the table selection back to the current item.
				updateTableSelection();
			}
			// Comes after the policy work above because createProcedurePolicy compares the data's
			// old source text with the new one.
			dataItem.updateSourceAttributeNameAndType(sourceAttributeName, sourceAttributeDataType, newStatusType);
			
			validateColumnMapAssignment(dataItem);
			updateSourceErrorMessage();

			// A privacy policy is built unless the caller passed false or the license check
			// failed.
			if (isPrivacyPolicy && newStatusType != ColumnMapAssignmentStatusType.DPLicenseInvalid && newStatusType != ColumnMapAssignmentStatusType.TrialExpired) {
				createPrivacyPolicy(dataItem, policyBinding, classificationId);
			}
			markDirty();
			filterTables();
		}
	}
	
	/*
	 * Update the propagate policy associated with the source string.
	 */
	private void updatePropagatePolicy(ColumnMapAssignmentDataItem dataItem, Boolean usePropagation) {
		// Adds or removes the propagation marker on the current source text and sends the result
		// back through setSourceAttributeValue, so the status and policies are derived again; rows
		// without source text are left alone.
		if (dataItem != null) {
			ColumnMapAssignmentData assignmentData = dataItem.getColumnMapAssignmentData();
			if (assignmentData != null) {
				// The source text is used as it is, and a null source is skipped below.
				String sourceAttributeName = assignmentData.getSourceAttributeName();
				if (sourceAttributeName != null && ! sourceAttributeName.isEmpty()) {
					String newSourceText = ""; //$NON-NLS-1$
					if (usePropagation) {
						newSourceText = ColumnMapExpressionUtility.addPropagation(sourceAttributeName);
					} else {
						newSourceText = ColumnMapExpressionUtility.removePropagation(sourceAttributeName);
					}
					setSourceAttributeValue(newSourceText, dataItem);
				}
			}			
		}
	}
	
	/*
	 * Handle all the button events.
	 */
	private void handleSelectionEvent(SelectionEvent e) {
		// The procedure button's action depends on its current label, compared ignoring case with
		// the Add and Edit messages; the filter options dialog may change the selected columns, so
		// the clear filter button is updated afterwards.
		if (e.getSource() == expressionButton) {
			launchApplyWizard();
		} else if (e.getSource() == procedureButton) {
			if (procedureButton.getText().equalsIgnoreCase(Messages.ColumnMapEditor_EditProcedureButton)) {
				launchLuaEditor();
			} else if (procedureButton.getText().equalsIgnoreCase(Messages.ColumnMapEditor_AddProcedureButton)) {
				launchAddProcedureDialog();
			}
		} else if (e.getSource() == expandSourceColumnButton) {
			launchExpandedSourceColumnDialog();
		} else if (e.getSource() == filterOptionsButton) {
			filter.launchColumnSelectionDialog();
	    	updateClearFiltersButton();
		} else if (e.getSource() == clearFilterButton) {
			clearFilters();
			sourceColumnNameFilterText.setText(Messages.CommonMessage_FilterDefault);
		} else if (e.getSource() == clearButton) {
			clearColumnExpression(false);
			updateClearAndAutoMapButton();
		} else if (e.getSource() == clearAllButton) {
			clearColumnExpression(true);
			updateClearAndAutoMapButton();
		} else if (e.getSource() == autoMapButton) {
			automapItems(false);
			updateClearAndAutoMapButton();
		} else if (e.getSource() == autoMapAllButton) {
			automapItems(true);
			updateClearAndAutoMapButton();
		}
	}

	/**
	 * Uses the same rules as the context menu, so the buttons and the menu items agree.
	 */
	private void updateClearAndAutoMapButton() {
		clearButton.setEnabled(shouldEnableClearExpressionAction());
		clearAllButton.setEnabled(shouldEnableClearAllExpressionsAction());
		autoMapButton.setEnabled(shouldEnableAutomapAction());
		autoMapAllButton.setEnabled(shouldEnableAutomapAllAction());
	}

	/*
	 * Copy the column expression to the clipboard.
	 */
	private void copyColumnExpression() {
		// Copies the selected row's raw source text as plain text; the clipboard obtained from the
		// helper is disposed after use.
		ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
		if (item != null) {
			ColumnMapAssignmentData data = item.getColumnMapAssignmentData();
			if (data != null) {
				String sourceText = data.getSourceAttributeName();
				Object[] transferData = new Object[] { sourceText };
				Clipboard clipBoard = CopyPasteActionHelper.getClipboard();
				clipBoard.setContents(transferData, new Transfer[] { TextTransfer.getInstance() });
				clipBoard.dispose();
			}
		}
	}

	/*
	 * Paste the column expression string from the clipboard into the selected source item.
	 */
	private void pasteColumnExpression() {
		// Pasted text takes the same path as typed text, so it is trimmed, classified and
		// validated; null clipboard text or an empty selection does nothing.
		String pasteText = (String)CopyPasteActionHelper.getClipboard().getContents(TextTransfer.getInstance());
		if (pasteText != null) {
			ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
			if (item != null) {
				setSourceAttributeValue(pasteText, item);
				
			}
		}
	}


	/**
	 * Clear the column expression for the selected column. This could be a policy binding, procedure, or a column assignment.
	 * All the properties will be reset.
	 */
	private void clearColumnExpression(boolean clearAll) {
		// Clear all asks once, then resets every row to NOT_SPECIFIED without the per-row policy
		// prompt, clearing each row's lookup map, and selects the first row. A single clear goes
		// through the per-row method, which may ask for confirmation, and then reselects the row.
		if (clearAll) {
			if (! MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.ColumnMapEditor_ClearColumnExpressionTitle, Messages.ColumnMapEditor_ClearAllColumnExpressionMessage)) {
				return;
			} else {
				for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
					clearLUAData(columnMapAssignmentDataItem);
					
					columnMapAssignmentDataItem.updateSourceAttributeNameAndType("NOT_SPECIFIED", "None"); //$NON-NLS-1$ //$NON-NLS-2$
					
					columnMapAssignmentDataItem.clearLookupPolicyDataItemMap();
					validateColumnMapAssignment(columnMapAssignmentDataItem);
				}
				columnMapTableViewer.setSelection(new StructuredSelection(columnAssignments.get(0)));
			}
		} else {
			ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
			if (selectedItem != null) {
				clearColumnExpression(selectedItem, false);

				columnMapTableViewer.setSelection(new StructuredSelection(selectedItem));
			}
		}
		markDirty();
		filterTables();
		columnMapTableViewer.refresh();
	}

	/**
	 * Clear the classification for the selected column.
	 */
	private void clearColumnClassification(boolean clearAll) {
		// Only the stored classification name is cleared; the cell shows blank afterwards because
		// getValue resolves the label from that name.
		if (clearAll) {
			if (! MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.ColumnMapEditor_ClearColumnClassificationTitle, Messages.ColumnMapEditor_ClearAllColumnClassificationMessage)) {
				return;
			} else {
				for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
					columnMapAssignmentDataItem.getColumnMapAssignmentData().setClassificationName(null);
				}
				columnMapTableViewer.setSelection(new StructuredSelection(columnAssignments.get(0)));
			}
		} else {
			ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
			if (selectedItem != null) {
				selectedItem.getColumnMapAssignmentData().setClassificationName(null);

				columnMapTableViewer.setSelection(new StructuredSelection(selectedItem));
			}
		}
		markDirty();
		filterTables();
		columnMapTableViewer.refresh();
	}


	/*
	 * Clear the column expression of the given item and refresh the table.
	 */
	private void clearColumnExpression(ColumnMapAssignmentDataItem dataItem) {
		clearColumnExpression(dataItem, true);
	}
	
	
	/*
	 * Clear the column expression of the given item, optionally refreshing and filtering the table.
	 */
	private void clearColumnExpression(ColumnMapAssignmentDataItem dataItem, boolean refreshAndFilter) {
		// Confirmation is asked only when a policy binding exists, and cancelling leaves the row
		// unchanged. Clearing a lookup policy first removes this column from the other rows'
		// lookup maps, so the columns it filled are checked as unmapped again.
		ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
		PolicyBinding policyBinding = data.getPolicy();
		if (policyBinding != null) {
			String message = MessageFormat.format(Messages.ColumnMapEditor_ClearColumnExpressionMessage, new String[] {dataItem.getPolicyName(), data.getTargetAttributeName()});
			if (! MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.ColumnMapEditor_ClearColumnExpressionTitle, message)) {
				return;
			}
		}
		if (policyBinding != null && isLookupPolicy(policyBinding)) {
			clearReferencedLookupPolicyDataItemMaps(dataItem);
		}
		clearLUAData(dataItem);
		
		dataItem.updateSourceAttributeNameAndType("NOT_SPECIFIED", "None"); //$NON-NLS-1$ //$NON-NLS-2$
		
		validateColumnMapAssignment(dataItem);
		markDirty();
		// Callers that refresh the table themselves pass false to avoid a second filter and
		// refresh.
		if (refreshAndFilter) {
			filterTables();
			columnMapTableViewer.refresh();
		}
	}
	
	/*
	 * When a lookup policy is cleared, update all the assignments that were referenced by this policy.
	 */
	private void clearReferencedLookupPolicyDataItemMaps(ColumnMapAssignmentDataItem clearedItem) {

		// Lookup maps are keyed by the lookup row's target name, and only rows that actually lost
		// an entry have their status recomputed.
		String clearedItemName = clearedItem.getColumnMapAssignmentData().getTargetAttributeName();
		String  removed;
		for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
			removed = columnMapAssignmentDataItem.getLookupPolicyDataItemMap().remove(clearedItemName);
			if (removed != null && ! removed.isEmpty()) {
				columnMapAssignmentDataItem.updateStatus();
			}
		}		
	}

	/**
	 * Clear the item's data and delete its local LUA file.
	 */
	private void clearLUAData(ColumnMapAssignmentDataItem dataItem) {
		// Clears the row's data, then forgets the column's Lua file mapping and asks
		// ProjectUtility to clear that file.
		if (dataItem != null) {
			dataItem.clearData();
			
			ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
			if (data != null) {
				String targetAttributeName = data.getTargetAttributeName();
				if (targetAttributeName != null && ! targetAttributeName.isEmpty()) {
					String fileName = targetAttributeNameLUAMap.get(targetAttributeName);
					targetAttributeNameLUAMap.remove(data.getTargetAttributeName());
					if (fileName != null) {
						try {
							ProjectUtility.clearLuaFile(fileName);
						} catch (CoreException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			}
		}
	}

	
	/**
	 * Reset the source text and update all the related condition base on the target column name.
	 */
	private void resetSourceColumnAsTarget(ColumnMapAssignmentDataItem selectedItem, boolean forceClear) {
		// Auto-maps a row to the source column with the same name as its target. A row that is
		// itself a lookup first drops its own lookup map. Unless forced, a row filled by lookup
		// policies is refused with an error naming the one lookup column and its type, or a
		// general message for several. Otherwise the Lua data is cleared and the same-named source
		// attribute is used when its data type equals the target's or DatastoreModelEntity accepts
		// the pair: DECIMAL to DECIMAL maps at once, while a pair that is not accepted leaves the
		// row cleared.
		ColumnMapAssignmentData assignmentData = selectedItem.getColumnMapAssignmentData();

		PolicyBinding policyBinding = assignmentData.getPolicy();
		if (policyBinding != null && isLookupPolicy(policyBinding)) {
			selectedItem.clearLookupPolicyDataItemMap();
		}
		if (! forceClear && ! selectedItem.getLookupPolicyDataItemMap().isEmpty()) {

			String message = null;
			String selectedColumn = assignmentData.getTargetAttributeName();
			if (selectedItem.getLookupPolicyDataItemMap().size() == 1) {
				Map.Entry<String, String> lookupPolicyEntry = selectedItem.getLookupPolicyDataItemMap().entrySet().iterator().next();
				String lookupPolicyColumn = lookupPolicyEntry.getKey();
				String lookupPolicyType = lookupPolicyEntry.getValue();
				message = MessageFormat.format(com.ibm.nex.design.dir.model.Messages.ColumnMapAssignment_lookupDestColumnPreventAutomap, new Object[] {selectedColumn, lookupPolicyType, lookupPolicyColumn});
			} else {
				message = MessageFormat.format(com.ibm.nex.design.dir.model.Messages.ColumnMapAssignment_lookupMultiDestColumnPreventAutomap, new Object[] {selectedColumn});
			}

			MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.CommonMessage_ErrorTitle, message);
			return;
		}
		if (assignmentData != null) {
			clearLUAData(selectedItem);

			String sourceAttributeName = assignmentData.getTargetAttributeName();
			Object attributeObject = findSourceColumnObject(sourceAttributeName);

 			// Only use an attribute as the source, not a named procedure.
			Attribute sourceAttribute = (attributeObject instanceof Attribute) ? (Attribute)attributeObject: null;
			String sourceAttributeDataType = "None"; //$NON-NLS-1$
			if (sourceAttribute != null) {
				Attribute targetAttribute = getTargetAttribute(assignmentData.getTargetAttributeName());
				if (targetAttribute != null) {

					boolean matched = false;
					String targetAttributeDataType = targetAttribute.getDataType();
					if (targetAttributeDataType.equals(sourceAttribute.getDataType())) {
						matched = true;
					} else if (DatastoreModelEntity.isAttributeMapping(sourceAttribute, targetAttribute,
							assignmentData.getSourceIsUtf8OrMultibyte(), assignmentData.getTargetIsUtf8OrMultibyte())) {

						matched = true;
					}
					if (matched) {
						sourceAttributeDataType = DatastoreModelEntity.getAttributeDataType(sourceAttribute);
						selectedItem.updateSourceAttributeNameAndType(sourceAttributeName, sourceAttributeDataType);
						
						validateColumnMapAssignment(selectedItem);
					}
				}
			}
		}
	}

	/*
	 * Create a procedure policy and add it to the selected item. If the source text contains a named procedure reference, then add a named procedure policy. 
	 * If it is a local procedure, then create a LUA procedure policy.
	 */
	private void createProcedurePolicy(String sourceAttributeName, ColumnMapAssignmentDataItem dataItem) {
		// Propagation is stripped from the text and kept as a boolean property on the binding. A
		// new procedure binding is created, and the old Lua data cleared, only when the row has no
		// binding or the text names a different procedure than its current source; in either case
		// the parameters are then refreshed from the text.
		if (sourceAttributeName == null || sourceAttributeName.isEmpty() || dataItem == null) {
			return;
		}
		ColumnMapAssignmentData assignmentData = dataItem.getColumnMapAssignmentData();
		if (assignmentData == null) {
			return;
		}
		PolicyBinding policyBinding = assignmentData.getPolicy();

		String oldSourceText = assignmentData.getSourceAttributeName();

		ColumnMapProcedureUtility procedureUtility = new ColumnMapProcedureUtility();
		boolean propFlag = ColumnMapExpressionUtility.isPropagation(sourceAttributeName);
		sourceAttributeName = ColumnMapExpressionUtility.removePropagation(sourceAttributeName);

		if (policyBinding == null || ! procedureUtility.isSameProcedure(oldSourceText, sourceAttributeName)) {

			clearLUAData(dataItem);

			// If auto-mapping, the selection will select the current item in the top table.  This call will force the 
			// selection back to the automapped column.
			updateTableSelection();
			policyBinding = procedureUtility.createProcedurePolicyBinding(sourceAttributeName);
			assignmentData.setPolicy(policyBinding);
		}
		
		try {
			if (policyBinding != null) {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.luaProcedurePropagatesButton", propFlag); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		
		procedureUtility.parseSourceText(sourceAttributeName);
		procedureUtility.updateParameters(policyBinding);
	}

	/*
	 * Launch the Add Procedure dialog and, depending on the user's choice, create a local LUA procedure
	 * or bind a new or existing named procedure.
	 */
	private void launchAddProcedureDialog() {
		// The three-part source name alias.schema.table is queried with the arguments in the order
		// table, alias, schema, so "DS.SCH.TAB" queries ("TAB", "DS", "SCH"); any other shape or a
		// failed lookup leaves the id empty. The dialog's result then picks a local Lua procedure,
		// a newly created named procedure or an existing named one.
		String entityPath = inputModel.getSourceTableName();
		String sourceTableId = ""; //$NON-NLS-1$
		if (entityPath != null && ! entityPath.isEmpty()) {
			String[] names = entityPath.split("\\."); //$NON-NLS-1$
			if (names.length == 3) {
				OptimEntity entity = null;

				try {
					entity = entityService.queryEntity(OptimEntity.class, "getByNameForSchema", new Object[] {names[2], names[0], names[1]}); //$NON-NLS-1$
				} catch (SQLException e1) {
		    		DesignDirectoryUI.getDefault().logException(e1);
				}
				if (entity != null) {
		        	sourceTableId = entity.getId();
		        }
			}
		}

		
		AddProcedureDialog dialog = new AddProcedureDialog(Display.getCurrent().getActiveShell(), sourceTableId);
		dialog.setEntityService(entityService);
		dialog.create();

		if (dialog.open() == Window.OK) {
			PropertyContext dialogContext = dialog.getPropertyContext();
			String procedureTypeProperty = dialogContext.getStringProperty("ProcedureType"); //$NON-NLS-1$
			if (procedureTypeProperty != null) {
				if (procedureTypeProperty.equalsIgnoreCase("CreateLocal")) { //$NON-NLS-1$
					launchLuaEditor();
				} else if (procedureTypeProperty.equalsIgnoreCase("CreateNamed")) { //$NON-NLS-1$
					String policyId = dialog.getPropertyContext().getStringProperty("policyId"); //$NON-NLS-1$
					String name = dialog.getPropertyContext().getStringProperty("ProcedureName"); //$NON-NLS-1$
					launchLuaEditor(name, policyId, true);
				} else if (procedureTypeProperty.equalsIgnoreCase("SelectNamed")) { //$NON-NLS-1$
					String policyId = dialog.getPropertyContext().getStringProperty("policyId"); //$NON-NLS-1$
					String name = dialog.getPropertyContext().getStringProperty("ProcedureName"); //$NON-NLS-1$
					launchLuaEditor(name, policyId, false);
				}
			}
		}
	}
	
	
	/**
	 * Used for named procedures, where luaFileName holds the procedure name. The interpreter is
	 * required only when openFlag is set. A row that already has a binding is left unchanged;
	 * otherwise it gets a named call binding, its source becomes PROC followed by the name, a
	 * binding node is built for the details page, and the row is recorded as having a policy and
	 * selected again.
	 */
	private void launchLuaEditor(String luaFileName, String policyId, boolean openFlag) {

		// Check if the LUA interpreter has been installed.
		LUAPreferenceHelper preferenceHelper = new LUAPreferenceHelper();
		if (! preferenceHelper.isInterpreterAvailable() && openFlag) {
			
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {

					MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceTitle, Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceMessage);
				}
			});
			return;
		}
		ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
		if (selectedItem == null || selectedItem.getColumnMapAssignmentData() == null) {
			return;
		}

		boolean newLuaBinding = false;
		PolicyBinding policyBinding = selectedItem.getColumnMapAssignmentData().getPolicy();
		String procName = luaFileName;
		
		if (policyBinding == null) {
			
			policyBinding = createNamedCMProcCallPolicyBinding(luaFileName);

			newLuaBinding = true;

			selectedItem.getColumnMapAssignmentData().setPolicy(policyBinding);
			// The procedure name is also stored on the column assignment, which doSave copies into
			// the model.
			selectedItem.getColumnMapAssignmentData().getColumnAssignment().setColumnMapProcedureName(procName);

			procName = PROC_ATTRIBUTE_NAME + " " + procName; //$NON-NLS-1$
			sourceAttributeList.add(procName);
			selectedItem.updateSourceAttributeNameAndType(procName, "None"); //$NON-NLS-1$
			validateColumnMapAssignment(selectedItem);
			
			markDirty();
		}
		
		if (newLuaBinding) {
			PolicyBindingNode policyBindingNode =  createPolicyBindingNode(policyBinding, propertyContext);
			selectedItem.setPolicyBindingNode(policyBindingNode);
			targetColumnToPolicyMap.put(selectedItem.getColumnMapAssignmentData().getTargetAttributeName(), policyBinding);

			selectedItem.getColumnMapAssignmentData().setPolicy(policyBinding);
			columnMapTableViewer.setSelection(new StructuredSelection(selectedItem));
			columnMapTableViewer.refresh();
			filterTables();
		}

	}
	
	/*
	 * Launch the LUA editor dialog. The LUA file is created and then the LUA editor will be opened with the relevant file.
	 */
	private void launchLuaEditor() {

		// Check if the LUA interpreter has been installed.
		LUAPreferenceHelper preferenceHelper = new LUAPreferenceHelper();
		// The interpreter must be available. For a named procedure binding the named procedure is
		// opened and the method returns. Otherwise the column is mapped to its Lua file name and
		// the script file is written from the binding and opened. A row without a binding gets a
		// new local Lua binding whose expression is a single space; only after the file opens is
		// that binding stored, the source set to "PROC LOCAL" and the scripts copied into the
		// bindings.
		if (! preferenceHelper.isInterpreterAvailable()) {
			
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {

					MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceTitle, Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceMessage);
				}
			});
			return;
		}
		ColumnMapAssignmentDataItem selectedItem = getSelectedColumnMapAssignmentItem();
		if (selectedItem == null || selectedItem.getColumnMapAssignmentData() == null) {
			return;
		}
		String luaFileName = LUAScriptHelper.getLuaFileName(propertyContext, selectedItem);
		String targetAttributeName = selectedItem.getColumnMapAssignmentData().getTargetAttributeName();
		PolicyBinding policyBinding = selectedItem.getColumnMapAssignmentData().getPolicy();
		IFile luaFile = null;
		boolean newLuaBinding = false;
		if (policyBinding == null) {
			policyBinding = createMinimalColumnMapProcedurePolicyBinding();
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.cmExpressionText", " "); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
			newLuaBinding = true;
		} else {
			if (policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy")) { //$NON-NLS-1$
				ColumnMapProcedureFolderNode.openNamedColumnMapProcedure(luaFileName);
				return;
			}
		}
		
		// Registered before the file is written, so createExistingLuaScript and the dirty and
		// resource listeners recognise the file as part of this column map.
		targetAttributeNameLUAMap.put(targetAttributeName, luaFileName);

		if (policyBinding != null) {
			luaFile = createExistingLuaScript(policyBinding, luaFileName);
		}
		if (luaFile != null && luaFile.exists()) {

			try {
				openEditor(luaFile);
				if (newLuaBinding) {
					selectedItem.getColumnMapAssignmentData().setPolicy(policyBinding);
					String procName = PROC_ATTRIBUTE_NAME + " " + LOCAL_PROC_NAME; //$NON-NLS-1$
					sourceAttributeList.add(procName);
					selectedItem.updateSourceAttributeNameAndType(procName, "None"); //$NON-NLS-1$
					validateColumnMapAssignment(selectedItem);
					
					saveLuaToPolicyBinding();

					columnMapTableViewer.setSelection(new StructuredSelection(selectedItem));
					columnMapTableViewer.refresh();

					markDirty();
					filterTables();
				}
			} catch (PartInitException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
	}

	/*
	 * Create the LUA script file for the given policy binding and, unless it is already open in an editor,
	 * write the procedure script into it.
	 */
	private IFile createExistingLuaScript(PolicyBinding policyBinding, String luaFileName) {

		// Requires a file name. The content comes from the existing file when it exists, is mapped
		// to a column and the binding names no procedure, so edits not yet copied back survive.
		// Otherwise it comes from the global or entity policy named by the binding's "type"
		// annotation, or from the binding's own expression text when there is no annotation. The
		// file is rewritten only when no editor has it open, and empty content is written as a
		// single space.
		if (luaFileName == null) {
			throw new IllegalArgumentException("'luaFileName' can not be null."); //$NON-NLS-1$
		}

		PrintWriter out = null;
		IFile iFile = null;

		try {
			ProjectUtility.createLUAProject("LUAProject", new NullProgressMonitor()); //$NON-NLS-1$

			String luaScriptContent = null;
			
			String procName = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmProcedureName"); //$NON-NLS-1$

			if (ProjectUtility.doesLuaFileExist(luaFileName) && targetAttributeNameLUAMap.containsValue(luaFileName) && procName == null) {
				luaScriptContent = LUAScriptHelper.readLUAScript(luaFileName);
			} else  {
				
				String type = AnnotationHelper.getAnnotation(policyBinding, "type"); //$NON-NLS-1$
				if (type != null && !type.isEmpty())  {
					
					if (type.equalsIgnoreCase("global")) { //$NON-NLS-1$
						try {
							GlobalPolicy globalPolicy = entityService.queryDirectoryEntityWithContent(GlobalPolicy.class, "getByPolicyIdAndName", new Object[] {"com.ibm.nex.core.models.oim.globalLuaProcedurePolicy", policyBinding.getName()}); //$NON-NLS-1$ //$NON-NLS-2$
							PolicyBinding globalPolicyBinding = globalPolicy.getDirectoryContent().getContent();
							luaScriptContent = PolicyModelHelper.getPropertyValue(globalPolicyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}

					} else if (type.equalsIgnoreCase("entity"))  { //$NON-NLS-1$
						try {
							EntityPolicy entityPolicy = entityService.queryDirectoryEntityWithContent(EntityPolicy.class, "getByName", new Object[] {policyBinding.getName()}); //$NON-NLS-1$
							PolicyBinding entityPolicyBinding = entityPolicy.getDirectoryContent().getContent();
							luaScriptContent = PolicyModelHelper.getPropertyValue(entityPolicyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				} else {
					luaScriptContent = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmExpressionText"); //$NON-NLS-1$
				}
			}
			
			iFile = ProjectUtility.createLuaScriptFile(luaFileName, new NullProgressMonitor());
			FileEditorInput fileEditorInput = new FileEditorInput(iFile);
			IEditorPart luaEditor = EditorUtil.findOpenEditor(fileEditorInput, "org.keplerproject.ldt.ui.editors.LuaEditor"); //$NON-NLS-1$
			if (luaEditor == null) {
				if (luaScriptContent == null || luaScriptContent.isEmpty()) {
					luaScriptContent = " "; //$NON-NLS-1$
				}
				// Writes UTF-8 straight to the file's location on disk through a PrintWriter,
				// which the finally block closes.
				out = new PrintWriter(iFile.getLocation().toOSString(), "UTF-8"); //$NON-NLS-1$
				out.write(luaScriptContent);
			}
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (FileNotFoundException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} finally {
			if (out != null)
				out.close();
		}
		return iFile;
	}
	
	
	/**
	 * Creates a local Lua procedure binding named "LUAScript"; returns null, after logging, when
	 * the default binding cannot be created.
	 */
	private PolicyBinding createMinimalColumnMapProcedurePolicyBinding() {
		PolicyBinding policyBinding = null;
		try {
			policyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.luaProcedurePolicy"); //$NON-NLS-1$
			policyBinding.setName("LUAScript"); //$NON-NLS-1$
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return policyBinding;
	}
	
	
	/**
	 * Stores the procedure name in the binding's procedure name property; returns null, after
	 * logging, if either step fails.
	 */
	private PolicyBinding createNamedCMProcCallPolicyBinding(String procedureName) {
		try {
			PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.namedCMProcCallPolicy"); //$NON-NLS-1$
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.oim.cmProcedureName", procedureName); //$NON-NLS-1$
			return policyBinding;
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * Null when nothing is selected or the selected row has no data.
	 */
	private String getSelectedSourceAttributeName() {
		String sourceAttributeName = null;
		if (getSelectedColumnMapAssignmentItem() != null) {
			ColumnMapAssignmentData assignmentData = getSelectedColumnMapAssignmentItem().getColumnMapAssignmentData();
			if (assignmentData != null) {
				sourceAttributeName = assignmentData.getSourceAttributeName();
			}
		}
		return sourceAttributeName;
	}

	private String getSelectedTargetAttributeName() {
		String targetAttributeName = null;
		if (getSelectedColumnMapAssignmentItem() != null) {
			ColumnMapAssignmentData assignmentData = getSelectedColumnMapAssignmentItem().getColumnMapAssignmentData();
			if (assignmentData != null) {
				targetAttributeName = assignmentData.getTargetAttributeName();
			}
		}
		return targetAttributeName;
	}

	/**
	 * Needs source text on the selected row and shows an error otherwise. The row's existing
	 * classification seeds the wizard as both the current and the original id. After OK, the
	 * wizard's classification replaces the old one only when it returned one.
	 */
	private void launchApplyWizard() {
		String selectedAttributeName = getSelectedSourceAttributeName();

		if (selectedAttributeName == null || selectedAttributeName.isEmpty()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ColumnMapEditor_SourceAttributeNameSelectionMissingTitle, Messages.ColumnMapEditor_SourceAttributeNameSelectionMissingMessage);
			return;
		}

		ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
		ColumnMapEntryAssignment columnMapAssignment = item.getColumnMapAssignmentData().getColumnAssignment();
		ApplyPrivacyPolicyWizard bindWizard = new ApplyPrivacyPolicyWizard(qualifiedSourceTableName, leftEntity, selectedAttributeName, columnMapAssignment);
		bindWizard.setPrivacyPolicyTreeContentProvider(policyTreeContentProvider);

		ClassificationEntry entry = item.getClassificationEntry();
		String classificationId = null;
		if (entry != null) {
			classificationId = entry.getClassificationId();
			if (classificationId != null && ! classificationId.isEmpty()) {
				bindWizard.getPolicyBindWizardContext().setClassificationId(classificationId);
				bindWizard.getPolicyBindWizardContext().setOriginalClassificationId(classificationId);
			}
		}

		WizardDialog dialog = new ApplyWizardDialog(Display.getCurrent().getActiveShell(), bindWizard);
		dialog.create();
		if (dialog.open() == Window.OK) {

			PolicyBinding policyBinding = bindWizard.getPolicyBindWizardContext().getAppliedPolicyBinding();

			String newClassificationId = bindWizard.getPolicyBindWizardContext().getClassificationId();
			if (newClassificationId != null) {
				classificationId = newClassificationId;
			}
			acceptPolicyAndRefresh(item, policyBinding, classificationId);
		}
	}
	
	/**
	 * Nothing is applied when the column assignment has no left-hand source text. Otherwise the
	 * token type of that text decides whether the edit hint dialog may appear, and the text is
	 * added to the drop-down list.
	 */
	public void acceptPolicyAndRefresh(ColumnMapAssignmentDataItem item, PolicyBinding policyBinding, String classificationId)   {
		ColumnMapAssignmentData assignmentData = item.getColumnMapAssignmentData();
		
        ColumnMapExpressionUtility expressionUtility = new ColumnMapExpressionUtility();
		String sourceString = assignmentData.getColumnAssignment().getLeft();
		if (sourceString != null && ! sourceString.isEmpty()) {
			int tokenType = expressionUtility.getExpressionTokenType(sourceString);
			boolean canEdit = expressionUtility.canEdit(tokenType);
			applyPolicyBinding(item, policyBinding, classificationId, true, canEdit);
			sourceAttributeList.add(sourceString);
			columnMapTableViewer.refresh();
			markDirty();
			filterTables();
		}
	}
	
	
	/**
	 * Needs the selected row's target name. The wizard starts from the row's current
	 * classification name, and on OK the chosen id is stored and resolved to an entry.
	 */
	private boolean launchClassificationSelection() {
		String selectedAttributeName = getSelectedTargetAttributeName();

		if (selectedAttributeName == null || selectedAttributeName.isEmpty()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ColumnMapEditor_SourceAttributeNameSelectionMissingTitle, Messages.ColumnMapEditor_SourceAttributeNameSelectionMissingMessage);
			return false;
		}

		String classificationId = null;
		ColumnMapAssignmentDataItem assignmentDataItem = getSelectedColumnMapAssignmentItem();
		if (assignmentDataItem != null) {
			ColumnMapAssignmentData assignmentData = assignmentDataItem.getColumnMapAssignmentData();
			if (assignmentData != null) {
				classificationId = assignmentData.getClassificationName();
			}
		}
		SelectClassificationWizard bindWizard = new SelectClassificationWizard(qualifiedTargetTableName, leftEntity, selectedAttributeName, classificationId);
		bindWizard.setPrivacyPolicyTreeContentProvider(classificationTreeContentProvider);

		WizardDialog dialog = new ApplyWizardDialog(Display.getDefault().getActiveShell(), bindWizard);
		dialog.create();
		if (dialog.open() == Window.OK) {
			classificationId = bindWizard.getPolicyBindWizardContext().getClassificationId();

			ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
			applyClassification(item, classificationId);
			columnMapTableViewer.refresh();
			markDirty();
			filterTables();
			return true;
		}
		return false;
	}	

	
	/**
	 * The name is always stored, but the entry replaces the previous one only when the id
	 * resolves.
	 */
	private void applyClassification(ColumnMapAssignmentDataItem item, String classificationId) {
		item.getColumnMapAssignmentData().setClassificationName(classificationId);
		ClassificationEntry classificationEntry = policyTreeContentProvider.getClassificationEntry(classificationId);
		if (classificationEntry != null) {
			item.setClassificationEntry(classificationEntry);
		}
	}
	
	/*
	 * Launch the expand source column dialog so that the column expression can be edited. The source text will be updated 
	 * when the user clicks OK.
	 */
	private void launchExpandedSourceColumnDialog() {
		// A null source is shown as empty text, and only a changed result is applied, so pressing
		// OK without editing changes nothing.
		ColumnMapAssignmentDataItem item = getSelectedColumnMapAssignmentItem();
		if (item != null && item.getColumnMapAssignmentData() != null) {
			ExpandedSourceColumnDialog dialog = new ExpandedSourceColumnDialog(Display.getDefault().getActiveShell());
			String originalColumnExpressionString = item.getColumnMapAssignmentData().getSourceAttributeName();
			if (originalColumnExpressionString == null) {
				originalColumnExpressionString = ""; //$NON-NLS-1$
			}
			dialog.setColumnExpressionString(originalColumnExpressionString);
			if (dialog.open() == Window.OK) {
				String columnExpressionString = dialog.getColumnExpressionString();
				
				if (columnExpressionString == null) {
					columnExpressionString = ""; //$NON-NLS-1$
				} else if (! columnExpressionString.equals(originalColumnExpressionString) ) {
					setSourceAttributeValue(columnExpressionString, item);
				}
			}
		}
	}

	/*
	 * For the selected target column, create a usable policy binding which can be applied to a column assignment.
	 */
	private void createPrivacyPolicy(ColumnMapAssignmentDataItem dataItem, PolicyBinding policyBinding, String classificationId) {
		// A given binding is used as it is; otherwise the builder chosen by the factory for this
		// column assignment builds one, and there is no binding when no builder exists or the
		// build fails. Descriptions longer than 255 characters are cut, so a 300-character one
		// keeps its first 255; the row is reselected only for a binding built here.
		if (dataItem != null) {
			ColumnMapEntryAssignment columnMapAssignment = dataItem.getColumnMapAssignmentData().getColumnAssignment();
			if (columnMapAssignment == null) {
				return;
			}

			PolicyBinding expressionPolicyBinding = policyBinding;
			if (expressionPolicyBinding == null) {
				try {
					ColumnMapExpressionPolicyBuilderFactory builderFactory = OIMModelsPlugin.getDefault().getColumnMapExpressionPolicyBuilderFactory();
					AbstractColumnMapExpressionPolicyBuilder<ColumnMapEntryAssignment> builder = builderFactory.getPolicyBuilder(columnMapAssignment);
					if (builder != null) {
						expressionPolicyBinding = builder.build();
					}
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			
			if (expressionPolicyBinding != null) {
				String policyBindingDescription = expressionPolicyBinding.getDescription();
				if (policyBindingDescription != null && policyBindingDescription.length() > 255) {
					expressionPolicyBinding.setDescription(policyBindingDescription.substring(0, 255));
				}
				if (expressionPolicyBinding.getPolicy() != null) {
					applyPolicyBinding(dataItem, expressionPolicyBinding, classificationId, true, false, policyBinding == null);
				}
			}
		}
	}
	
	/*
	 * Apply the selected policy binding and classification to the target assignment item.
	 */
	private void applyPolicyBinding(ColumnMapAssignmentDataItem item, PolicyBinding policyBinding, String classificationId, boolean updateSource, boolean canEdit) {
		applyPolicyBinding(item, policyBinding, classificationId, updateSource, canEdit, true);
	}

	
	/*
	 * Apply the selected policy binding and classification to the target assignment. If the source is a lookup function, then clear the dependent lookup assignments.
	 */
	private void applyPolicyBinding(ColumnMapAssignmentDataItem item, PolicyBinding policyBinding, String classificationId, boolean updateSource, boolean canEdit, boolean updateSelection) {

		// An incoming classification is applied only when the row has none, so an existing
		// classification is not replaced here. With a binding and updateSource, the binding is
		// stored, the source text is taken from the column assignment's left side, a new binding
		// node becomes current in the context and on the row, and a missing right side defaults to
		// the target name.
		if (classificationId != null && ! classificationId.isEmpty()) {
			String oldClassificationName = item.getColumnMapAssignmentData().getClassificationName();
			if (oldClassificationName == null || oldClassificationName.isEmpty()) {
				applyClassification(item, classificationId);
			}
		}
		if (policyBinding != null && updateSource) {
			String description = policyBinding.getDescription();
			if (description != null && ! description.isEmpty()) {
				if (description.length() > 255) {
					policyBinding.setDescription(description.substring(0, 255));
				}
			}
			ColumnMapAssignmentData data = item.getColumnMapAssignmentData();
			ColumnMapEntryAssignment columnMapAssignment = data.getColumnAssignment();
			
			data.setPolicy(policyBinding);
			item.updateSourceAttributeNameAndType(columnMapAssignment.getLeft(), "None"); //$NON-NLS-1$
			validateColumnMapAssignment(item);

			// Force the new policy binding with the selected source.
			PolicyBindingNode policyBindingNode = createPolicyBindingNode(policyBinding, propertyContext);
			propertyContext.setCurrentBindingNode(policyBindingNode);
			item.setPolicyBindingNode(policyBindingNode);

			if (item.getColumnMapAssignmentData().getColumnAssignment().getRight() == null) {
				item.getColumnMapAssignmentData().getColumnAssignment().setRight(item.getColumnMapAssignmentData().getTargetAttributeName());
			}
			
			// The edit hint keeps appearing until the user ticks its toggle, which is stored as
			// HideEditColumnExpressionDialog in the instance preferences; a failed preference
			// flush is ignored.
			if (canEdit) {
				Preferences node = new InstanceScope().getNode("com.ibm.nex.design.dir.ui"); //$NON-NLS-1$
				if (node != null) {
					boolean checkState = node.getBoolean("HideEditColumnExpressionDialog", false); //$NON-NLS-1$
					if (! checkState) {
						IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
						MessageDialogWithToggle messageDialog = MessageDialogWithToggle.openInformation(workbenchWindow.getShell(), Messages.ColumnMapEditor_Name,  
								Messages.ColumnMapEditor_ColumnExpressionCanEdit, 
								Messages.ServiceRequiresMappedTablesDialog_CheckBox, checkState,  
								null, null);

						checkState = messageDialog.getToggleState();
						if (checkState) {
							node.putBoolean("HideEditColumnExpressionDialog", checkState); //$NON-NLS-1$
							try {
								node.flush();
							} catch (BackingStoreException e) {
							}
						}
					}
				}
			}
			if (updateSelection) {
				updateTableSelection();
			}
			// A new lookup policy clears the rows it writes to that currently hold an equal or
			// mapped source.
			if (isLookupPolicy(policyBinding)) {
				clearReferencedColumnMapAssignments(item, policyBinding);
				validateLookupPolicies(columnAssignments);
			}
		}
	}

	/*
	 * Clear all the column map assignments that depend upon the selected attribute and its policy.
	 */
	private void clearReferencedColumnMapAssignments(ColumnMapAssignmentDataItem lookupDataItem, PolicyBinding policyBinding) {
		// Rows with status NotUsed, and rows in any state other than Equal or Mapped, are kept;
		// destination names without a matching row are gathered in invalidReferences. Each cleared
		// row goes through clearColumnExpression, which may ask for confirmation and refreshes the
		// table.
		List<String> referencedColumns = getDestinationColumnList(policyBinding);
		if (referencedColumns.isEmpty()) {
			return;
		}

		List<String> invalidReferences = new ArrayList<String>(referencedColumns.size());
		for (String referencedColumn : referencedColumns) {
			ColumnMapAssignmentDataItem referencedItem = findColumnMapAssignmentDataItem(referencedColumn);
			if (referencedItem == null) {
				invalidReferences.add(referencedColumn);
			} else {
				ColumnMapAssignmentStatusType currentStatus = referencedItem.getColumnMapAssignmentData().getStatus();
				if (currentStatus == ColumnMapAssignmentStatusType.NotUsed) {
					continue;
				}
				if (currentStatus == ColumnMapAssignmentStatusType.Equal || currentStatus == ColumnMapAssignmentStatusType.Mapped) {
					clearColumnExpression(referencedItem);
				}
			}
		}
	}

	/*
	 * Automap the source columns to the same named targeted column in the table. If autoMapAll is true, then automap all the columns,
	 * otherwise only automap the selected column.
	 */
	private void automapItems(boolean mapAll) {
		// Does nothing when the source entity has no attributes. Mapping all forces every row past
		// the lookup refusal and then selects the first row; mapping one applies the refusal to
		// the selected row.
		if (sourceAttributes != null && ! sourceAttributes.isEmpty()) {
			
			if (mapAll) {
				for (ColumnMapAssignmentDataItem columnMapAssignmentDataItem : columnAssignments) {
					resetSourceColumnAsTarget(columnMapAssignmentDataItem, true);
				}
				columnMapTableViewer.setSelection(new StructuredSelection(columnAssignments.get(0)));
			} else {
				ColumnMapAssignmentDataItem selectedItem = null;
				selectedItem = getSelectedColumnMapAssignmentItem();
				if (selectedItem != null) {
					resetSourceColumnAsTarget(selectedItem, false);
				}
				columnMapTableViewer.setSelection(new StructuredSelection(selectedItem));
			}
			markDirty();
			filterTables();
			columnMapTableViewer.refresh();
		}
	}
	
	
	/**
	 * Uses the editor page provider of the first UI descriptor registered for the policy id, or
	 * the default provider when none is registered. The editor context is set before the node is
	 * built, and the binding name and policy id afterwards; a null binding or a failure gives a
	 * null node.
	 */
	public static PolicyBindingNode createPolicyBindingNode(PolicyBinding policyBinding, PolicyBindEditorContext context) {
		PolicyBindingNode node = null;
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();

		PolicyEditorPageProvider policyEditorPageProvider = null;
		try {
			if (policyBinding != null) {
				
				if (policyBinding.getPolicy() != null) {
					List<PolicyUIProviderDescriptor> policyUIDescriptors = policyUIInfo.getPolicyUIDescriptors(policyBinding.getPolicy().getId());
				
					if (policyUIDescriptors != null && ! policyUIDescriptors.isEmpty()) {
						PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors.get(0);
						policyEditorPageProvider = (PolicyEditorPageProvider) policyUIDescriptor.getEditorPageProvider();
					}	
				}
				
				if (policyEditorPageProvider == null) {
					policyEditorPageProvider = new DefaultPolicyEditorPageProvider();
				}
				if (policyEditorPageProvider != null) {
					policyEditorPageProvider.setPolicyBindEditorContext(context);
					node = policyEditorPageProvider.getPolicyBindingNode(policyBinding);
					policyEditorPageProvider.setPolicyBindingName(policyBinding.getName());
					policyEditorPageProvider.setPolicyId(policyBinding.getPolicy().getId());

				}
			}
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}

		return node;
	}
	
	
	
	/**
	 * Validate the propagate capability for each column map assignment item.
	 * 
	 * @param columnMapAssignmentItems
	 */
	private void setPropagateCapability(ColumnMap columnMap, List<ColumnMapAssignmentDataItem> columnMapAssignmentItems) {

		// Applies only when the destination is named alias.schema.table. Key columns come from the
		// datastore's raw primary key, foreign key columns from its metadata query, and further
		// key attributes from the directory's primary key entity for the destination. A row whose
		// target is a raw or directory key column can propagate and takes its flag from its source
		// text; a foreign key column can propagate but keeps its flag; the remaining rows are
		// marked unable. Nothing is set when the datastore or its metadata query is missing.
		if (columnMap != null && columnMap.getDestinationTableName() != null && columnMapAssignmentItems != null && ! columnMapAssignmentItems.isEmpty()) {
			String destinationTableName = columnMap.getDestinationTableName();
			if ( ! destinationTableName.isEmpty() ) {
				String[] parts = destinationTableName.split("\\."); //$NON-NLS-1$
				if (parts.length == 3) {
					String tableDsAlias = parts[0];
					String schemaName = parts[1];
					String tableName = parts[2];
					try {
						DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(entityService, tableDsAlias);
						if (datastoreModelEntity != null) {
							RawPrimaryKey primaryKey = datastoreModelEntity.getRawPrimaryKeys(schemaName, tableName);
							if (primaryKey != null) {
								// Replaced only when a key is found; otherwise the earlier list
								// stays in use for hasPrimaryKey and for the loop below.
								primaryKeyColumns = primaryKey.getAttributes();
							} 
							
							DatabaseMetaDataQuery dataQuery = datastoreModelEntity.getMetaDataQuery();
							if (dataQuery != null) {
								List<String> foreignKeys = new ArrayList<String>();
								KeyResultsetWrapper foreignKeyWrapper = dataQuery.customizedGetForeignKeys(schemaName, tableName);
							
								if (foreignKeyWrapper != null) {
									Map<String, List<String>> importedKeyColumnMap = foreignKeyWrapper.getKeyColumnMap();
									if (importedKeyColumnMap.size() > 0) {
										//Iterate the primary key -> foreign key map
										Set<Map.Entry<String, List<String>>> entries = importedKeyColumnMap.entrySet();
										for (Map.Entry<String, List<String>> entry : entries) {
											List<String> columnList = entry.getValue();
											if (columnList != null && ! columnList.isEmpty()) {
												foreignKeys.addAll(columnList);
											}
										}
									}
								}
								
								OptimPrimaryKey optimPrimaryKey = entityService.queryEntity(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", new Object[] {columnMap.getDestinationTableName()}); //$NON-NLS-1$

								List<AttributePageEntityNode> optimPrimaryKeyAttributes = OptimPrimaryKeyNodePropertySource.getKeyAttributes(optimPrimaryKey, entityService);

								String targetColumnName;
								boolean canPropagate;
								for (ColumnMapAssignmentDataItem dataItem : columnMapAssignmentItems) {
									ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
									if (data != null) {
										targetColumnName = data.getTargetAttributeName();
										canPropagate = false;
										if (targetColumnName != null && ! targetColumnName.isEmpty()) {
											
											// First check for primary key columns.
											for (RawColumn column : primaryKeyColumns) {
										
												if (column.getColumnName() != null && ! column.getColumnName().isEmpty()) {
													if (targetColumnName.compareTo(column.getColumnName()) == 0) {
														dataItem.setPropagate(ColumnMapExpressionUtility.isPropagation(data.getSourceAttributeName()));
														canPropagate = true;
														break;
													}
												}
											}
											// Check for foreign keys.
											if (! canPropagate && ! foreignKeys.isEmpty()) {
												for (String foreignKeyCol : foreignKeys) {
													if (foreignKeyCol != null && ! foreignKeyCol.isEmpty()) {
														if (targetColumnName.compareTo(foreignKeyCol) == 0) {
															canPropagate = true;
															break;
														}
													}
												}
											}
											
											// Check for OPTIM primary key.
											if (! canPropagate && ! optimPrimaryKeyAttributes.isEmpty()) {
												for (AttributePageEntityNode optimPrimaryKeyAttribute : optimPrimaryKeyAttributes) {
													if (targetColumnName.compareTo(optimPrimaryKeyAttribute.getName()) == 0) {
														dataItem.setPropagate(ColumnMapExpressionUtility.isPropagation(data.getSourceAttributeName()));
														canPropagate = true;
														break;
													}
												}
												
											}
										}
										dataItem.setPropagateCapability(canPropagate);
									}
								}
							}
						}
					} catch (Exception e) {
						// The propagate capability is left unset when the key lookup fails.
					} 
				}
			}
		}

	}
	
	/*
	 * Get the target attribute that matches the given name.
	 */
	private Attribute getTargetAttribute(String targetAttributeName) {
		// Exact, case-sensitive match on the target attribute name; null when no attribute
		// matches.
		if (targetAttributeName != null && ! targetAttributeName.isEmpty()) {
			if (targetAttributes != null && ! targetAttributes.isEmpty()) {
				for (Attribute attribute : targetAttributes) {
					String attributeName = attribute.getName();
					if (attributeName != null && ! attributeName.isEmpty()) {
						if (attributeName.equals(targetAttributeName)) {
							return attribute;
						}
					}
				}
			}
		}
		return null;
	}

	/*
	 * SourceColumnSelectSupport is an support class to handle the combo box for a source column.
	 * 
	 */
	public class SourceColumnSelectSupport extends EditingSupport {
		public static final String COPYRIGHT = "? Copyright Example Corp. 2012"; //$NON-NLS-1$

		private ComboBoxViewerCellEditor sourceColumnCellEditor;

		public SourceColumnSelectSupport(TableViewer viewer) {
			super(viewer);
			// Built without READ_ONLY, so the user may type expressions as well as pick a column;
			// setValue reads the typed text.
			sourceColumnCellEditor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl());
			sourceColumnCellEditor.setLabelProvider(new SourceColumnLabelProvider());
			sourceColumnCellEditor.setContenProvider(new ArrayContentProvider());
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		protected boolean canEdit(Object element) {
			return true;
		}



		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		protected CellEditor getCellEditor(Object element) {
			// Copies and sorts the drop-down list each time editing starts, so entries added since
			// the last edit appear. Sorting ignores case and surrounding double quotes, and a
			// String compared with an Attribute counts as equal.
			List<Object> sourceList = new ArrayList<Object>();
			sourceList.addAll(sourceAttributeList);
			sortItems(sourceList);
			
			sourceColumnCellEditor.setInput(sourceList);
			
			return sourceColumnCellEditor;
		}

	    private void sortItems(List<Object> items) {
	        Collections.sort(items, new Comparator<Object>() {
	          public int compare(Object data1, Object data2) {
	  			if (data1 instanceof String && data2 instanceof String){
	  				String d1 = ((String)data1).toString();
	  				String d2 = ((String)data2).toString();
	                return stripQuotes(d1).compareToIgnoreCase(stripQuotes(d2));
	              } else if (data1 instanceof Attribute && data2 instanceof Attribute){
	  				Attribute d1 = ((Attribute)data1);
	  				Attribute d2 = ((Attribute)data2);
		            return stripQuotes(d1.getName()).compareToIgnoreCase(stripQuotes(d2.getName()));
	              }
	              return 0;
	          }
	        });
	    }

		/**
		 * Removes one pair of surrounding double quotes, so a name written as "Amount" in quotes
		 * becomes Amount; text without a quote at both ends is returned unchanged.
		 */
		private String stripQuotes(String str) {
			if (str == null || str.isEmpty() || str.trim().length() <= 0) {
				return str;
			}
			if (str.startsWith("\"") && str.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
				return str.substring(1, str.length() - 1);
			} 
			return str;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		protected Object getValue(Object element) {
			// Returns the matching drop-down object, usually an Attribute, so the combo can select
			// it, or the raw text when nothing matches; a null source becomes "".
			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentData data = ((ColumnMapAssignmentDataItem) element).getColumnMapAssignmentData();
				String attributeName = data.getSourceAttributeName() == null ? "" : data.getSourceAttributeName(); //$NON-NLS-1$
				Object sourceObject = findSourceColumnObject(attributeName);
				if (sourceObject == null) {
					return attributeName;
				}
				return sourceObject;
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		protected void setValue(Object element, Object value) {

			// The combo's text is used rather than the passed value so typed expressions are
			// caught. The row is updated only when the text differs ignoring case, so "ABC" over
			// "abc" does nothing; the table is refreshed in every case.
			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentDataItem dataItem = (ColumnMapAssignmentDataItem) element;
				
				
				String text = ((CCombo) sourceColumnCellEditor.getControl()).getText();
				
				if (text == null) {
					return;
				}
				
				ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
				if (data != null) {
										
					String sourceColumnName = data.getSourceAttributeName();
					
					if (sourceColumnName == null || ! sourceColumnName.equalsIgnoreCase(text)) {
						setSourceAttributeValue(text, dataItem);
					}
				}
			}
			((TableViewer) getViewer()).refresh();
		}

		public ComboBoxViewerCellEditor getSourceColumnCellEditor() {
			return sourceColumnCellEditor;
		}
	}

	/*
	 * ClassificationColumnSelectSupport is an support class to handle the clasification combo box for a target column.
	 * 
	 */
	public class ClassificationColumnSelectSupport extends EditingSupport {
		private ComboBoxViewerCellEditor classificationColumnCellEditor;

		public ClassificationColumnSelectSupport(ColumnViewer viewer) {
			super(viewer);
			// Read-only, so only the offered entries can be chosen.
			classificationColumnCellEditor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl(), SWT.READ_ONLY);
			classificationColumnCellEditor.setContenProvider(new ArrayContentProvider());
			classificationColumnCellEditor.getViewer().addSelectionChangedListener(new ISelectionChangedListener() {
				
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					if (event.getSelection() instanceof StructuredSelection) {
						Object value = ((StructuredSelection) event.getSelection()).getFirstElement();
						// Choosing the apply entry starts the classification wizard through
						// asyncExec, which runs it only after the current event has finished.
						if (Messages.ColumnMapEditor_ApplyClassificationMenuMessage.equals(value)) {
							Display.getDefault().asyncExec(new Runnable() {
								@Override
								public void run() {
									launchClassificationSelection();
								}
							});
						}
					}
				}
			});
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		protected CellEditor getCellEditor(Object element) {
			// Offers an empty entry that removes the classification, the apply entry that opens
			// the wizard, and the current classification label, or the stored name when no entry
			// was resolved.
			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentDataItem dataItem = (ColumnMapAssignmentDataItem) element;
				ColumnMapAssignmentData data = dataItem.getColumnMapAssignmentData();
				if (data != null) {

					List<Object> classificationList = new ArrayList<Object>();
					String text = ""; //$NON-NLS-1$
					classificationList.add(text);
					
					text = Messages.ColumnMapEditor_ApplyClassificationMenuMessage;
					classificationList.add(text);

					text = null;
					if (dataItem.getClassificationEntry() != null) {
						text = dataItem.getClassificationEntry().getLabel();
					} else {
						text = data.getClassificationName();
					}
					if (text != null && ! text.isEmpty()) {
						classificationList.add(text);
					}
					
					classificationColumnCellEditor.setInput(classificationList);
					return classificationColumnCellEditor;
				}
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		protected boolean canEdit(Object element) {
			boolean canEdit = false;

			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentData data = ((ColumnMapAssignmentDataItem) element).getColumnMapAssignmentData();
				if (data != null) {
					canEdit = true;
				}
			}
			return canEdit;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		protected Object getValue(Object element) {
			// Shows the entry's label when the stored name resolves and the raw name otherwise;
			// null when the row is unclassified.
			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentData data = ((ColumnMapAssignmentDataItem) element).getColumnMapAssignmentData();
				if (data != null) {
					String classificationName = data.getClassificationName();
					if (classificationName != null && ! classificationName.isEmpty()) {
						ClassificationEntry classificationEntry = policyTreeContentProvider.getClassificationEntry(classificationName);
						if (classificationEntry != null) {
							classificationName = classificationEntry.getLabel();
						}
						return classificationName;
					}
				}
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		protected void setValue(Object element, Object value) {
			// The apply entry is left to the selection listener. Any other text is a label: it is
			// resolved by name to an entry whose id is stored, so picking a label whose id is
			// SSN_ID stores SSN_ID, and the row is dirtied only when the stored value changes.
			// Empty text removes the classification and dirties the row only when one existed.
			if (element instanceof ColumnMapAssignmentDataItem) {
				
				String text = ((CCombo) classificationColumnCellEditor.getControl()).getText();
				
				if (text == null) {
					return;
				}
				
				ColumnMapAssignmentDataItem dataItem = (ColumnMapAssignmentDataItem) element;
				if (dataItem != null && dataItem.getColumnMapAssignmentData() != null) {
					ColumnMapAssignmentData assignmentData = dataItem.getColumnMapAssignmentData();
					if (Messages.ColumnMapEditor_ApplyClassificationMenuMessage.equals(value)) {
						// This is handled in a selection listener which calls the apply classification wizard.
					} else {
						String newClassificationName = text;
						String oldClassificationName = assignmentData.getClassificationName();

						if (newClassificationName != null && ! newClassificationName.isEmpty()) {
							ClassificationEntry entry = policyTreeContentProvider.getClassifcationEntryByName(newClassificationName);
							
							if (entry != null) {
								String classificationId = entry.getClassificationId();
								if (classificationId != null && !classificationId.isEmpty()) {
									newClassificationName = classificationId;
								}
							}
							if (oldClassificationName == null || oldClassificationName.isEmpty() || oldClassificationName.compareTo(newClassificationName) != 0) {
								assignmentData.setClassificationName(newClassificationName);
								dataItem.setClassificationEntry(entry);
								markDirty();
							}
						} else {
							assignmentData.setClassificationName(null);
							if (oldClassificationName != null && ! oldClassificationName.isEmpty()) {
								markDirty();
							}
						}
						((TableViewer) getViewer()).refresh();
					}
				}
			}
		}
	
		public ComboBoxViewerCellEditor getClassificationColumnCellEditor() {
			return classificationColumnCellEditor;
		}
	}
	

	/*
	 * Match the a given source column name to the source column list and return the object. The source column list can have attributes or simple strings (non-attributes).
	 */
	private Object findSourceColumnObject(String sourceColumnName) {
		// The list holds Attributes and Strings only; the first entry whose name
		// ColumnMapExpressionUtility.equalName accepts is returned, otherwise null.
		String attributeName;
		for (Object attribute : sourceAttributeList) {
			attributeName = null;
			if (attribute instanceof Attribute) {
				attributeName = ((Attribute)attribute).getName();
			} else {
				attributeName = (String)attribute;
			}
			if (ColumnMapExpressionUtility.equalName(sourceColumnName, attributeName)) {
				return attribute;
			}
		}
		return null;
	}
	
	/*
	 * Apply the source column filter and refresh the item totals.
	 */
	private void filterTables() {
		// Recreates the filter if needed, applies the source filter text, refreshes the viewer and
		// reports shown rows against all rows, for example 12 of 40.
		if (filter == null) {
			filter = CommonFilterUtilities.createTableNodeSingleFilter(ColumnMapMasterPanel.getColumnDataArray());
		}
		filter.setMatchValue(sourceColumnNameFilterText.getText());
		panel.refreshViewer();
		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = columnAssignments.size();
		panel.updateTotal(Messages.CommonMessage_TableFilterTotal, new Object[] { currentTotal, total });
	}

	private void updateClearFiltersButton() {
		// Enabled whenever some filter columns are deselected; otherwise BasePanel decides from
		// the filter text.
		if (filter.getSelectedColumnsFilterValuesCount() != ColumnMapMasterPanel.getColumnDataArray().length) {
			clearFilterButton.setEnabled(true);
	  	} else {
	  		BasePanel.setClearFilterButtonState(sourceColumnNameFilterText, clearFilterButton);
	  	}
	
	}

  
 	/**
 	 * Resets the filter and its text through CommonFilterUtilities, then refilters and rechecks
 	 * the button.
 	 */
 	private void clearFilters() {
	  	CommonFilterUtilities.clearFilters(filter, sourceColumnNameFilterText);
		filterTables();
	  	updateClearFiltersButton();
	}

	/*
	 * Internal filter classes.
	 */
	public class ColumnMapFilter extends StringMatcherFilter {
		public static final String COPYRIGHT = "? Copyright Example Corp. 2012"; //$NON-NLS-1$

		/**
		 * Case-insensitive wildcard matcher over the source text; it starts with "*", which
		 * matches every row.
		 */
		private StringMatcher sourceColumnMatcher;
		private String sourceColumnMatchString = "*"; //$NON-NLS-1$

		/**
		 * Bit mask of advanced filters; zero switches the advanced check off.
		 */
		private int filterFlag;
		public ColumnMapFilter() {
			sourceColumnMatcher = new StringMatcher(sourceColumnMatchString, true, false);
			filterFlag = 0;
		}

		/**
		 * A row must match the source pattern and, when filterFlag is non-zero, share at least one
		 * bit with its advanced filter flags: flag 5 keeps a row with flags 4 and hides one with
		 * flags 2. Anything that is not a row with data is hidden.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentDataItem entity = (ColumnMapAssignmentDataItem) element;
				if (entity != null) {
					ColumnMapAssignmentData columnMapAssignmentData = entity.getColumnMapAssignmentData();
					if (columnMapAssignmentData != null) {
						String sourceAttributeName = columnMapAssignmentData.getSourceAttributeName();
						if (sourceAttributeName == null) {
							sourceAttributeName = ""; //$NON-NLS-1$
						}
						
						boolean selected = sourceColumnMatcher.match(sourceAttributeName);
						if (selected) {
							int advancedFiltersFlag = entity.getAdvancedFiltersFlag();

							ColumnMapAssignmentData assignmentData = entity.getColumnMapAssignmentData();

			        		if (assignmentData != null && filterFlag != 0) {
			        			if ((filterFlag & advancedFiltersFlag) == 0) {
			        				return false;
			        			}
			        		}
			        	}
						return selected;
					}
				}
			} 
			return false;
		}
		
		/**
		 * Null, blank or the default prompt text means match everything; any other text gets a
		 * trailing "*", so "AB" matches every source that starts with AB.
		 */
		public void setSourceColumnString(String sourceColumnString) {
			if (sourceColumnString == null || (sourceColumnString.trim().equals("")) || //$NON-NLS-1$
					(sourceColumnString.trim().equals(Messages.CommonMessage_FilterDefault))) {
				sourceColumnString = "*"; //$NON-NLS-1$
			} else if (! sourceColumnString.endsWith("*")) { //$NON-NLS-1$
				sourceColumnString = sourceColumnString + "*"; //$NON-NLS-1$
			}
			sourceColumnMatchString = sourceColumnString;
			sourceColumnMatcher = new StringMatcher(sourceColumnMatchString, true, false);
		}
		
		public String getSourceColumnMatchString() {
			return sourceColumnMatchString;
		}

		public void setFilterFlag(int filterFlag) {
			this.filterFlag = filterFlag;
		}
 	}

	/*
	 * Clears the LUA related cache when the column map editor is closed.
	 */
	private class ColumnMapEditorPartListener implements IPartListener2 {

		@Override
		public void partActivated(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partBroughtToTop(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partClosed(IWorkbenchPartReference partRef) {
			// Ignores every part except the column map editor; when that closes, the listener
			// detaches itself and closes, clears and forgets this map's Lua files.
			if (partRef == null)  {
				return;
			}
			if (! partRef.getId().equals("com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditor")) { //$NON-NLS-1$
				return;
			}
			workbenchPage.removePartListener(partListener);
			clearLuaRelatedCache();
			targetAttributeNameLUAMap.clear();
		}
		
		@Override
		public void partDeactivated(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partHidden(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partInputChanged(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partOpened(IWorkbenchPartReference partRef) {
		}
		
		@Override
		public void partVisible(IWorkbenchPartReference partRef) {
		}
	}

	/*
	 * Validates the active LUA script on workspace changes and stores it in the policy binding.
	 */
	private class LUAResourceListener implements IResourceChangeListener {

		@Override
		public void resourceChanged(IResourceChangeEvent event) {
			// Only root deltas of kind CHANGED trigger a check.
			IResourceDelta resourceDelta = event.getDelta();
			if (resourceDelta != null) {
				switch (resourceDelta.getKind()) {
					case IResourceDelta.CHANGED : {
						validateLUAFile();
						break;
					}
					default : {
						break;
					}
				}
			}
		}
		
		/*
		 * Verify the LUA script file has valid LUA.
		 */
		private void validateLUAFile() {
			// Checks the active editor only; when its file belongs to this map and the validator
			// returns null, the scripts are copied into the bindings.
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (workbenchWindow == null) {
				return;
			}
			
			IWorkbenchPage page = workbenchWindow.getActivePage();
			IEditorPart editorPart = page.getActiveEditor();
			if (editorPart == null) {
				return;
			}
			String luaScriptFile =  editorPart.getEditorInput().getName();
			if (! targetAttributeNameLUAMap.containsValue(luaScriptFile)) {
				// This is not part of this column map, so ignore it.
				return;
			}
			
			String validatorResult = LUAScriptValidatorHelper.executeValidatorIFile(luaScriptFile);
			if (validatorResult == null) {
				saveLuaToPolicyBinding();
			}
		}
	}
	
	/**
	 * Returns the live map, so callers' changes affect this block.
	 */
	public Map<String, String> getAttributeLUAMap() {
		return targetAttributeNameLUAMap;
	}
	
	public String getColumnMapName() {
		return columnMapName;
	}

	
	/*
	 * Shows the attribute name for attributes in the source column drop-down.
	 */
	private class SourceColumnLabelProvider  extends LabelProvider {
		public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012 \ufffd Copyright Sample Vendor Co. 2018"; //$NON-NLS-1$

		@Override
		public String getText(Object element) {
			// Attributes show their name, and strings fall back to the default label text.
			if (element instanceof Attribute) {
				return ((Attribute)element).getName();
			}
			return super.getText(element);
		}
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Each keystroke in the source filter text refilters the table.
		if (e.getSource() == sourceColumnNameFilterText) {
			filterTables();
		  	updateClearFiltersButton();
		}
	}
	

	/**
	 * Edits the propagate check box; only rows marked capable by setPropagateCapability can be
	 * edited.
	 */
	public class CheckboxSelectSupport extends EditingSupport {

		private CellEditor editor;

		public CheckboxSelectSupport(ColumnViewer viewer) {
			super(viewer);
			editor = new CheckboxCellEditor(((TableViewer) getViewer()).getTable(), SWT.CHECK);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		@Override
		protected boolean canEdit(Object element) {
			if (element instanceof ColumnMapAssignmentDataItem && ((ColumnMapAssignmentDataItem)element).canPropagete()) {
				return true;
			}
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		@Override
		protected Object getValue(Object element) {
			if (element instanceof ColumnMapAssignmentDataItem) {
				if (((ColumnMapAssignmentDataItem) element).getPropagate()) {
					return true;
				}
                return false;
			}
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		@Override
		protected void setValue(Object element, Object value) {
			// The flag is stored first, then the source text gains or loses the propagation
			// marker, which derives the status and policies again.
			Boolean selected = (Boolean) value;
			if (element instanceof ColumnMapAssignmentDataItem) {
				ColumnMapAssignmentDataItem dataItem = (ColumnMapAssignmentDataItem) element;
				dataItem.setPropagate(selected);
				updatePropagatePolicy(dataItem, selected);
				columnMapTableViewer.refresh();
			}
		}
	}
	
	/**
	 * Same rebuild as doSave but without prompting: each local Lua script is copied into its
	 * binding, binding nodes are rebuilt and every row with a policy is recorded in
	 * targetColumnToPolicyMap. The model's assignments are replaced in table order.
	 */
	private void saveLuaToPolicyBinding() {
		ColumnMap updatedColumnMap = inputModel.getModelEntity();
		updatedColumnMap.getColumnAssignments().clear();

		for (ColumnMapAssignmentDataItem item : columnAssignments) {
			ColumnMapAssignmentData data = item.getColumnMapAssignmentData();
			updatecolumnMapProcedureLUAPolicyBinding(data);
			if (data.getPolicy() != null) {
				if (data.getColumnAssignment().getRight() == null) {
					data.getColumnAssignment().setRight(data.getTargetAttributeName());
				}
				PolicyBindingNode policyBindingNode =  createPolicyBindingNode(data.getPolicy(), propertyContext);
				item.setPolicyBindingNode(policyBindingNode);
				targetColumnToPolicyMap.put(item.getColumnMapAssignmentData().getTargetAttributeName(), data.getPolicy());
			}
			updatedColumnMap.getColumnAssignments().add(data.getColumnAssignment());
		}
	}
	
	/**
	 * One class serves all thirteen menu entries; the type code chosen at creation selects both
	 * the label and the action.
	 */
	private class ColumnMapContextMenuAction extends Action {

		public static final int CUT_ACTION_INT = 0;
		public static final int COPY_ACTION_INT = 1;
		public static final int PASTE_ACTION_INT = 2;
		public static final int CLEAR_EXPRESSION_ACTION_INT = 3;
		public static final int CLEAR_ALL_EXPRESSIONS_ACTION_INT = 4;
		public static final int AUTOMAP_ACTION_INT = 5;
		public static final int AUTOMAP_ALL_ACTION_INT = 6;
		public static final int APPLY_POLICY_ACTION_INT = 7;
		public static final int APPLY_PROCEDURE_ACTION_INT = 8;
		public static final int EXPAND_SOURCE_COLUMN_ACTION_INT = 9;
		public static final int CLEAR_CLASSIFICATION_ACTION_INT = 10;
		public static final int CLEAR_ALL_CLASSIFICATIONS_ACTION_INT = 11;
		public static final int APPLY_CLASSIFICATION_ACTION_INT = 12;
		
		
		private int type;
		
		ColumnMapContextMenuAction(int type) {
			this.type = type;
		}
		
		/**
		 * Labels are computed on each call. The apply procedure entry reads Edit for rows with a
		 * Lua or named procedure policy, mirroring the procedure button, and run relies on this
		 * text to choose its action.
		 */
		public String getText() {
			switch (type) {
				case CUT_ACTION_INT :
					return Messages.ColumnMapMasterBlock_CutAction;
				case COPY_ACTION_INT :
					return Messages.ColumnMapMasterBlock_CopyAction;
				case PASTE_ACTION_INT :
					return Messages.ColumnMapMasterBlock_PasteAction;
				case CLEAR_EXPRESSION_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ClearExpressionAction;
				case CLEAR_ALL_EXPRESSIONS_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ClearAllExpressionsAction;
				case AUTOMAP_ACTION_INT :
					return Messages.ColumnMapMasterBlock_AutomapAction;
				case AUTOMAP_ALL_ACTION_INT :
					return Messages.ColumnMapMasterBlock_AutomapAllAction;
				case APPLY_POLICY_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ApplyPolicyAction;
				case APPLY_PROCEDURE_ACTION_INT :
					super.setText(Messages.ColumnMapMasterBlock_ApplyProcedureAction);
					ColumnMapAssignmentDataItem assignmentDataItem = getSelectedColumnMapAssignmentItem();
					if (assignmentDataItem != null && assignmentDataItem.getColumnMapAssignmentData() != null) {
						PolicyBinding policyBinding = assignmentDataItem.getColumnMapAssignmentData().getPolicy();
						if (policyBinding != null && policyBinding.getPolicy() != null) {
							String policyId = policyBinding.getPolicy().getId();
							if (policyId != null && ! policyId.isEmpty() && (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy") //$NON-NLS-1$
									|| policyId.equals("com.ibm.nex.core.models.oim.namedCMProcCallPolicy"))) { //$NON-NLS-1$
								return Messages.ColumnMapEditor_EditProcedureButton;
							}
						}
					}
					return Messages.ColumnMapMasterBlock_ApplyProcedureAction;
				case EXPAND_SOURCE_COLUMN_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ExpandSourceColumnAction;
				case CLEAR_CLASSIFICATION_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ClearClassificationAction;
				case CLEAR_ALL_CLASSIFICATIONS_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ClearAllClassificationsAction;
				case APPLY_CLASSIFICATION_ACTION_INT :
					return Messages.ColumnMapMasterBlock_ApplyClassificationAction;
				default :
					return ""; //$NON-NLS-1$
			}
		}
		
		@Override
		public void run() {
			switch (type) {
				// Cut copies first and then clears, so cancelling the clear confirmation still
				// leaves the text on the clipboard.
				case CUT_ACTION_INT : {
					copyColumnExpression();
					clearColumnExpression(false);
					break;
				}
				case COPY_ACTION_INT : {
					copyColumnExpression();
					break;
				}
				case PASTE_ACTION_INT : {
					pasteColumnExpression();
					break;
				}
				case CLEAR_EXPRESSION_ACTION_INT : {
					clearColumnExpression(false);
					break;
				}
				case CLEAR_ALL_EXPRESSIONS_ACTION_INT : {
					clearColumnExpression(true);
					break;
				}
				case AUTOMAP_ACTION_INT : {
					automapItems(false);
					break;
				}
				case AUTOMAP_ALL_ACTION_INT : {
					automapItems(true);
					break;
				}
				case APPLY_POLICY_ACTION_INT : {
					launchApplyWizard();
					break;
				}
				case APPLY_PROCEDURE_ACTION_INT : {
					// getText recomputes the label from the current selection, so the action
					// follows the row that is selected when it runs.
					String text = getText();
					if (text != null && ! text.isEmpty()) {
						if (text.compareTo(Messages.ColumnMapEditor_EditProcedureButton) == 0) {
							launchLuaEditor();
						} else {
							launchAddProcedureDialog();
						}
					}
					break;
				}
				case EXPAND_SOURCE_COLUMN_ACTION_INT : {
					launchExpandedSourceColumnDialog();
					break;
				}
				case CLEAR_CLASSIFICATION_ACTION_INT : {
					clearColumnClassification(false);
					break;
				}
				case CLEAR_ALL_CLASSIFICATIONS_ACTION_INT : {
					clearColumnClassification(true);
					break;
				}
				case APPLY_CLASSIFICATION_ACTION_INT : {
					launchClassificationSelection();
					break;
				}
			}
		}
	}

	/**
	 * Reselects the single selected row, which runs the selection listeners again so the details
	 * part, page status and buttons follow the row just changed; with no row or several rows
	 * selected nothing happens.
	 */
	private void updateTableSelection() {
		IStructuredSelection selection = (IStructuredSelection) panel.getTableViewer().getSelection();
		if (selection.size() == 1) {	
			
			ColumnMapAssignmentDataItem item = (ColumnMapAssignmentDataItem)selection.getFirstElement();
			panel.getTableViewer().setSelection(new StructuredSelection(item));
		}
	}
	/**
	 * Opens a clipboard on the default display and disposes it in the finally block; missing text
	 * becomes "".
	 */
	public String getClipboardContents() {
		Clipboard clipboard = new Clipboard(Display.getDefault());  
		try {
			TextTransfer transfer = TextTransfer.getInstance();
			String result = (String)clipboard.getContents(transfer);
			if (result == null)  {
				result = ""; //$NON-NLS-1$
			}
			return result;
		} finally {
			clipboard.dispose();
		}
	}

	public TableViewer getColumnMapTableViewer() {
		return columnMapTableViewer;
	}

	public String getQualifiedTargetTableName() {
		return qualifiedTargetTableName;
	}

	public Entity getLeftEntity() {
		return leftEntity;
	}
}
