/*
 * Builds an SWT panel for picking a data source: a titled group holding a four-column connection
 * tree beside a stack of four push buttons, with a collapsible two-column property table beneath.
 * The constructor builds all widgets through initGUI, and the accessors hand out the viewers,
 * buttons, columns and composites so other code can fill them. The buttons get no listeners here.
 * The only handler added is a resize listener on the tree, which calls adjustColumnSize to split
 * the tree's client width 35/15/15/35 across its columns. showGUI and main open the panel alone in
 * a shell and run an event loop.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * This panel lays out the data source selection controls.
 * Below is a sketch of the layout:
 * 
 * ------------------------------------------------------------------------------------
 *   _______________________________________________________________________________
 *  |Data Source Selection                                 					     |
 *  |_______________________________________________________________________________|
 *  |                                                          				     |
 *  | Data Source          Package  Type                    | New/Add Data Source |
 *  |  #JDBC_URL project1   qa1      Connection             | Edit Data Source    | 
 *  |  $SSID project2       qa1      Connection             | Replace Data Source |  
 *  |  |URL  project3       qa1      Connection             | Test                |
 *  |  (CONN) project3      qa1      Connection             |                     |
 *  |                                           						 		     |
 *  | + Property Value                             						 		 |
 *  | | value1  value2                                   						 	 |
 *  |                                                                             |
 *  |                                                                             |
 *  |_____________________________________________________________________________|
 * ------------------------------------------------------------------------------------------
 * 
 *
 */
public class SelectDataStorePanel extends Composite {
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
    
	/**
	 * Sole child of the panel's one-column grid, holding the connection row above and the
	 * expandable property section below.
	 */
	private Group dataSourceSelectionGroup;
	
	/**
	 * The resize listener reads this field each time it fires, so whatever viewer it holds then is
	 * the one passed to adjustColumnSize.
	 */
	private TreeViewer connectionTreeViewer;
	
	/**
	 * Two-column grid that puts the tree on the left and the button stack on the right.
	 */
	private Composite connectionListComposite;
	
	private Composite buttonComposite;

	private ExpandableComposite expandableComposite;
	
	private TableViewer propertiesTableViewer;
	
	private Button newOrAddDataSourceButton;
	
	private Button deleteOrReplaceDataSourceButton;
	
	private Button editDataSourceButton;
	
	private Button testDataSourceButton;
	
	/**
	 * Read once, when initGUI sets the section's initial state; changing it after construction has
	 * no effect on the widget.
	 */
	private boolean isPropertiesSectionExpanded = true;
	
	/**
	 * The four column fields are created in this order, which makes them indices 0 to 3 as read by
	 * adjustColumnSize.
	 */
	private TreeColumn nameColumn;
	
	private TreeColumn packageColumn;
	
	private TreeColumn typeColumn;
	
	private TreeColumn isAvailableColumn;
	
	/**
	 * Runs the panel as a standalone window; see showGUI.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	 * Creates a bare shell on the default display, sizes it around the panel and blocks in the
	 * event loop until the shell is closed.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		SelectDataStorePanel inst = new SelectDataStorePanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A 0 by 0 size means the panel has no size yet, for example when initGUI stopped on an
		// exception before its pack call. Packing both then falls back to preferred sizes.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's border and title area, so the shell's client area
			// matches the panel's packed size instead of cutting it off.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT loop: dispatch pending events and sleep when none are queued. It returns
		// only after the shell is disposed, and the display is left open.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public SelectDataStorePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Builds the widget tree top-down. Each nested block creates one composite, sets its layout
	 * and layout data and then fills it, so a child's parent always exists before the child.
	 */
	private void initGUI() {
		try {
			// One column with equal widths, so the group is the single cell and fills the panel
			// through its FILL alignments and grab flags.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData dataSourceSelectionGroupLData = new GridData();
				dataSourceSelectionGroupLData.grabExcessHorizontalSpace = true;
				dataSourceSelectionGroupLData.grabExcessVerticalSpace = true;
				dataSourceSelectionGroupLData.horizontalAlignment = GridData.FILL;
				dataSourceSelectionGroupLData.verticalAlignment = GridData.FILL;
				dataSourceSelectionGroup = new Group(this, SWT.NONE);
				GridLayout dataSourceSelectionGroupLayout = new GridLayout();
				dataSourceSelectionGroupLayout.makeColumnsEqualWidth = true;
				dataSourceSelectionGroup.setLayout(dataSourceSelectionGroupLayout);
				dataSourceSelectionGroup.setLayoutData(dataSourceSelectionGroupLData);
				dataSourceSelectionGroup.setText(Messages.SelectDataStorePanel_GroupHeader);
				{
					GridData connectionListCompositeLData = new GridData();
					connectionListCompositeLData.grabExcessHorizontalSpace = true;
					connectionListCompositeLData.grabExcessVerticalSpace = true;
					connectionListCompositeLData.horizontalAlignment = GridData.FILL;
					connectionListCompositeLData.verticalAlignment = GridData.FILL;
					connectionListComposite = new Composite(dataSourceSelectionGroup, SWT.NONE);
					// Two unequal columns, so the tree and the button stack can take their own
					// width hints of 450 and 150.
					GridLayout connectionListCompositeLayout = new GridLayout();
					connectionListCompositeLayout.numColumns = 2;
					connectionListCompositeLayout.makeColumnsEqualWidth = false;
					connectionListComposite.setLayout(connectionListCompositeLayout);
					connectionListComposite.setLayoutData(connectionListCompositeLData);
					{
						GridData connectionTableViewerLData = new GridData();
						connectionTableViewerLData.grabExcessHorizontalSpace = true;
						connectionTableViewerLData.grabExcessVerticalSpace = true;
						connectionTableViewerLData.horizontalAlignment = GridData.FILL;
						connectionTableViewerLData.verticalAlignment = GridData.FILL;
						connectionTableViewerLData.widthHint = 450;
						// MULTI allows several connections to be selected at once, and
						// FULL_SELECTION highlights whole rows across all four columns.
						connectionTreeViewer = new TreeViewer(connectionListComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
						connectionTreeViewer.getControl().setLayoutData(connectionTableViewerLData);
						Tree tree = connectionTreeViewer.getTree();
						tree.setHeaderVisible(true);
		                tree.setLinesVisible(true);
		               		                
		                 //create column 1
		                nameColumn = new TreeColumn(tree, SWT.LEFT);
		                nameColumn.setText(Messages.SelectDataStorePanel_columnHeader_connectionName);
		                nameColumn.setResizable(true);
		                 //create column 2
		                packageColumn = new TreeColumn(tree, SWT.LEFT);
		                packageColumn.setText(Messages.SelectDataStorePanel_columnHeader_packageName);
		                packageColumn.setResizable(true);
		                 //create column 3
		                typeColumn = new TreeColumn(tree, SWT.LEFT);
		                typeColumn.setText(Messages.SelectDataStorePanel_columnHeader_type);
		                typeColumn.setResizable(true);
		                // This width holds only until the first resize with a positive client
		                // width, when adjustColumnSize replaces it with 15 percent of the tree
		                // width.
		                typeColumn.setWidth(140); //set default width otherwise the Type column may be too small
		                 //create column 4
		                isAvailableColumn = new TreeColumn(tree, SWT.LEFT);
		                isAvailableColumn.setText(Messages.SelectDataStorePanel_columnHeader_availability);
		                isAvailableColumn.setResizable(true);
						
						tree.addControlListener(new ControlAdapter() {
							public void controlMoved(ControlEvent e) {
								
							}
							
							// Recomputes column widths on every size change, including the first
							// layout, so the columns follow the tree as the dialog is resized.
							public void controlResized(ControlEvent e) {
								adjustColumnSize(connectionTreeViewer);
							}

						}); //TODO: REMOVE THIS EVENT ON DISPOSE?

					}
					{
						// One-column grid, so the buttons stack vertically in the order they are
						// created below: add, edit, replace, test.
						buttonComposite = new Composite(connectionListComposite, SWT.NONE);
						GridLayout buttonCompositeLayout = new GridLayout();
						buttonCompositeLayout.makeColumnsEqualWidth = true;
						GridData buttonCompositeLData = new GridData();
						buttonCompositeLData.grabExcessHorizontalSpace = false;
						buttonCompositeLData.grabExcessVerticalSpace = false;
						buttonCompositeLData.horizontalAlignment = GridData.FILL;
						buttonCompositeLData.verticalAlignment = GridData.FILL;
						buttonCompositeLData.widthHint = 150;
						buttonComposite.setLayoutData(buttonCompositeLData);
						buttonComposite.setLayout(buttonCompositeLayout);
						{
							// Each button fills the column horizontally, giving all four the same
							// width inside the 150-pixel stack.
							GridData newOrAddDataSourceLData = new GridData();
							newOrAddDataSourceLData.grabExcessHorizontalSpace = true;
							newOrAddDataSourceLData.horizontalAlignment = GridData.FILL;
							newOrAddDataSourceButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
							newOrAddDataSourceButton.setLayoutData(newOrAddDataSourceLData);
							newOrAddDataSourceButton.setText(Messages.SelectDataStorePanel_AddToWorkspaceLabel);
						}
						{
							GridData editDataSourceLData = new GridData();
							editDataSourceLData.grabExcessHorizontalSpace = true;
							editDataSourceLData.horizontalAlignment = GridData.FILL;
							editDataSourceButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
							editDataSourceButton.setLayoutData(editDataSourceLData);
							editDataSourceButton.setText(Messages.SelectDataStorePanel_EditLabel);
						}
						{
							GridData deleteOrReplaceDataSourceLData = new GridData();
							deleteOrReplaceDataSourceLData.grabExcessHorizontalSpace = true;
							deleteOrReplaceDataSourceLData.horizontalAlignment = GridData.FILL;
							deleteOrReplaceDataSourceButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
							deleteOrReplaceDataSourceButton.setLayoutData(deleteOrReplaceDataSourceLData);
							deleteOrReplaceDataSourceButton.setText(Messages.SelectDataStorePanel_ReplaceLabel);
						}
						{
							GridData testDataSourceLData = new GridData();
							testDataSourceLData.grabExcessHorizontalSpace = true;
							testDataSourceLData.horizontalAlignment = GridData.FILL;
							buttonCompositeLData.horizontalAlignment = GridData.FILL;
							buttonCompositeLData.verticalAlignment = GridData.FILL;
							testDataSourceButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
							testDataSourceButton.setLayoutData(testDataSourceLData);
							testDataSourceButton.setText(Messages.SelectDataStorePanel_TestConnectionLabel);
						}
					}
				}
				{
					GridData expandableCompositeLData = new GridData();
					expandableCompositeLData.grabExcessHorizontalSpace = true;
					expandableCompositeLData.grabExcessVerticalSpace = true;
					expandableCompositeLData.horizontalAlignment = GridData.FILL;
					expandableCompositeLData.verticalAlignment = GridData.FILL;
					// SWT's grid layout honours minimumHeight only when the cell also grabs extra
					// vertical space, as it does here, so the property section keeps at least 170
					// pixels while the window shrinks.
					expandableCompositeLData.minimumHeight = 170;
					// TWISTIE draws the expand toggle, and COMPACT sizes the section to its client
					// rather than its title when collapsed.
					expandableComposite = new ExpandableComposite(dataSourceSelectionGroup, ExpandableComposite.TWISTIE | ExpandableComposite.COMPACT);
					expandableComposite.setText(Messages.SelectDataStorePanel_ExpandableCompositeLabel);
					GridLayout expandableCompositeLayout = new GridLayout();
					expandableCompositeLayout.makeColumnsEqualWidth = true;
					expandableComposite.setLayout(expandableCompositeLayout);
					expandableComposite.setLayoutData(expandableCompositeLData);
					expandableComposite.setExpanded(isPropertiesSectionExpanded);
					
					// Disable the scroll bars on the section composite
					expandableComposite.setEnabled(true);
					// getVerticalBar and getHorizontalBar return null unless the scroll style was
					// requested, so the bars are hidden only when they exist.
					if (expandableComposite.getVerticalBar() != null) {
						expandableComposite.getVerticalBar().setVisible(false);
					}
					if (expandableComposite.getHorizontalBar() != null) {
						expandableComposite.getHorizontalBar().setVisible(false);
					}

					{
						GridData propertiesTableLData = new GridData();
						propertiesTableLData.grabExcessHorizontalSpace = true;
						propertiesTableLData.grabExcessVerticalSpace = true;
						propertiesTableLData.horizontalAlignment = GridData.FILL;
						propertiesTableLData.verticalAlignment = GridData.FILL;
						// The table must be a child of the expandable composite for setClient to
						// show and hide it when the twistie is toggled.
						Table propertiesTable = new Table(expandableComposite, SWT.BORDER);
						propertiesTable.setLayoutData(propertiesTableLData);
						propertiesTable.setLinesVisible(true);
						propertiesTable.setHeaderVisible(true);
						expandableComposite.setClient(propertiesTable);
						
						TableColumn tc1 = new TableColumn(propertiesTable, SWT.NULL);
						// These two headers are fixed strings, unlike the tree headers, which come
						// from Messages.
						tc1.setText("Property"); 
						tc1.setResizable(true);
						tc1.setWidth(140); //set default width
						
						TableColumn tc2 = new TableColumn(propertiesTable, SWT.NULL);
						tc2.setText("Value");
						tc2.setResizable(true);
						tc2.setWidth(250); //set default width
						
						// The viewer wraps the table and the columns already built, and no content
						// or label provider is set here, so one must be supplied before giving the
						// viewer input.
						propertiesTableViewer = new TableViewer(propertiesTable);
					}
				}
			}
			// Lays out the children, then packs the panel to its preferred size, which is the size
			// showGUI reads.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// Any exception during construction is logged with its message instead of being
			// thrown, so the constructor can return a panel with only some widgets built and some
			// fields still null.
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
		}
	}

	/**
	 * @return the connectionTreeViewer
	 */
	public TreeViewer getConnectionTreeViewer() {
		return connectionTreeViewer;
	}

	/**
	 * @param connectionTreeViewer the connectionTreeViewer to set
	 */
	public void setConnectionTreeViewer(TreeViewer connectionTreeViewer) {
		// Replaces only the reference. The resize listener stays on the original tree but will
		// pass this new viewer to adjustColumnSize from then on.
		this.connectionTreeViewer = connectionTreeViewer;
	}

	/**
	 * @return the buttonComposite
	 */
	public Composite getButtonComposite() {
		return buttonComposite;
	}

	/**
	 * @param buttonComposite the buttonComposite to set
	 */
	public void setButtonComposite(Composite buttonComposite) {
		// Like the other setters here, this swaps the stored reference only; the widget built in
		// initGUI stays in the layout.
		this.buttonComposite = buttonComposite;
	}

	/**
	 * @return the newOrAddDataSource
	 */
	public Button getNewOrAddDataSource() {
		return newOrAddDataSourceButton;
	}

	/**
	 * @param newOrAddDataSource the newOrAddDataSource to set
	 */
	public void setNewOrAddDataSource(Button newOrAddDataSource) {
		this.newOrAddDataSourceButton = newOrAddDataSource;
	}

	/**
	 * @return the expandableComposite
	 */
	public Composite getExpandableComposite() {
		// Declared as Composite, so callers that need expansion control must cast, while the
		// setter takes an ExpandableComposite.
		return expandableComposite;
	}

	/**
	 * @param expandableComposite the expandableComposite to set
	 */
	public void setExpandableComposite(ExpandableComposite expandableComposite) {
		this.expandableComposite = expandableComposite;
	}

	/**
	 * @return the propertiesTableViewer
	 */
	public TableViewer getPropertiesTableViewer() {
		return propertiesTableViewer;
	}

	/**
	 * @param propertiesTableViewer the propertiesTableViewer to set
	 */
	public void setPropertiesTableViewer(TableViewer propertiesTableViewer) {
		this.propertiesTableViewer = propertiesTableViewer;
	}

	/**
	 * @return the testDataSource
	 */
	public Button getTestDataSource() {
		return testDataSourceButton;
	}

	/**
	 * @param testDataSource the testDataSource to set
	 */
	public void setTestDataSource(Button testDataSource) {
		this.testDataSourceButton = testDataSource;
	}

	/**
	 * @return the deleteOrReplaceDataSource
	 */
	public Button getDeleteOrReplaceDataSource() {
		return deleteOrReplaceDataSourceButton;
	}

	/**
	 * @param deleteOrReplaceDataSource the deleteOrReplaceDataSource to set
	 */
	public void setDeleteOrReplaceDataSource(Button deleteOrReplaceDataSource) {
		this.deleteOrReplaceDataSourceButton = deleteOrReplaceDataSource;
	}

	public Button getEditDataSource() {
		return editDataSourceButton;
	}

	public void setEditDataSource(Button editDataSourceButton) {
		this.editDataSourceButton = editDataSourceButton;
	} 
	
	public TreeColumn getNameColumn() {
		return nameColumn;
	}

	public void setNameColumn(TreeColumn nameColumn) {
		this.nameColumn = nameColumn;
	}
	
	public TreeColumn getPackageColumn() {
		return packageColumn;
	}

	public void setPackageColumn(TreeColumn packageColumn) {
		this.packageColumn = packageColumn;
	}
	
	public TreeColumn getTypeColumn() {
		return typeColumn;
	}

	public void setTypeColumn(TreeColumn typeColumn) {
		this.typeColumn = typeColumn;
	}
	
	public TreeColumn getIsAvailableColumn() {
		return isAvailableColumn;
	}

	public void setIsAvailableColumn(TreeColumn isAvailableColumn) {
		this.isAvailableColumn = isAvailableColumn;
	}
	

	/**
	 * Adjust the width of the columns in the TreeViewer to be 35%, 15%, 15%, and 35%
	 * respectively, of the width of the Tree
	 * @param treeViewer the tree viewer whose columns are resized
	 */
	public void adjustColumnSize(TreeViewer treeViewer) { 

		//return if the tree does not exist
		if (treeViewer != null) {  
		
			// The client area excludes borders and scroll bars. The tree must have at least four
			// columns, because SWT's getColumn rejects an index out of range. Columns are read
			// before the width check, so this holds even for a zero-width tree.
			Rectangle area = treeViewer.getTree().getClientArea();

			//get the columns of the tree 
			TreeColumn column1 = treeViewer.getTree().getColumn(0);
			TreeColumn column2 = treeViewer.getTree().getColumn(1);
			TreeColumn column3 = treeViewer.getTree().getColumn(2);
			TreeColumn column4 = treeViewer.getTree().getColumn(3);

			//check the width of the tree
			if (area.width > 0) {    

				// set column widths as percentage of tree width
				column1.setWidth((area.width) * 7 / 20);
				// With 7/20 = 35 percent and 3/20 = 15 percent, a 400-pixel width gives 140, 60,
				// 60 and 140. Integer division truncates each width, so 101 pixels gives 35, 15,
				// 15 and 35, leaving one pixel unused. A zero width, such as before the tree is
				// shown, leaves the columns unchanged.
				column2.setWidth((area.width) * 3 / 20);
				column3.setWidth((area.width) * 3 / 20);  
				column4.setWidth((area.width) * 7 / 20);                             
				// Repaints the tree at once so the new widths show without waiting for another
				// paint event.
				treeViewer.getTree().redraw(); 
			}
		}
	}


	
}
