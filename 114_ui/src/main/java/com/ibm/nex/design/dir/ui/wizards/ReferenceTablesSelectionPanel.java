/*
 * Builds a filterable table panel for choosing reference tables, with a bottom "select all" button
 * and a read-only combo that filters by database object type. The base-class constructor receives
 * the static button names and column data, and the overrides of createBottomButtons and
 * createTableViewer capture the select-all button and fill in default columns.
 * createFilterComposite creates the combo. Until it runs, typeViewer is null and
 * updateSupportedDatabaseObjects does nothing. After that, updateSupportedDatabaseObjects swaps
 * the combo's entries for the list that vendorSupportsObjectTypes gives for a vendor, and selects
 * the "all" entry.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.widgets.AbstractFilterTableButtonsPanel;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * This class defines the panel in which the user can specific reference tables
 * from which to select tables.
 */
public class ReferenceTablesSelectionPanel extends AbstractFilterTableButtonsPanel {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright Example Ltd. 2012"; //$NON-NLS-1$

	/**
	 * Only one button is declared, so createBottomButtons treats the button at index 0 as the
	 * select-all button.
	 */
	private static String[] buttonNames = new String[] {
			Messages.ReferenceTablesSelectionPanel_selectAllButton };
	
	/**
	 * Filled in the static block below with a name column and an object-type column.
	 * createTableViewer falls back to these whenever a caller passes no column array.
	 */
	private static TableColumnData[] panelColumnDataArray = new TableColumnData[2]; 

	protected Button selectAllButton;

	ComboViewer typeViewer;
	
	/**
	 * Each list ends with the "all" label. The combo's sorter still moves that label to the top,
	 * whatever its position in the array.
	 */
	public static String[] typesAll = new String[]{Messages.ReferenceTablesSelectionPanel_tableFilter,Messages.ReferenceTablesSelectionPanel_viewFilter,Messages.ReferenceTablesSelectionPanel_synonymsFilter,Messages.ReferenceTablesSelectionPanel_aliasFilter,Messages.ReferenceTablesSelectionPanel_allFilter};
	public static String[] typesViewOnly = new String[]{Messages.ReferenceTablesSelectionPanel_tableFilter,Messages.ReferenceTablesSelectionPanel_viewFilter,Messages.ReferenceTablesSelectionPanel_allFilter};
	public static String[] typesViewAndAlias = new String[]{Messages.ReferenceTablesSelectionPanel_tableFilter,Messages.ReferenceTablesSelectionPanel_viewFilter,Messages.ReferenceTablesSelectionPanel_aliasFilter,Messages.ReferenceTablesSelectionPanel_allFilter};
	public static String[] typesViewAndSynonym = new String[]{Messages.ReferenceTablesSelectionPanel_tableFilter,Messages.ReferenceTablesSelectionPanel_viewFilter,Messages.ReferenceTablesSelectionPanel_synonymsFilter,Messages.ReferenceTablesSelectionPanel_allFilter};
	
	/**
	 * Keyed by the string from VendorProfile.getVendorName(). One static map is shared by every
	 * panel. A vendor missing from it gets typesAll in updateSupportedDatabaseObjects.
	 */
	public static Map<String,String[]> vendorSupportsObjectTypes = new HashMap<String,String[]>();
	static {
		panelColumnDataArray[0] = new TableColumnData(
				Messages.CommonMessage_NameColumn, 70);
		panelColumnDataArray[1] = new TableColumnData(
				Messages.CommonMessage_ObjectType, 30);
		  
		  vendorSupportsObjectTypes.put(VendorProfile.DB2UDB.getVendorName(), typesViewAndAlias);
		  vendorSupportsObjectTypes.put(VendorProfile.DB2ZOS.getVendorName(), typesAll);
		  vendorSupportsObjectTypes.put(VendorProfile.ORACLE.getVendorName(), typesViewAndSynonym);
		  vendorSupportsObjectTypes.put(VendorProfile.SYBASE.getVendorName(), typesViewOnly);
		  vendorSupportsObjectTypes.put(VendorProfile.TERADATA.getVendorName(), typesViewOnly);
		  vendorSupportsObjectTypes.put(VendorProfile.SQL_SERVER.getVendorName(), typesViewAndSynonym);
		  vendorSupportsObjectTypes.put(VendorProfile.INFORMIX.getVendorName(), typesViewAndSynonym);
		  vendorSupportsObjectTypes.put(VendorProfile.NETEZZA.getVendorName(), typesViewAndSynonym);

	}
	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @param style
	 *            The style.
	 * @param multiSelection
	 *            A boolean indicating whether or not multiselection is allowed
	 *            in the table view.
	 */
	public ReferenceTablesSelectionPanel(Composite parent, int style,
			boolean multiSelection) {
		// The style argument is not passed on. selectAllButton is only non-null after this call if
		// the base class invoked createBottomButtons while constructing.
		super(null, parent, buttonNames, panelColumnDataArray, multiSelection,
				0, true);

		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// With single selection a select-all action has no meaning, so the button is hidden but
		// still exists.
		if (!multiSelection) {
			if (selectAllButton != null) {
				selectAllButton.setVisible(false);
			}
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @param style
	 *            The style.
	 * @param multiSelection
	 *            A boolean indicating whether or not multiselection is allowed
	 *            in the table view.
	 */
	public ReferenceTablesSelectionPanel(Composite parent, int style,
			boolean multiSelection, TableColumnData[] columnDataArray) {
		// Same as the first constructor, but with caller-supplied columns. A null array is
		// replaced by panelColumnDataArray in createTableViewer.
		super(null, parent, buttonNames, columnDataArray, multiSelection,
				0, true);

		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		if (!multiSelection) {
			if (selectAllButton != null) {
				selectAllButton.setVisible(false);
			}
		}
	}

	/**
	 * The results group fills and grabs space in both directions, so the table takes whatever room
	 * the filter group leaves.
	 */
	protected Composite createResultContainer(Composite parent) {
		Group resultGroup = new Group(parent, SWT.NONE);
		resultGroup.setText(Messages.ColumnMapTableSelectionPanel_groupResults);

		resultGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		resultGroup.setLayout(new GridLayout(1, false));

		return resultGroup;
	}

	public Composite createFilterComposite() {
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setText(Messages.CommonMessage_FiltersGroupTitle);

		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Four columns lay out the combo and any other filter controls on one row.
		filterGroup.setLayout(new GridLayout(4, false));
		fillFilterButtonsComposite(filterGroup);
		return filterGroup;
	}

	/**
	 * A null composite is ignored, which leaves typeViewer null.
	 */
	protected void fillFilterButtonsComposite(Composite buttonsComposite) {

		if (buttonsComposite != null) {

			typeViewer = new ComboViewer(buttonsComposite, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER);
	        typeViewer.setContentProvider(new ArrayContentProvider());
	        typeViewer.setLabelProvider(new StringLabelProvider());
	        // The starting input is a list copy of typesAll. ArrayContentProvider accepts either a
	        // collection or an array, which lets updateSupportedDatabaseObjects later pass a plain
	        // array.
	        typeViewer.setInput(new ArrayList<String>(Arrays.asList(typesAll)));
	        
			// keeps the "all" entry at the top of the list
			typeViewer.setSorter(new ViewerSorter() {
				public int compare(Viewer viewer, Object e1, Object e2) {
					// The "all" label always sorts first. For example, comparing the tables label
					// (e1) with the "all" label (e2) returns 1, so "all" is placed ahead. Two
					// "all" labels compare equal.
					if (e1.equals(Messages.ReferenceTablesSelectionPanel_allFilter) || e2.equals(Messages.ReferenceTablesSelectionPanel_allFilter)){
						if (e1.equals(e2)){
							return 0;
						}
						else if (e1.equals(Messages.ReferenceTablesSelectionPanel_allFilter)){
							return -1;
						}
						else if (e2.equals(Messages.ReferenceTablesSelectionPanel_allFilter)){
							return 1;
						}
					}
					// Neither element is "all", so the default label ordering of ViewerSorter
					// applies.
					return super.compare(viewer, e1, e2);
				}
			});
			// The first selection is the tables entry, whereas updateSupportedDatabaseObjects
			// later selects "all".
			typeViewer.setSelection(new StructuredSelection(typesAll[0]));
	        typeViewer.getControl().setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
	        
	        // The information decoration is attached to the combo but starts hidden.
	        createInformationDecoration(typeViewer.getControl(), SWT.LEFT, Messages.RelatedReferenceSelectionPanel_referenceInfoLabel, Messages.RelatedReferenceSelectionPanel_referenceInfoTitle).hide();
		}

	}
	
	public void updateSupportedDatabaseObjects(String vendor) {
		updateSupportedDatabaseObjects(vendor, false);
	}

	/**
	 * allowsViewOnly overrides the vendor. Otherwise a known vendor name picks its mapped list,
	 * and an unknown name falls back to typesAll. For example, the Oracle vendor name gives table,
	 * view, synonyms and all, unless allowsViewOnly forces table, view and all.
	 */
	public void updateSupportedDatabaseObjects(String vendor, boolean allowsViewOnly) {
		if (this.typeViewer != null) {
			String[] supportedTypes;
			if (allowsViewOnly) {
				supportedTypes = typesViewOnly;
			}
			else if (vendorSupportsObjectTypes.containsKey(vendor)) {
				supportedTypes = vendorSupportsObjectTypes.get(vendor);
			} else {
				supportedTypes = typesAll;
			}
			this.typeViewer.setInput(supportedTypes);
			// Changing the input clears the selection, so the "all" entry is reselected to keep
			// the filter defined.
			this.typeViewer.setSelection(new StructuredSelection(Messages.ReferenceTablesSelectionPanel_allFilter));
		}
	}
	
	/**
	 * A default GridLayout has one column, so the panel's sections stack vertically.
	 */
	public GridLayout getPanelLayout() {
		return new GridLayout();
	}

	@Override
	public void createBottomButtons(String[] buttonNames) {
		super.createBottomButtons(buttonNames);
		// The first created button becomes selectAllButton, matching the single entry in
		// buttonNames.
		if (getButtons() != null && getButtons().size() > 0) {
			selectAllButton = getButtons().get(0);
		}
	}

	/**
	 * A null column array is replaced by panelColumnDataArray. Afterwards the table's parent must
	 * carry GridData layout data, because it is cast and set to grab excess vertical space.
	 */
	@Override
	public void createTableViewer(TableColumnData[] columnDataArray,
			boolean multiSelection, boolean drawTotalLabel) {
		if (columnDataArray == null) {
			super.createTableViewer(panelColumnDataArray, multiSelection, drawTotalLabel);
		}
		else {
			super.createTableViewer(columnDataArray, multiSelection, drawTotalLabel);
		}

		((GridData) tableViewer.getTable().getParent().getLayoutData()).grabExcessVerticalSpace = true;
	}

	/**
	 * Main method.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Opens the panel alone in a new shell for manual viewing.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);

		shell.setLayout(new GridLayout());

		new ReferenceTablesSelectionPanel(shell, SWT.NONE, true);

		shell.layout();
		shell.setSize(600, 500);
		shell.open();

		// Runs the SWT event loop until the shell is closed, sleeping whenever no event is
		// pending.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public ComboViewer getTypeViewer() {
		return typeViewer;
	}

	public Button getSelectAllButton() {
		return selectAllButton;
	}

	/**
	 * Replaces the button captured in createBottomButtons, for example so callers can make the
	 * constructors' hide step act on another button.
	 */
	public void setSelectAllButton(Button selectAllButton) {
		this.selectAllButton = selectAllButton;
	}
}
