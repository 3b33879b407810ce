/*
 * Provides a dialog tab that lists the columns of the selected table, edits per-column LOB
 * settings, and stores them in three map properties of the selection policy. doCreateControl
 * builds the table viewer, its editing supports and a name filter. setSelectedTable and
 * setSelectionPolicy must be called before createContents, which reads the policy maps and
 * rebuilds the shared columnsInput list. Cell edits change the nodes in that list and mark the tab
 * modified. doSave then turns the non-default values of LOB columns back into map entries. The
 * filter text and the two filter buttons all route through filterTables and
 * updateClearFiltersButton.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTab;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * 
 * Column Specifications Tab.
 * 
 */
public class ColumnSpecificationTab extends AbstractTableSpecificationTab implements ModifyListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private TableViewer columnsViewer;
	/**
	 * Shared by createContents, which refills it; by the viewer, which uses it as input; and by
	 * doSave, which reads the edited nodes from it.
	 */
	private List<ColumnSpecificationNode> columnsInput = new ArrayList<ColumnSpecificationNode>();

	private ColumnsSpecificationPanel panel;
	private StartRelatedTableItem selectedTable;
	private PolicyBinding selectionPolicy;

	private TableNodeSingleStringGeneralFilter filter;
	private Text columnNameFilterText;

	private Button clearFilterButton;
	private Button filterOptionsButton;

	/**
	 * @param tabFolder
	 * @param parentDialog
	 */
	public ColumnSpecificationTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog) {
		super(tabFolder, parentDialog, Messages.DAPEditor_TableSection_ColumnSpecifications);
	}

	/**
	 * Creates the column specification panel and its table viewer.
	 */
	@Override
	protected Composite doCreateControl(Composite parent) {

		panel = new ColumnsSpecificationPanel(parent);
		this.columnsViewer = panel.getTableViewer();

		columnsViewer.setContentProvider(new ArrayContentProvider());
		TableViewerColumn[] columnViewers = panel.getColumns();
		if (columnViewers != null) {
			for (int i = 0; i < columnViewers.length; i++) {
				columnViewers[i].setLabelProvider(new TableColumnLabelProvider());
				// Columns 2 and 3 get checkbox editing and column 4 gets text editing. These
				// indices must line up with ColumnSpecificationNode.getText.
				if (i == 2 || i == 3) {
					columnViewers[i].setEditingSupport(new CheckboxEditingSupport(columnsViewer, i));
				}
				if (i == 4) {
					columnViewers[i].setEditingSupport(new ColumnAssociationEditingSupport(columnsViewer));
				}
			}
		}

		// Create the filter for the table viewer
		this.filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getColumnDataArray());
		// Resets the filter columns so that the match text is first applied to every column of the
		// panel.
		filter.resetFilterColumns();  // all columns are filtered upon input

		this.columnsViewer.setFilters(new ViewerFilter[] { this.filter });

		this.columnNameFilterText = panel.getFilterText();
		this.clearFilterButton = panel.getClearFilterButton();
		this.filterOptionsButton = panel.getFilterOptionsButton();
		filterOptionsButton.addSelectionListener(this);

		// add listener to text widget and set button state
		columnNameFilterText.addModifyListener(this);

		clearFilterButton.addSelectionListener(this);
		// Sets the clear button's initial enabled state from the current filter text.
		BasePanel.setClearFilterButtonState(columnNameFilterText, clearFilterButton);

		panel.layout();

		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.dialogs.AbstractTabbedWizardPage#createContents
	 * ()
	 */
	protected void createContents() {
		// When either the table or the policy is missing, nothing is reloaded and the viewer is
		// simply given the current list.
		if (selectedTable != null && selectionPolicy != null) {
			if (columnsInput.size() > 0) {
				columnsInput.clear();
			}
			OptimEntity optimEntity = selectedTable.getEntity();
			DatastoreModelEntity datastoreModel = selectedTable.getDatastoreModel();
			EMap<String, String> nativeLOBModeMap = null;
			EMap<String, String> excludeLOBMap = null;
			EMap<String, String> columnAssociationMap = null;

			String attributePath = null;
			try {
				// Reads the three policy maps keyed by column path. If a CoreException is thrown,
				// it is logged and any map not yet read stays null. The matching setting below is
				// then skipped, so the nodes keep their defaults.
				nativeLOBModeMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.nativeLOBModeMap");
				excludeLOBMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.excludeExtractMap");
				columnAssociationMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.LOBColumnsAssociationMap");

			} catch (CoreException e1) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage(), e1);
			}
			if (datastoreModel != null && optimEntity != null) {
				// The table's path is used below as the prefix of each column path.
				String selectedEntityPath = OptimModelEntity.getThreePartName(optimEntity);
				try {
					// load the direcotory content if null
					if (optimEntity.getDirectoryContent() == null) {
						// Directory content is loaded on demand. An IOException is only logged,
						// and the code continues.
						DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
						try {

							entityService.queryDirectoryContent(optimEntity);
						} catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
					Entity selectedEntity = (Entity) optimEntity.getDirectoryContent().getContent();

					if (selectedEntity != null) {
						EList<Attribute> attributes = selectedEntity.getAttributes();
						for (Attribute attribute : attributes) {
							String attrName = attribute.getName();

							// Wraps a name that contains a dot and is not already quoted, so a
							// name such as A.B becomes "A.B". This updates the attribute in the
							// model itself, not only the row.
							if (attrName.contains(".") && !attrName.startsWith("\"") && !attrName.endsWith("\"")) {
								attribute.setName("\"" + attrName + "\"");
							}

							ColumnSpecificationNode columnNode = new ColumnSpecificationNode(attribute);
							// Need to add the dot path as well.
							int idx = selectedEntityPath.indexOf('.');
							if (idx == -1) {
								attributePath = selectedEntityPath.replace('/', '.') + "." + attribute.getName();
							} else {
								attributePath = selectedEntityPath + "." + attribute.getName();
							}
							// Slash form of the same path, for example DB/S/T/C, used as a second
							// lookup key. Every dot is replaced, including one inside a quoted
							// name.
							String attributeForwardSlashSepartor = attributePath.replace(".", "/");
							columnNode.setColmnPath(attributePath);

							// check the lob mode values
							if (nativeLOBModeMap != null) {
								// The default is YES for LOB types and NO otherwise. A stored
								// entry under the dotted key, or failing that the slash key,
								// overrides it: a value equal to TRUE's name in any case gives
								// YES, and any other value gives NO.
								YesNoChoice nativeLOBModeValue = YesNoChoice.NO;
								if (columnNode.isLobType()) {
									nativeLOBModeValue = YesNoChoice.YES;
								}

								if (nativeLOBModeMap.containsKey(attributePath)) {
									if (nativeLOBModeMap.get(attributePath).equalsIgnoreCase(TrueFalseChoice.TRUE.getName())) {
										nativeLOBModeValue = YesNoChoice.YES;
									} else {
										nativeLOBModeValue = YesNoChoice.NO;
									}
								} else if (nativeLOBModeMap.containsKey(attributeForwardSlashSepartor)) {
									if (nativeLOBModeMap.get(attributeForwardSlashSepartor).equalsIgnoreCase(TrueFalseChoice.TRUE.getName())) {
										nativeLOBModeValue = YesNoChoice.YES;
									} else {
										nativeLOBModeValue = YesNoChoice.NO;
									}
								}
								columnNode.setNativeLOB(nativeLOBModeValue);

							}

							// check the extract values
							if (excludeLOBMap != null) {
								// Starts at YES, and a stored value equal to TRUE's name keeps it
								// YES while any other stored value gives NO. The node is only
								// changed on NO because its extract already defaults to YES.
								String extractValue = YesNoChoice.YES.getName();
								if (excludeLOBMap.containsKey(attributePath)) {
									if (excludeLOBMap.get(attributePath).equalsIgnoreCase(TrueFalseChoice.TRUE.getName())) {
										extractValue = YesNoChoice.YES.getName();
									} else {
										extractValue = YesNoChoice.NO.getName();
									}
								} else if (excludeLOBMap.containsKey(attributeForwardSlashSepartor)) {
									if (excludeLOBMap.get(attributeForwardSlashSepartor).equalsIgnoreCase(TrueFalseChoice.TRUE.getName())) {
										extractValue = YesNoChoice.YES.getName();
									} else {
										extractValue = YesNoChoice.NO.getName();
									}
								}

								if (extractValue.equalsIgnoreCase(YesNoChoice.NO.getName())) {
									columnNode.setExtract(YesNoChoice.NO);
								}

							}

							// check the association values
							if (columnAssociationMap != null) {
								// Looks up the dotted key first and then the slash key. With
								// neither present, the association is set to the empty string.
								String columnAssociationValue = "";
								if (columnAssociationMap.containsKey(attributePath)) {
									columnAssociationValue = columnAssociationMap.get(attributePath);
								} else if (columnAssociationMap.containsKey(attributeForwardSlashSepartor)) {
									columnAssociationValue = columnAssociationMap.get(attributeForwardSlashSepartor);
								}
								columnNode.setColumnAssociation(columnAssociationValue);
							}

							columnsInput.add(columnNode);

						}
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);

				}
			}
		}
		// Runs even when nothing was loaded, so the viewer always shows the current contents of
		// the list.
		columnsViewer.setInput(columnsInput);

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.dialogs.AbstractTabbedWizardPage#validate()
	 */
	@Override
	protected boolean doValidate() {
		// No input on this tab is ever rejected.
		return true;
	}

	/**
	 * Get the StartRelatedTable
	 * 
	 * @return StartRelatedTable
	 */
	public StartRelatedTableItem getSelectedTable() {
		return selectedTable;
	}

	/**
	 * Set the StartRelatedTable
	 * 
	 * @param selectedTable
	 */
	public void setSelectedTable(StartRelatedTableItem selectedTable) {
		this.selectedTable = selectedTable;
	}

	/**
	 * Get the Selection Policy
	 * 
	 * @return PolicyBinding
	 */
	public PolicyBinding getSelectionPolicy() {
		return selectionPolicy;
	}

	/**
	 * Set the Selection Policy
	 * 
	 * @param selectionPolicy
	 */
	public void setSelectionPolicy(PolicyBinding selectionPolicy) {
		this.selectionPolicy = selectionPolicy;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.dialogs.AbstractTabbedWizardPage#setModified
	 * (boolean)
	 */
	@Override
	public void setModified(boolean modified) {
		super.setModified(modified);
		// The viewer exists only after doCreateControl, so an early call just records the flag.
		// Later edits refresh the table through this method.
		if(columnsViewer != null) {
		    columnsViewer.refresh();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.dialogs.AbstractTabbedWizardPage#doSave()
	 */
	@Override
	public void doSave() {
		// Policy maps are rewritten only when a policy is set and something was edited.
		// super.doSave runs in every case.
		if (selectionPolicy != null && isModified()) {

			boolean hasColumnSpecifications = false;
			List<Map.Entry<String, String>> nativeLOBModeMap = new ArrayList<Map.Entry<String, String>>();
			List<Map.Entry<String, String>> excludeLOBMap = new ArrayList<Map.Entry<String, String>>();
			List<Map.Entry<String, String>> columnAssociationMap = new ArrayList<Map.Entry<String, String>>();

			// Only LOB columns are written, and only their non-default values. Extract NO and
			// native LOB NO are each stored as FALSE under the dotted column path, and a non-blank
			// association is stored trimmed. Because createContents reads any value other than
			// TRUE as NO, these entries load back as NO.
			for (ColumnSpecificationNode columnNode : columnsInput) {
			    if(columnNode.isLobType()) {
			        if(columnNode.getExtract() == YesNoChoice.NO) {
                        excludeLOBMap.add(ServiceModelHelper2.createStringToStringMapEntry(columnNode.getColmnPath(), TrueFalseChoice.FALSE.getName()));
                        hasColumnSpecifications = true;
                    }
			        if(columnNode.getNativeLOB() == YesNoChoice.NO) {
                        nativeLOBModeMap.add(ServiceModelHelper2.createStringToStringMapEntry(columnNode.getColmnPath(), TrueFalseChoice.FALSE.getName()));
                        hasColumnSpecifications = true;
                    }
			        if(columnNode.getColumnAssociation() != null && !columnNode.getColumnAssociation().trim().isEmpty()) {
                        columnAssociationMap.add(ServiceModelHelper2.createStringToStringMapEntry(columnNode.getColmnPath(), columnNode.getColumnAssociation().trim()));
                        hasColumnSpecifications = true;
                    }
			    }
			}			

			// Each of the three properties gets a fresh MODEL_PATH map binding built from its
			// list, including when that list is empty.
			if (nativeLOBModeMap != null) {
				PolicyProperty nativeLOBModeMapProp = PolicyModelHelper.getProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.nativeLOBModeMap");
				nativeLOBModeMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, nativeLOBModeMap));
			}
			if (excludeLOBMap != null) {
				PolicyProperty excludeExtractMapProp = PolicyModelHelper.getProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.excludeExtractMap");
				excludeExtractMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, excludeLOBMap));
			}
			if (columnAssociationMap != null) {
				PolicyProperty columnsAssociationMapProp = PolicyModelHelper.getProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.LOBColumnsAssociationMap");
				columnsAssociationMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, columnAssociationMap));
			}
			
			// The table is flagged true only if at least one entry was written. This requires
			// selectedTable to be non-null.
			selectedTable.setHasColumnSpecifications(hasColumnSpecifications);
		}
		super.doSave();
	}

	/**
	 * EditingSupport for the CheckboxCellEditor
	 */
	private class CheckboxEditingSupport extends EditingSupport {

		/**
		 * One cell editor is shared by every row of this column.
		 */
		private CellEditor editor;
		private int columnIndex;

		/**
		 * Create and CheckboxEditingSupport.
		 * 
		 * @param viewer
		 * @param columnIndex
		 */
		public CheckboxEditingSupport(ColumnViewer viewer, int columnIndex) {
			super(viewer);
			this.columnIndex = columnIndex;
			createEditor();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		@Override
		protected boolean canEdit(Object element) {
			// readOnly is inherited from the tab. Only rows whose data type is a LOB type can be
			// toggled.
			if (readOnly || !(element instanceof ColumnSpecificationNode)) {
				return false;
			} else {
				return ((ColumnSpecificationNode) element).isLobType();
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		@Override
		protected CellEditor getCellEditor(Object element) {
			return this.editor;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		@Override
		protected Object getValue(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				// Converts the enum to a checkbox value: YES gives true, and NO or NULL give
				// false. Any column other than 2 or 3 returns null.
				if (columnIndex == 2) {
					boolean select = false;
					select = ((ColumnSpecificationNode) element).getExtract() == YesNoChoice.YES;
					System.out.println("getValue is " + select);
					return new Boolean(select);
				} else if (columnIndex == 3) {
					boolean select = false;
					select = ((ColumnSpecificationNode) element).getNativeLOB() == YesNoChoice.YES;
					return new Boolean(select);
				}
			}
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		@Override
		protected void setValue(Object element, Object value) {
			// The checkbox editor supplies a Boolean. Each write marks the tab modified, and
			// through setModified that also refreshes the viewer.
			Boolean selected = (Boolean) value;
			if (element instanceof ColumnSpecificationNode) {
				if (selected) {
					if (columnIndex == 2) {
						((ColumnSpecificationNode) element).setExtract(YesNoChoice.YES);
						setModified(true);
					} else if (columnIndex == 3) {
						((ColumnSpecificationNode) element).setNativeLOB(YesNoChoice.YES);
						setModified(true);
					}
				} else {
					if (columnIndex == 2) {
						((ColumnSpecificationNode) element).setExtract(YesNoChoice.NO);
						setModified(true);
					} else if (columnIndex == 3) {
						((ColumnSpecificationNode) element).setNativeLOB(YesNoChoice.NO);
						setModified(true);
					}
				}
			}
		}

		/**
		 * Create the CellEditor
		 */
		private void createEditor() {
			// The editor is created on the viewer's table, so this support must be given a
			// TableViewer.
			this.editor = new CheckboxCellEditor(((TableViewer) getViewer()).getTable(), SWT.CHECK);
		}
	}

	/**
	 * EditingSupport for the Column Association.
	 */
	private class ColumnAssociationEditingSupport extends EditingSupport {

		private CellEditor editor;

		/**
		 * Create an ColumnAssociationEditingSupport.
		 * 
		 * @param viewer
		 */
		public ColumnAssociationEditingSupport(ColumnViewer viewer) {
			super(viewer);
			createEditor();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		@Override
		protected boolean canEdit(Object element) {
		    // Uses the same rule as the checkbox columns: editable only when not read-only and
		    // when the row is a LOB column.
		    if (readOnly || !(element instanceof ColumnSpecificationNode)) {
                return false;
            } else {
                return ((ColumnSpecificationNode) element).isLobType();
            }
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
		 */
		@Override
		protected CellEditor getCellEditor(Object element) {
			return this.editor;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
		 */
		@Override
		protected Object getValue(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				// Returns the stored string, which starts as empty for rows built by
				// createContents.
				return ((ColumnSpecificationNode) element).getColumnAssociation();
			}
			return "";
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
		 */
		@Override
		protected void setValue(Object element, Object value) {
			// Ignores values that are not strings. The text is stored as typed, and doSave trims
			// it before writing.
			if (!(element instanceof ColumnSpecificationNode) || !(value instanceof String)) {
				return;
			} else {
				if (element instanceof ColumnSpecificationNode) {
					String newValue = (String) value;
					((ColumnSpecificationNode) element).setColumnAssociation(newValue);
					setModified(true);
				}
			}
		}

		/**
		 * Create a CellEditor
		 */
		private void createEditor() {
			this.editor = new TextCellEditor(((TableViewer) getViewer()).getTable(), SWT.NONE);
		}
	}

	/**
	 * A viewer filter that keeps only ColumnSpecificationNode rows whose name matches a wildcard
	 * pattern, "*" by default, which matches every row.
	 */
	public class ColumnSpecificationFilter extends StringMatcherFilter {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		/**
		 * A StringMatcher for matching against column names.
		 */
		private StringMatcher columnNameMatcher;

		/**
		 * The match string for the column name filter.
		 */
		private String columnNameMatchString = "*"; //$NON-NLS-1$

		/**
		 * Constructor for ColumnSpecificationFilter.
		 */
		public ColumnSpecificationFilter() {
			super();

			// The matcher ignores case and honours wildcards, so * and ? act as patterns.
			this.columnNameMatcher = new StringMatcher(columnNameMatchString, true, false);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.
		 * viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Any element that is not a ColumnSpecificationNode is hidden.
			if (!(element instanceof ColumnSpecificationNode)) {
				// we only know how to filter ColumnSpecificationNodes
				return false;
			}

			ColumnSpecificationNode entity = (ColumnSpecificationNode) element;

			if (entity != null) {
				return columnNameMatcher.match(entity.getName());
			}

			return false;
		}

		public void setSourceColumnString(String columnNameString) {
			// Null or blank text, or the default prompt text, becomes "*", which matches every
			// name. Other text gets a trailing "*" added, so CUST becomes CUST*, a prefix match.
			if (columnNameString != null && !columnNameString.trim().equals("") //$NON-NLS-1$
					&& !columnNameString.trim().equals(Messages.CommonMessage_FilterDefault)) {
				if (!columnNameString.endsWith("*")) { //$NON-NLS-1$
					columnNameString = columnNameString + "*"; //$NON-NLS-1$
				}
			} else {
				columnNameString = "*"; //$NON-NLS-1$
			}
			columnNameMatchString = columnNameString;
			// The matcher is rebuilt because it keeps its own copy of the pattern.
			columnNameMatcher = new StringMatcher(columnNameMatchString, true, false);
		}

		public String getSourceColumnMatchString() {
			return columnNameMatchString;
		}

	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Reacts only to edits of the filter text field.
		if (e.getSource() == columnNameFilterText) {
			filterTables();
			updateClearFiltersButton();
		}

	}

	public void filterTables() {

		// Creates the filter if it does not exist yet, so this method also works when called
		// before doCreateControl has set it.
		if (this.filter == null) {
			this.filter = CommonFilterUtilities.createTableNodeSingleFilter(panel.getColumnDataArray());
		}
		// The whole text becomes the match value, and refreshing the panel reapplies the filter to
		// the rows.
		this.filter.setMatchValue(this.columnNameFilterText.getText());
		panel.refreshViewer();
	}

	/**
	 * This method will reset the column filters.
	 */

	private void clearFilters() {
		// Empties the filter and its text field, then reapplies so that all rows show again.
		CommonFilterUtilities.clearFilters(filter, columnNameFilterText);

		filterTables();
		updateClearFiltersButton();
	}

	private void updateClearFiltersButton() {
		// When not every column is selected for filtering, clearing still has work to do, so the
		// button stays enabled even with empty text. Otherwise the text alone decides.
		if (filter.getSelectedColumnsFilterValuesCount() != panel.getColumnDataArray().length) {
			clearFilterButton.setEnabled(true);
		} else {
			BasePanel.setClearFilterButtonState(columnNameFilterText, clearFilterButton);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == clearFilterButton) {
			clearFilters();
		} else if (e.getSource() == filterOptionsButton) {
			// Lets the user choose which columns the match text applies to, then reapplies the
			// filter with that choice.
			filter.launchColumnSelectionDialog();
			filterTables();
			updateClearFiltersButton();
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection, such as pressing Enter, is handled exactly like a normal selection.
		widgetSelected(e);
	}
}
