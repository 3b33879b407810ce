/*
 * Shows the columns of one selected table so the user can toggle the extract and native LOB flags
 * and type a column association for CLOB/BLOB columns, then writes those choices into three map
 * properties of a selection policy. Callers must set the table and the policy through the setters
 * before createContents runs; otherwise the viewer gets an empty list. createContents reads the
 * policy maps and builds one ColumnSpecificationNode per entity attribute as the viewer input. The
 * two editing-support inner classes change those nodes and raise the modified flag, which
 * okPressed checks before rebuilding all three map bindings. A name filter driven by the filter
 * text hides rows without changing the input list.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * Acts as its own listener: modifyText reacts to the filter text and widgetSelected to the clear
 * button, both registered in createDialogArea.
 */
public class ColumnSpecificationDialog extends AbstractTitleAreaDialog
		implements ModifyListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private TableViewer columnsViewer;
	/**
	 * The viewer's input is this same list, so node edits made by the editing supports show after
	 * a refresh, and okPressed reads the edited values back from it.
	 */
	private List<ColumnSpecificationNode> columnsInput = new ArrayList<ColumnSpecificationNode>();
	private ColumnsSpecificationPanel panel;
	private StartRelatedTableItem selectedTable;
	private PolicyBinding selectionPolicy;
	/**
	 * Set to true by either editing support whenever a cell value is stored; while it is false
	 * okPressed leaves the policy untouched.
	 */
	private boolean modified = false;
	private ColumnSpecificationFilter filter;
	private Text columnNameFilterText;
	private Button clearFilterButton;

	public ColumnSpecificationDialog(Shell parentShell, String name,
			String title, String message) {
		super(parentShell, name, title, message);
		// Adds SWT.RESIZE to the inherited style so the dialog, and with it the column table, can
		// be resized.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public ColumnSpecificationDialog(Shell parentShell, String name,
			String title, String message, Image image) {
		super(parentShell, name, title, message, image);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		panel = new ColumnsSpecificationPanel(dialogArea);
		columnsViewer = panel.getTableViewer();

		columnsViewer.setContentProvider(new ArrayContentProvider());
		// Column positions come from the panel: indices 2 and 3 get checkbox editing for extract
		// and native LOB, and index 4 gets text editing for the association. The other columns get
		// no editing support, and column 1 is read by canEdit as the data type.
		TableViewerColumn[] columnViewers = panel.getColumns();
		if (columnViewers != null) {
			for (int i = 0; i < columnViewers.length; i++) {
				columnViewers[i].setLabelProvider(new TableColumnLabelProvider());
				if (i == 2 || i == 3) {
					columnViewers[i]
							.setEditingSupport(new CheckboxEditingSupport(
									columnsViewer, i));
				}
				if (i == 4){
					columnViewers[i]
							.setEditingSupport(new ColumnAssociationEditingSupport(
									columnsViewer));
					
				}
			}
		}
		// The filter is registered once here; later filterTables changes its pattern and refreshes
		// instead of replacing it.
		filter = new ColumnSpecificationFilter();
		columnsViewer.setFilters(new ViewerFilter[] { filter });
		columnNameFilterText = panel.getFilterText();
		clearFilterButton = panel.getClearFilterButton();
		columnNameFilterText.addModifyListener(this);
		clearFilterButton.addSelectionListener(this);
		// Sets the clear button's first state from the initial filter text, before any modify
		// event has fired.
		BasePanel.setClearFilterButtonState(columnNameFilterText,
				clearFilterButton);
		panel.layout();
		setDialogElements();
		return dialogArea;
	}

	@Override
	protected Control createContents(Composite parent) {
		// Relies on the super call having built the dialog area, since columnsViewer is created in
		// createDialogArea and used at the end of this method.
		Control control = super.createContents(parent);
		// Hides the button bar created by the super call.
		getButtonBar().setVisible(false);
		if (selectedTable != null && selectionPolicy != null) {
			// Clears rows left from an earlier build so the columns are not listed twice.
			if (columnsInput.size() > 0) {
				columnsInput.clear();
			}
			OptimEntity optimEntity = selectedTable.getEntity();
			DatastoreModelEntity datastoreModel = selectedTable
					.getDatastoreModel();
			EMap<String, String> nativeLOBModeMap = null;
			EMap<String, String> excludeLOBMap = null;
			EMap<String, String> columnAssociationMap = null;
			String startEntityPath = null;
			// The four reads share one try block, so an exception leaves every later value null; a
			// null startEntityPath then skips node creation and the viewer gets an empty list.
			try {
				nativeLOBModeMap = PolicyModelHelper.getMapPropertyValues(
						selectionPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.nativeLOBModeMap");
				excludeLOBMap = PolicyModelHelper.getMapPropertyValues(
						selectionPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.excludeExtractMap");
				columnAssociationMap = PolicyModelHelper.getMapPropertyValues(
						selectionPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.LOBColumnsAssociationMap");
				startEntityPath = PolicyModelHelper
						.getPropertyPath(
								selectionPolicy.getPolicy(),
								"com.ibm.nex.core.models.policy.startEntity");
			} catch (CoreException e1) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e1.getMessage(), e1); //$NON-NLS-1$
			}
			// Nodes are built only when the datastore model, the entity and the start entity path
			// are all present.
			if (datastoreModel != null && optimEntity != null
					&& startEntityPath != null) {
				try {
					Entity selectedEntity = datastoreModel
							.getEntity(optimEntity);
					if (selectedEntity != null) {
						EList<Attribute> attributes = selectedEntity
								.getAttributes();
						for (Attribute attribute : attributes) {
							ColumnSpecificationNode columnNode = new ColumnSpecificationNode(
									attribute);

							// map keys may use either '.' or '/' as the path separator
							String attributePath = startEntityPath.replace('/',
									'.')
									+ "."
									+ attribute.getName();
							// For example a start path of A/B and attribute C give the dot key
							// A.B.C and the slash key A/B/C; each lookup below tries the dot key
							// first. The replace also turns any dot inside the attribute name into
							// a slash.
							String attributeForwardSlashSepartor = attributePath.replace(".", "/");
							columnNode.setColmnPath(attributePath);

							// Native LOB defaults to NO; only a stored value equal, ignoring case,
							// to the TRUE name sets YES. The node is left at its own default
							// otherwise.
							if (nativeLOBModeMap != null) {
								String nativeLOBModeValue = YesNoChoice.NO
										.getName();
								if (nativeLOBModeMap.containsKey(attributePath)) {
									if (nativeLOBModeMap.get(attributePath)
											.equalsIgnoreCase(
													TrueFalseChoice.TRUE
															.getName())) {
										nativeLOBModeValue = YesNoChoice.YES
												.getName();
									} else {
										nativeLOBModeValue = YesNoChoice.NO
												.getName();
									}
								}else if (nativeLOBModeMap.containsKey(attributeForwardSlashSepartor)) {
									if (nativeLOBModeMap.get(attributeForwardSlashSepartor)
											.equalsIgnoreCase(
													TrueFalseChoice.TRUE
															.getName())) {
										nativeLOBModeValue = YesNoChoice.YES
												.getName();
									} else {
										nativeLOBModeValue = YesNoChoice.NO
												.getName();
									}
								}

								if (nativeLOBModeValue
										.equalsIgnoreCase(YesNoChoice.YES
												.getName())) {
									columnNode.setNativeLOB(YesNoChoice.YES);
								}
							}
							// Extract defaults to YES; a stored value other than the TRUE name,
							// such as false, turns it to NO and the node is marked as not
							// extracted.
							if (excludeLOBMap != null) {
								String extractValue = YesNoChoice.YES.getName();
								if (excludeLOBMap.containsKey(attributePath)) {
									if (excludeLOBMap.get(attributePath)
											.equalsIgnoreCase(
													TrueFalseChoice.TRUE
															.getName())) {
										extractValue = YesNoChoice.YES
												.getName();
									} else {
										extractValue = YesNoChoice.NO
												.getName();
									}
								}else if (excludeLOBMap.containsKey(attributeForwardSlashSepartor)) {
									if (excludeLOBMap.get(attributeForwardSlashSepartor)
											.equalsIgnoreCase(
													TrueFalseChoice.TRUE
															.getName())) {
										extractValue = YesNoChoice.YES
												.getName();
									} else {
										extractValue = YesNoChoice.NO
												.getName();
									}
								}

								if (extractValue
										.equalsIgnoreCase(YesNoChoice.NO
												.getName())) {
									columnNode.setExtract(YesNoChoice.NO);
								}
							}

							if (columnAssociationMap != null) {
								// Starts from an empty string, so when the map exists but holds no
								// key for this column the node gets an empty association rather
								// than null.
								String columnAssociationValue = "";
								if (columnAssociationMap
										.containsKey(attributePath)) {
									columnAssociationValue = columnAssociationMap
											.get(attributePath);
								}else if (columnAssociationMap
										.containsKey(attributeForwardSlashSepartor)) {
									columnAssociationValue = columnAssociationMap
											.get(attributeForwardSlashSepartor);
								}
								columnNode
										.setColumnAssociation(columnAssociationValue);
							}
							columnsInput.add(columnNode);
						}
					}
				} catch (SQLException | IOException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}

		// The input is set even when nothing was loaded, so the viewer always shows this list,
		// possibly empty.
		columnsViewer.setInput(columnsInput);
		return control;
	}

	public StartRelatedTableItem getSelectedTable() {
		return selectedTable;
	}

	public void setSelectedTable(StartRelatedTableItem selectedTable) {
		this.selectedTable = selectedTable;
	}

	public PolicyBinding getSelectionPolicy() {
		return selectionPolicy;
	}

	public void setSelectionPolicy(PolicyBinding selectionPolicy) {
		this.selectionPolicy = selectionPolicy;
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * The refresh redraws the cells from the nodes so a just-edited value shows at once.
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
		if (columnsViewer != null) {
			columnsViewer.refresh();
		}
	}

	/**
	 * Rebuilds the three maps from scratch and writes only non-default values: extract NO becomes
	 * a FALSE entry, native LOB YES becomes a TRUE entry, and a non-blank association is stored
	 * trimmed. Columns back at their defaults drop out of the maps entirely.
	 */
	protected void okPressed() {
		if (selectionPolicy != null) {
			if (modified) {
				List<Map.Entry<String, String>> nativeLOBModeMap = new ArrayList<Map.Entry<String, String>>();
				List<Map.Entry<String, String>> excludeLOBMap = new ArrayList<Map.Entry<String, String>>();
				List<Map.Entry<String, String>> columnAssociationMap = new ArrayList<Map.Entry<String, String>>();
				for (ColumnSpecificationNode columnNode : columnsInput) {
					if (columnNode.getExtract() == YesNoChoice.NO) {
						excludeLOBMap
								.add(ServiceModelHelper2
										.createStringToStringMapEntry(
												columnNode.getColmnPath(),
												TrueFalseChoice.FALSE.getName()));

					}
					if (columnNode.getNativeLOB() == YesNoChoice.YES) {
						nativeLOBModeMap
								.add(ServiceModelHelper2
										.createStringToStringMapEntry(
												columnNode.getColmnPath(),
												TrueFalseChoice.TRUE.getName()));

					}
					if (columnNode.getColumnAssociation() != null
							&& !columnNode.getColumnAssociation().trim().isEmpty()) {
						columnAssociationMap
								.add(ServiceModelHelper2
										.createStringToStringMapEntry(
												columnNode.getColmnPath(),
												columnNode
														.getColumnAssociation()
														.trim()));
					}
				}
				
				// Each property's binding is replaced by a new MODEL_PATH map binding. Keys are
				// the dot-form paths stored through setColmnPath, so a key read in slash form is
				// written back in dot form.
				if (nativeLOBModeMap != null) {
					PolicyProperty nativeLOBModeMapProp = PolicyModelHelper
							.getProperty(selectionPolicy.getPolicy(),
									"com.ibm.nex.core.models.policy.nativeLOBModeMap");

					nativeLOBModeMapProp.setBinding(PolicyModelHelper
							.createMapPropertyBinding(
									PropertyBindingType.MODEL_PATH,
									nativeLOBModeMap));
				}
				if (excludeLOBMap != null) {
					PolicyProperty excludeExtractMapProp = PolicyModelHelper
							.getProperty(selectionPolicy.getPolicy(),
									"com.ibm.nex.core.models.policy.excludeExtractMap");

					excludeExtractMapProp.setBinding(PolicyModelHelper
							.createMapPropertyBinding(
									PropertyBindingType.MODEL_PATH,
									excludeLOBMap));
				}
				if (columnAssociationMap != null) {
					PolicyProperty columnsAssociationMapProp = PolicyModelHelper
							.getProperty(
									selectionPolicy.getPolicy(),
									"com.ibm.nex.core.models.policy.LOBColumnsAssociationMap");					
					columnsAssociationMapProp.setBinding(PolicyModelHelper
							.createMapPropertyBinding(
									PropertyBindingType.MODEL_PATH,
									columnAssociationMap));
				}
			}
		}
	}

	/**
	 * One class serves both checkbox columns; columnIndex, 2 for extract and 3 for native LOB,
	 * picks which node field getValue and setValue use.
	 */
	private class CheckboxEditingSupport extends EditingSupport {
		private CellEditor editor;
		private int columnIndex;

		public CheckboxEditingSupport(ColumnViewer viewer, int columnIndex) {
			super(viewer);
			this.columnIndex = columnIndex;
			createEditor();
		}

		/**
		 * Only rows whose column 1 text is CLOB or BLOB, in any case, can be edited.
		 */
		protected boolean canEdit(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				String dataType = ((ColumnSpecificationNode) element).getText(1);
				if (dataType.equalsIgnoreCase("CLOB")
						|| dataType.equalsIgnoreCase("BLOB")) {
					return true;
				}
			}
			return false;
		}

		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		/**
		 * Turns the node's YesNoChoice into the Boolean the checkbox editor needs; any other
		 * column index gives null.
		 */
		protected Object getValue(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				if (columnIndex == 2) {
					boolean select = ((ColumnSpecificationNode) element)
							.getExtract() == YesNoChoice.YES;
					System.out.println("getValue is " + select);
					return new Boolean(select);
				} else if (columnIndex == 3) {
					boolean select = ((ColumnSpecificationNode) element)
							.getNativeLOB() == YesNoChoice.YES;
					return new Boolean(select);
				}
			}
			return null;
		}

		/**
		 * The value is cast to Boolean before the type check on the element. Every store marks the
		 * dialog modified and refreshes the viewer, even when the value did not change.
		 */
		protected void setValue(Object element, Object value) {
			Boolean selected = (Boolean) value;
			if (element instanceof ColumnSpecificationNode) {
				if (selected) {
					if (columnIndex == 2) {
						((ColumnSpecificationNode) element)
								.setExtract(YesNoChoice.YES);
						setModified(true);
					} else if (columnIndex == 3) {
						((ColumnSpecificationNode) element)
						.setNativeLOB(YesNoChoice.YES);
						setModified(true);
					}
				} else {
					if (columnIndex == 2) {
						((ColumnSpecificationNode) element)
								.setExtract(YesNoChoice.NO);
						setModified(true);
					} else if (columnIndex == 3) {
						((ColumnSpecificationNode) element)
						.setNativeLOB(YesNoChoice.NO);
						setModified(true);
					}
				}
			}
		}

		/**
		 * Built once from the constructor on the viewer's table, so the viewer must be a
		 * TableViewer or the cast fails.
		 */
		private void createEditor() {
			editor = new CheckboxCellEditor(((TableViewer) getViewer())
					.getTable(), SWT.CHECK);
		}
	}
	
	/**
	 * Gives free-text editing of the column association, limited to the same CLOB/BLOB rows as the
	 * checkboxes.
	 */
	private class ColumnAssociationEditingSupport extends EditingSupport {
		private CellEditor editor;

		public ColumnAssociationEditingSupport(ColumnViewer viewer) {
			super(viewer);
			createEditor();
		}

		protected boolean canEdit(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				String dataType = ((ColumnSpecificationNode) element).getText(1);
				if (dataType.equalsIgnoreCase("CLOB")
						|| dataType.equalsIgnoreCase("BLOB")) {
					return true;
				}
			}
			return false;
		}

		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		/**
		 * Returns the node's association as stored; createContents sets it to an empty string
		 * whenever the association map exists.
		 */
		protected Object getValue(Object element) {
			if (element instanceof ColumnSpecificationNode) {
				return ((ColumnSpecificationNode) element)
						.getColumnAssociation();	
			}
			return "";
		}

		/**
		 * Values that are not strings are ignored. The text is stored untrimmed, and okPressed
		 * trims it and skips it if blank.
		 */
		protected void setValue(Object element, Object value) {	
			if (element instanceof ColumnSpecificationNode && value instanceof String) {
				((ColumnSpecificationNode) element).setColumnAssociation((String)value);
				setModified(true);
			}
		}

		private void createEditor() {
			editor = new TextCellEditor(((TableViewer) getViewer())
					.getTable(), SWT.NONE);
		}
	}

	/**
	 * A default selection, such as pressing Enter on the button, is handled like a normal click.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Putting back the placeholder text fires modifyText, which resets the filter pattern to *
		// and shows every column again.
		if (e.getSource() == clearFilterButton) {
			columnNameFilterText.setText(Messages.CommonMessage_FilterDefault);
		}
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Every change to the filter text re-filters at once and updates whether the clear button
		// is enabled.
		if (e.getSource() == columnNameFilterText) {
			filterTables();
			BasePanel.setClearFilterButtonState(columnNameFilterText,
					clearFilterButton);
		}
	}

	/**
	 * Pushes the current filter text into the filter and asks the panel to refresh its viewer so
	 * select is applied again.
	 */
	public void filterTables() {
		if (filter == null) {
			filter = new ColumnSpecificationFilter();
		}
		filter.setSourceColumnString(columnNameFilterText.getText());
		panel.refreshViewer();
	}

	/**
	 * Matches the node name against a pattern ignoring case; setSourceColumnString turns plain
	 * text into a prefix match.
	 */
	public class ColumnSpecificationFilter extends StringMatcherFilter {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		private StringMatcher columnNameMatcher;
		private String columnNameMatchString = "*";

		public ColumnSpecificationFilter() {
			// match on the column name
			columnNameMatcher = new StringMatcher(columnNameMatchString, true,
					false);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
		 * .Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			// ignore everything except for column elements
			if (element instanceof ColumnSpecificationNode) {

				ColumnSpecificationNode entity = (ColumnSpecificationNode) element;

				if (entity != null) {
					return columnNameMatcher.match(entity.getName());
				}
			}
			return false;
		}

		/**
		 * @param columnNameString
		 *            the columnNameMatchString to set; empty or default text
		 *            matches all columns
		 */
		public void setSourceColumnString(String columnNameString) {
			// Null, blank or placeholder text becomes *, matching every column; other text gets a
			// trailing * unless it already ends with one. For example CUST becomes CUST*, which
			// matches CUSTOMER_ID and cust_name, while *ID becomes *ID*.
			if (columnNameString == null || columnNameString.trim().equals("")
					|| columnNameString.trim().equals(
							Messages.CommonMessage_FilterDefault)) {
				columnNameString = "*"; // $NON-NLS-1$
			} else if (!columnNameString.endsWith("*")) {
				columnNameString = columnNameString + "*"; // $NON-NLS-1$
			}
			columnNameMatchString = columnNameString;
			// The matcher is rebuilt each time because its pattern is fixed when it is
			// constructed.
			columnNameMatcher = new StringMatcher(columnNameMatchString, true,
					false);
		}

		/**
		 * @return the columnNameMatchString
		 */
		public String getSourceColumnMatchString() {
			return columnNameMatchString;
		}
	}
}
