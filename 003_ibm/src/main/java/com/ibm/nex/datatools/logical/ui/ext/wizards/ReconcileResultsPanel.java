/*
 * Builds the widget tree for the reconcile results page. An outer tab folder holds a model-changes
 * tab, with two read-only combos above a four-column table, and an impact-analysis tab whose inner
 * folder holds a four-column services table and a three-column data-access-plan table. A check box
 * sits below the folder. The constructor builds everything once through initGUI. The getters hand
 * the viewers to the page, which attaches providers and input. Each table's resize listener resets
 * its column widths to fixed fractions of its client area, and main/showGUI open the panel alone
 * in a shell for viewing.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TableViewer;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableColumn;

public class ReconcileResultsPanel extends org.eclipse.swt.widgets.Composite {
	public static final String		COPYRIGHT	= "\ufffd Copyright Example Vendor 2010";

	private TabFolder outerFolder;
	private TabItem modelChangesItem;
	private Composite modelChangesComposite;
	private Composite comboComposite;
	private ComboViewer schemaComboViewer;
	private ComboViewer optionsComboViewer;
	private TableViewer modelChangesViewer;
	private org.eclipse.swt.widgets.Button checkBoxButton;
	private TabItem impactAnalysisItem;
	private TabFolder innerFolder;
	private TabItem servicesItem;
	private Composite servicesComposite;
	private TableViewer servicesViewer;
	private TabItem dapItem;
	private Composite dapComposite;
	private TableViewer dapTableViewer;

	/**
	 Main method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		// Blocks until the shell is closed, because showGUI runs its own event loop.
		showGUI();
	}
	
	/**
	 * Displays this org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		// Display.getDefault returns the default display, creating it if none exists.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ReconcileResultsPanel inst = new com.ibm.nex.datatools.logical.ui.ext.wizards.ReconcileResultsPanel(shell, SWT.NULL);
		// If the panel reports a zero size, both panel and shell are packed to their preferred
		// sizes. Otherwise the shell is sized to fit the panel's current size.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title to the requested client size, so the
			// client area matches the panel size.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Processes events until the shell is disposed, sleeping whenever the queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	public ReconcileResultsPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		// Every field below is assigned inside initGUI. If it throws partway, the fields it had
		// not reached stay null.
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// The default GridLayout has one column, so the folder and the check box stack
			// vertically.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData tabFolder1LData = new GridData();
				tabFolder1LData.grabExcessHorizontalSpace = true;
				tabFolder1LData.grabExcessVerticalSpace = true;
				tabFolder1LData.verticalAlignment = GridData.FILL;
				tabFolder1LData.horizontalAlignment = GridData.FILL;
				// The folder fills and grabs all spare space, so the tables grow and shrink with
				// the dialog.
				outerFolder = new TabFolder(this, SWT.NONE);
				outerFolder.setLayoutData(tabFolder1LData);
				{
					modelChangesItem = new TabItem(outerFolder, SWT.NONE);
					modelChangesItem.setText(Messages.ReconcileResultsPanel_Tab1Description);
					{
						// A tab's content must be a child of the folder itself; it is attached
						// with setControl.
						modelChangesComposite = new Composite(outerFolder, SWT.NONE);
						GridLayout composite1Layout = new GridLayout();
						composite1Layout.makeColumnsEqualWidth = true;						
						modelChangesComposite.setLayout(composite1Layout);
						modelChangesItem.setControl(modelChangesComposite);
						{
							// The two combos sit side by side in a two-column row that fills the
							// width, each with a 200-pixel width hint.
							comboComposite = new Composite(modelChangesComposite, SWT.NONE);
							GridLayout composite2Layout = new GridLayout();
							composite2Layout.numColumns = 2;
							composite2Layout.makeColumnsEqualWidth = false;
							GridData composite2LData = new GridData(GridData.FILL_HORIZONTAL);
							comboComposite.setLayoutData(composite2LData);
							comboComposite.setLayout(composite2Layout);
							{
								// READ_ONLY blocks typed text, so only items from the viewer's
								// input can be chosen.
								schemaComboViewer = new ComboViewer(comboComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
								GridData combo1LData = new GridData();
								combo1LData.widthHint = 200;
								schemaComboViewer.getControl().setLayoutData(combo1LData);
							}
							{
								optionsComboViewer = new ComboViewer(comboComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
								GridData combo2LData = new GridData();
								combo2LData.widthHint = 200;
								optionsComboViewer.getControl().setLayoutData(combo2LData);
							}
						}
						{
							GridData tableViewerData = new GridData();
							tableViewerData.grabExcessHorizontalSpace = true;
							tableViewerData.grabExcessVerticalSpace = true;
							tableViewerData.horizontalAlignment = GridData.FILL;
							tableViewerData.verticalAlignment = GridData.FILL;
							// Keeps the table at least 300 by 170 pixels even when the tab is
							// small.
							tableViewerData.minimumHeight = 170;
							tableViewerData.minimumWidth = 300;
							modelChangesViewer = new TableViewer(modelChangesComposite, SWT.NONE);
							modelChangesViewer.getControl().setLayoutData(tableViewerData);
														
							modelChangesViewer.getTable().setHeaderVisible(true);
							modelChangesViewer.getTable().setLinesVisible(true);
														
							// Column creation order sets indexes 0 to 3. adjustColumnSize2 sizes
							// them by these positions.
							TableColumn tc1 = new TableColumn(modelChangesViewer.getTable(), SWT.NONE);
							tc1.setText(Messages.ReconcileResultsPanel_ModelChangesColumnHeader_LDM);
							tc1.setResizable(true);
													
							TableColumn tc2 = new TableColumn(modelChangesViewer.getTable(), SWT.NONE);
							tc2.setText(Messages.ReconcileResultsPanel_ModelChangesColumnHeader_ObjectType);
							tc2.setResizable(true);
													
							TableColumn tc3 = new TableColumn(modelChangesViewer.getTable(), SWT.NONE);
							tc3.setText(Messages.ReconcileResultsPanel_ModelChangesColumnHeader_DataSource);
							tc3.setResizable(true);
							
							TableColumn tc4 = new TableColumn(modelChangesViewer.getTable(), SWT.NONE);
							tc4.setText(Messages.ReconcileResultsPanel_ModelChangesColumnHeader_ChangeType);
							tc4.setResizable(true);
							
							// Widths are recomputed on every resize. Moving the table needs no
							// action.
							modelChangesViewer.getTable().addControlListener(new ControlAdapter(){
								public void controlResized(ControlEvent e) {
									adjustColumnSize2(modelChangesViewer);
								}
								
								public void controlMoved(ControlEvent e) {
								}});
						}
					}
				}
				{
					impactAnalysisItem = new TabItem(outerFolder, SWT.NONE);
					impactAnalysisItem.setText(Messages.ReconcileResultsPanel_Tab2Description);
					{
						// The inner folder is a child of the outer folder and becomes the
						// impact-analysis tab's control.
						innerFolder = new TabFolder(outerFolder, SWT.NONE);
						impactAnalysisItem.setControl(innerFolder);
						{
							servicesItem = new TabItem(innerFolder, SWT.NONE);
							servicesItem.setText(Messages.ReconcileResultsPanel_Tab3Description);
							{
								servicesComposite = new Composite(innerFolder, SWT.NONE);
								GridLayout composite3Layout = new GridLayout();
								composite3Layout.makeColumnsEqualWidth = true;
								servicesComposite.setLayout(composite3Layout);
								servicesItem.setControl(servicesComposite);
								{
									GridData tableViewer1LData = new GridData();
									tableViewer1LData.grabExcessHorizontalSpace = true;
									tableViewer1LData.grabExcessVerticalSpace = true;
									tableViewer1LData.horizontalAlignment = GridData.FILL;
									tableViewer1LData.verticalAlignment = GridData.FILL;
									servicesViewer = new TableViewer(servicesComposite, SWT.NONE);
									servicesViewer.getTable().setHeaderVisible(true);
									servicesViewer.getTable().setLinesVisible(true);
									servicesViewer.getControl().setLayoutData(tableViewer1LData);
																		
									// Four columns are created here, as adjustColumnSize2 reads
									// indexes 0 to 3.
									TableColumn tc11 = new TableColumn(servicesViewer.getTable(), SWT.NONE);
									tc11.setText(Messages.ReconcileResultsPanel_ServicesColumnHeader_service);
									tc11.setResizable(true);
															
									TableColumn tc21 = new TableColumn(servicesViewer.getTable(), SWT.NONE);
									tc21.setText(Messages.ReconcileResultsPanel_ServicesColumnHeader_modelUsage);
									tc21.setResizable(true);
															
									TableColumn tc31 = new TableColumn(servicesViewer.getTable(), SWT.NONE);
									tc31.setText(Messages.ReconcileResultsPanel_ServicesColumnHeader_impactedPolicies);
									tc31.setResizable(true);
									
									TableColumn tc41 = new TableColumn(servicesViewer.getTable(), SWT.NONE);
									tc41.setText(Messages.ReconcileResultsPanel_ServicesColumnHeader_mapImpacted);
									tc41.setResizable(true);
									
									servicesViewer.getTable().addControlListener(new ControlAdapter(){
										public void controlResized(ControlEvent e) {
											adjustColumnSize2(servicesViewer);
										}
										
										public void controlMoved(ControlEvent e) {
										}});
									
								}
							}
						}
						{
							dapItem = new TabItem(innerFolder, SWT.NONE);
							dapItem.setText(Messages.ReconcileResultsPanel_Tab4Description);
							{
								dapComposite = new Composite(innerFolder, SWT.NONE);
								GridLayout composite4Layout = new GridLayout();
								composite4Layout.makeColumnsEqualWidth = true;
								dapComposite.setLayout(composite4Layout);
								dapItem.setControl(dapComposite);
								{
									GridData tableViewer1LData = new GridData();
									tableViewer1LData.grabExcessHorizontalSpace = true;
									tableViewer1LData.grabExcessVerticalSpace = true;
									tableViewer1LData.horizontalAlignment = GridData.FILL;
									tableViewer1LData.verticalAlignment = GridData.FILL;
									dapTableViewer = new TableViewer(dapComposite, SWT.NONE);
									dapTableViewer.getControl().setLayoutData(tableViewer1LData);
									
									dapTableViewer.getTable().setHeaderVisible(true);
									dapTableViewer.getTable().setLinesVisible(true);
									dapTableViewer.getControl().setLayoutData(tableViewer1LData);
									
									// Only three columns exist here, so this table uses
									// adjustColumnSize. adjustColumnSize2 reads index 3 and needs
									// a fourth column.
									TableColumn tc12 = new TableColumn(dapTableViewer.getTable(), SWT.NONE);
									tc12.setText(Messages.ReconcileResultsPanel_DapColumnHeader_dap);
									tc12.setResizable(true);
																			
									TableColumn tc22 = new TableColumn(dapTableViewer.getTable(), SWT.NONE);
									tc22.setText(Messages.ReconcileResultsPanel_DapColumnHeader_SelectionImpacted);
									tc22.setResizable(true);
																			
									TableColumn tc32 = new TableColumn(dapTableViewer.getTable(), SWT.NONE);
									tc32.setText(Messages.ReconcileResultsPanel_DapColumnHeader_Number_PrivacyPoliesImpacted);
									tc32.setResizable(true);
									
									dapTableViewer.getTable().addControlListener(new ControlAdapter(){
										public void controlResized(ControlEvent e) {
											adjustColumnSize(dapTableViewer);
										}
										
										public void controlMoved(ControlEvent e) {
										}});
								}
							}
						}
						// The services tab is shown first inside the impact-analysis tab.
						innerFolder.setSelection(0);
					}
				}
			}
			{
				// END alignment places the check box at the right edge of its grid cell, below the
				// folder.
				checkBoxButton = new Button(this, SWT.CHECK | SWT.LEFT);
				GridData button1LData = new GridData();
				button1LData.horizontalAlignment = GridData.END;
				checkBoxButton.setLayoutData(button1LData);
				checkBoxButton.setText(Messages.ReconcileResultsPanel_CheckBoxButtonLabel);
			}
			// The model-changes tab opens first. The panel is then laid out and packed to its
			// preferred size.
			outerFolder.setSelection(0);
			this.layout();
			this.pack();
		} catch (Exception e) {
			// Any exception is printed and swallowed, so the constructor still returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * Getters return the widgets built in initGUI. The setters change only these fields, not the
	 * widgets in the tree.
	 */
	public ComboViewer getSchemaCombo() {
		return schemaComboViewer;
	}

	public void setSchemaCombo(ComboViewer schemaCombo) {
		this.schemaComboViewer = schemaCombo;
	}

	public ComboViewer getOptionsCombo() {
		return optionsComboViewer;
	}

	public void setOptionsCombo(ComboViewer optionsCombo) {
		this.optionsComboViewer = optionsCombo;
	}

	public TableViewer getModelChangesViewer() {
		return modelChangesViewer;
	}

	public void setModelChangesViewer(TableViewer modelChangesViewer) {
		this.modelChangesViewer = modelChangesViewer;
	}

	public Button getCheckBoxButton() {
		return checkBoxButton;
	}

	public void setCheckBoxButton(Button checkBoxButton) {
		this.checkBoxButton = checkBoxButton;
	}
	
	public TableViewer getServicesViewer() {
		return servicesViewer;
	}

	public void setServicesViewer(TableViewer servicesViewer) {
		this.servicesViewer = servicesViewer;
	}

	public TableViewer getDapTableViewer() {
		return dapTableViewer;
	}

	public void setDapTableViewer(TableViewer dapTableViewer) {
		this.dapTableViewer = dapTableViewer;
	}

	/**
	 * Splits the client width 40/40/20 across the first three columns and needs at least three
	 * columns. Multiplying before dividing keeps integer precision; for example, width 500 gives
	 * 200, 200 and 100.
	 */
	public void adjustColumnSize(TableViewer viewer){
		if(viewer != null){
			Rectangle area = viewer.getTable().getClientArea();
			TableColumn column1 = viewer.getTable().getColumn(0);
			TableColumn column2 = viewer.getTable().getColumn(1);
			TableColumn column3 = viewer.getTable().getColumn(2);
			
			// A zero width is skipped, which can happen before the table has been laid out.
			if(area.width > 0){
				column1.setWidth(area.width * 4/ 10);
				column2.setWidth(area.width * 4/ 10);
				column3.setWidth(area.width * 2/ 10);
				viewer.getTable().redraw();
			}
		}
	}
	
	/**
	 * Splits the client width 40/15/30/15 across four columns and needs at least four. Width 400
	 * gives 160, 60, 120 and 60. Integer truncation can leave a few pixels unused: width 333 gives
	 * 133, 49, 99 and 49, which total 330.
	 */
	public void adjustColumnSize2(TableViewer viewer){
		if(viewer != null){
			Rectangle area = viewer.getTable().getClientArea();
			TableColumn column1 = viewer.getTable().getColumn(0);
			TableColumn column2 = viewer.getTable().getColumn(1);
			TableColumn column3 = viewer.getTable().getColumn(2);
			TableColumn column4 = viewer.getTable().getColumn(3);
			
			// Like adjustColumnSize, widths are set only once the table has a positive client
			// width.
			if(area.width > 0){
				column1.setWidth(area.width * 4/ 10);
				column2.setWidth(area.width * 3/ 20);
				column3.setWidth(area.width * 3/ 10);
				column4.setWidth(area.width * 3/ 20);
				viewer.getTable().redraw();
			}
		}
	}
}
