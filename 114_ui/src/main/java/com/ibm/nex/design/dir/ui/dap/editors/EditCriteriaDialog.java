/*
 * Edits the settings of one table in an access definition through a tabbed dialog. The tabs are
 * column specification, selection criteria (which hosts nested column-level and table-level
 * criteria tabs), actions, archive index and file attachments. Each tab is built against the
 * current StartRelatedTableItem and the shared AccessDefinitionEditorPropertyContext. A combo of
 * table names appears only when more than one table is supplied; otherwise the dialog shows a
 * plain name label. When an entity's directory content is missing, it is queried on demand. The
 * readOnly flag is copied into each tab as that tab is built, so setReadOnly only reaches tabs
 * created after the call.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableLevelSelectionCriteriaTab;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTabDialog;
import com.ibm.nex.design.dir.ui.dialogs.ColumnLevelSelectionCriteriaTab;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.EntityWithSelectionCriteria;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Class EditCriteriaDialog.
 */
public class EditCriteriaDialog extends AbstractTableSpecificationTabDialog implements ISelectionChangedListener,
		SelectionListener {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Source of the selection policy binding and the owner passed to the file attachments tab; it
	 * must be non-null when the constructor runs.
	 */
	private AccessDefinitionModelEntity inputModel;
	private ColumnSpecificationTab columnSpecificationTab;
	private ADSelectionCriteriaTab selectionCriteriaTab;
	private ActionsTab actionsTab;
	private ArchiveIndexTab archiveIndexTab;
	private FileAttachmentsTab fileAttachmentTab;

	/**
	 * Null or single-element lists give a label instead of a combo. The list is also searched by
	 * three-part name in getColumnNamesFromTable.
	 */
	private List<StartRelatedTableItem> tablesList;

	/**
	 * Assigned only when the selected item has an entity; otherwise it stays null.
	 */
	private ADColumnLevelSelectionCriteriaTab columnLevelSelectionCriteriaTab;

	/**
	 * Starts false in the constructor and is read once per tab, at that tab's creation.
	 */
	private boolean readOnly;
	
	/**
	 * Instantiates a new edits the criteria dialog.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param title
	 *            the title
	 * @param selectedTable
	 *            the selected table
	 * @param selectionContext
	 *            the selection context
	 * @param inputModel
	 *            the inputModel
	 * @param tablesList
	 *            the tablesList
	 */
	public EditCriteriaDialog(Shell parentShell, String title, StartRelatedTableItem selectedTable,
			AccessDefinitionEditorPropertyContext selectionContext, AccessDefinitionModelEntity inputModel,
			List<StartRelatedTableItem> tablesList) {
		super(parentShell, title, Messages.TableSpecification_Header, Messages.TableSpecification_Message,
				DesignDirectoryUI.getImage("icons/wizard/wiz_accessDef.png"), inputModel.getSelectionPolicyBinding()); //$NON-NLS-1$
		this.readOnly = false;
		// currentSelection and the property context are stored before the tabs are built, because
		// every tab factory reads them.
		setPropertyContext(selectionContext);
		this.currentSelection = selectedTable;
		this.inputModel = inputModel;
		setTablesList(tablesList);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Fixed size of 1060 by 750, applied before centering so the centering uses the final
		// size.
		newShell.setSize(1060, 750);
		// Add help to the shell
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.nex.datatools.dap.ui.EditCriteriaDialog"); //$NON-NLS-1$
		setLocationToCenterOfParent(newShell);
	}
	
	protected void createTableNamesCombo(Composite parent) {
		// The combo is built only for two or more tables; for example, a list of one falls to the
		// else branch. That branch labels the single three-part name and creates the SQL validator
		// for it.
		if (tablesList != null&&tablesList.size()>1) {
			super.createTableNamesCombo(parent);
		} else {
			Label tableName = new Label(parent, SWT.NONE);
			String threePartTableName = ((StartRelatedTableItem) currentSelection).getThreePartName();
			tableName.setText(threePartTableName);
			createSQLValidator(threePartTableName);
		}
	}

	@Override
	protected List<CTabItem> createTabs() {
		// The selection criteria tab must be built before the adds below. Building it assigns
		// columnLevelSelectionCriteriaTab and tableLevelSelectionCriteriaTab, which are added here
		// as their own entries.
		List<CTabItem> tabs = new ArrayList<CTabItem>();

		columnSpecificationTab = createColumnSpecificationTab();
		selectionCriteriaTab = createSelectionCriteriaTab();

		actionsTab = createActionsTab();

		archiveIndexTab = createArchiveIndexTab();
		fileAttachmentTab = createFileAttachmentsTab();

		tabs.add(columnSpecificationTab);
		tabs.add(selectionCriteriaTab);
		tabs.add(actionsTab);
		tabs.add(columnLevelSelectionCriteriaTab);
		tabs.add(tableLevelSelectionCriteriaTab);
		tabs.add(archiveIndexTab);
		tabs.add(fileAttachmentTab);

		return tabs;
	}

	/**
	 * Creates the selection criteria tab.
	 * 
	 * @return the selection criteria tab
	 */
	private ADSelectionCriteriaTab createSelectionCriteriaTab() {
		StartRelatedTableItem selectedItem = (StartRelatedTableItem) currentSelection;
		// Correlation name and variable delimiter are placed in the property context before the
		// tab is built with that context.
		getPropertyContext().addStringProperty("CORRELATION_NAME",
				getCorrelationName());
		getPropertyContext().addStringProperty("VARIABLE_DELIMETER",
				getVariableDelimiter());
		selectionCriteriaTab = new ADSelectionCriteriaTab(tabFolder, this,
				(AccessDefinitionEditorPropertyContext) getPropertyContext());
		selectionCriteriaTab.setReadOnly(readOnly);
		
		OptimEntity selectedOptimEntity = selectedItem.getEntity();
		if (selectedOptimEntity != null){
			// Directory content is loaded on demand. IO and SQL failures are only logged, and
			// execution continues to the getContent call.
			if (selectedOptimEntity.getDirectoryContent() == null) {
				DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault()
						.getModelEntityServiceManager().getEntityService();
				try {
					entityService.queryDirectoryContent(selectedOptimEntity);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().logException(e);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}

			}
			Entity selectedEntity = (Entity) selectedOptimEntity.getDirectoryContent().getContent();
			String threePartName = selectedItem.getThreePartName();
			// The nested column-level tab lives in the selection criteria tab's child folder. It
			// wraps the entity together with the criteria table found by its three-part name.
			columnLevelSelectionCriteriaTab = (ADColumnLevelSelectionCriteriaTab) createColumnLevelCriteriaTab(selectionCriteriaTab.getChildTabFolder(), new EntityWithSelectionCriteria(
				selectedEntity, getSelectionCriteriaTable(threePartName)));
			columnLevelSelectionCriteriaTab.setReadOnly(readOnly);
			
			Composite selectionCriteriaComposite = new Composite(this.tabFolder, SWT.NONE);
			selectionCriteriaComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			GridLayout selectionCriteriaPanelLayout = new GridLayout();
			selectionCriteriaComposite.setLayout(selectionCriteriaPanelLayout);
			Label selectionCriteriaMessage = new Label(selectionCriteriaComposite, SWT.NONE);
			selectionCriteriaMessage.setText(Messages.SelectionCriteriaDialog_Description);
			
			// selectionCriteriaTab is already assigned at this point, which
			// getTableLevelCriteriaTab relies on when it passes that field to the new tab.
			tableLevelSelectionCriteriaTab = createTableLevelCriteriaTab(selectionCriteriaTab.getChildTabFolder(), threePartName);
			tableLevelSelectionCriteriaTab.setReadOnly(readOnly);
			tableLevelSelectionCriteriaTab.createContent();
		}
		
		// The nested tabs are handed to the parent tab before its createContent runs; either may
		// be null if the item had no entity.
		selectionCriteriaTab.setEntityNode((StartRelatedTableItem) this.currentSelection);
		selectionCriteriaTab.setColumnLevelTab(columnLevelSelectionCriteriaTab);
		selectionCriteriaTab.setTableLevelTab((ADTableLevelSelectionCriteriaTab) tableLevelSelectionCriteriaTab);
		// Opens on the first child tab, index 0.
		selectionCriteriaTab.getChildTabFolder().setSelection(0);
		selectionCriteriaTab.createContent();
		
		return selectionCriteriaTab;
	}

	/**
	 * Creates the column specification tab.
	 * 
	 * @return the column specification tab
	 */
	private ColumnSpecificationTab createColumnSpecificationTab() {

		columnSpecificationTab = new ColumnSpecificationTab(tabFolder, this);
		// Table, policy and readOnly are set before createContents, which builds the widgets.
		columnSpecificationTab.setSelectedTable((StartRelatedTableItem) currentSelection);
		columnSpecificationTab.setSelectionPolicy(inputModel.getSelectionPolicyBinding());
		columnSpecificationTab.setReadOnly(readOnly);
		columnSpecificationTab.createContents();
		return columnSpecificationTab;
	}

	/**
	 * Creates the actions tab.
	 * 
	 * @return the actions tab
	 */
	private ActionsTab createActionsTab() {
		actionsTab = new ActionsTab(tabFolder, this, (StartRelatedTableItem) currentSelection,
				(AccessDefinitionEditorPropertyContext) getPropertyContext());
		actionsTab.setReadOnly(readOnly);
		actionsTab.createContents();

		return actionsTab;
	}

	/**
	 * Creates the archive index tab.
	 * 
	 * @return the archive index tab
	 */
	private ArchiveIndexTab createArchiveIndexTab() {
		archiveIndexTab = new ArchiveIndexTab(tabFolder, this, (StartRelatedTableItem) currentSelection,
				(AccessDefinitionEditorPropertyContext) getPropertyContext());
		archiveIndexTab.setReadOnly(readOnly);
		archiveIndexTab.createContents();
		return archiveIndexTab;
	}

	/**
	 * Creates the file attachments tab.
	 * 
	 * @return the file attachments tab
	 */
	private FileAttachmentsTab createFileAttachmentsTab() {
		// The parent shell passed in is whichever shell is active at the moment this tab is
		// created.
		fileAttachmentTab = new FileAttachmentsTab(tabFolder, this, Display.getDefault().getActiveShell(),
				(StartRelatedTableItem) currentSelection, this.inputModel);
		fileAttachmentTab.setReadOnly(readOnly);
		fileAttachmentTab.createContents();
		return fileAttachmentTab;
	}

	/**
	 * Sets the tables list.
	 *
	 * @param tablesList the tablesList to set
	 */
	public void setTablesList(List<StartRelatedTableItem> tablesList) {
		this.tablesList = tablesList;
	}

	/**
	 * Returns the tablesList.
	 *
	 * @return the tablesList
	 */
	public List<StartRelatedTableItem> getTablesList() {
		return tablesList;
	}
	
	@Override
	protected List<String> getColumnNamesFromTable(String tableName) {
		// Looks up the entity for a three-part name and returns its attribute names in model
		// order. The first exact name match in tablesList wins; a null list falls back to the
		// current selection. An empty list comes back when no item matches, the item has no
		// entity, or the content is not an entity.
		OptimEntity selectedOptimEntity = null;
		List<String> attributeNames = new ArrayList<String>();
		
		if (tablesList != null){
			for (StartRelatedTableItem item : tablesList) {
				if (item.getThreePartName().equals(tableName)){
					selectedOptimEntity  = item.getEntity();
					break;
				}
			}
		} else {
			selectedOptimEntity = ((StartRelatedTableItem) currentSelection).getEntity();
		}

		if (selectedOptimEntity != null){
			// Same on-demand directory query as in createSelectionCriteriaTab, with failures only
			// logged.
			if (selectedOptimEntity.getDirectoryContent() == null) {
				DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault()
						.getModelEntityServiceManager().getEntityService();
				try {
					entityService.queryDirectoryContent(selectedOptimEntity);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().logException(e);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}

			}
			Entity selectedEntity = (Entity) selectedOptimEntity.getDirectoryContent().getContent();
			if (selectedEntity!=null){
				EList<Attribute> attributes = selectedEntity.getAttributes();
				
				for (Attribute attribute : attributes) {
					attributeNames.add(attribute.getName());
				}
				return attributeNames;
			}
		}
		
		return attributeNames;
	}
	
	private class StartRelatedTableItemLabelProvider extends LabelProvider{
		/**
		 * Items show their three-part name, and any other element shows as an empty string.
		 */
		public String getText(Object element){
			if (element instanceof StartRelatedTableItem){
				return ((StartRelatedTableItem) element).getThreePartName();
			}
			return "";
		}
	}
	
	@Override
	protected AbstractTableLevelSelectionCriteriaTab getTableLevelCriteriaTab(CTabFolder tabFolder) {
		// The new tab is wired to the current item and to selectionCriteriaTab, which must already
		// be assigned when this is called.
		return new ADTableLevelSelectionCriteriaTab(tabFolder, this, (StartRelatedTableItem) currentSelection,
				(AccessDefinitionEditorPropertyContext) getPropertyContext(), selectionCriteriaTab);
	}
	
	@Override
	protected IBaseLabelProvider getTableNamesLabelProvider() {
		return new StartRelatedTableItemLabelProvider();
	}

	@Override
	protected List<?> getTableNamesComboInput() {
		// The combo uses tablesList itself as its input, so the entries follow that list's order.
		return this.tablesList;
	}
	
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Returns the readOnly.
	 *
	 * @return the readOnly
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}

	@Override
	protected ColumnLevelSelectionCriteriaTab getColumnLevelSelectionCriteriaTab(CTabFolder tabFolder,
			EntityWithSelectionCriteria entityWithSelectionCriteria) {
		// Binds the column-level tab to the dialog's selection policy binding and the current
		// item.
		return new ADColumnLevelSelectionCriteriaTab(getSelectionPolicyBinding(), tabFolder, this,
				entityWithSelectionCriteria, getPropertyContext(), (StartRelatedTableItem) currentSelection);
	}
	
    /**
     * Returns the correlationName.
     *
     * @return the correlationName
     */
    protected String getCorrelationName() {
      // currentSelection is cast to StartRelatedTableItem here, as it is throughout this dialog.
      StartRelatedTableItem item = (StartRelatedTableItem) this.currentSelection;
      return item.getCorrelationName();
    }

    /**
     * Returns the variableDelimiter.
     *
     * @return the variableDelimiter
     */
    protected String getVariableDelimiter() {
      StartRelatedTableItem item = (StartRelatedTableItem) this.currentSelection;
      String  variableDelimiter = item.getVariableDelimiter();
      // A null or empty delimiter falls back to the first entry of VARIABLE_DELIMETERS.
      if (variableDelimiter == null ||variableDelimiter.isEmpty()) {
    	  variableDelimiter = AccessDefinitionEditorPropertyContext.VARIABLE_DELIMETERS[0];
      }
      
      return variableDelimiter;
    }
	
	
}
