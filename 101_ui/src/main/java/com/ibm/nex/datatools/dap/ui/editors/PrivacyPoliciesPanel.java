/*
 * Builds the privacy policies panel: a filter group with entity and attribute text boxes,
 * policy-name, status and compliance combos and a show-all button, above a five-column table
 * wrapped in a JFace TableViewer with a remove button below. The constructor calls initGUI, which
 * creates the whole widget tree once and logs any failure instead of rethrowing it. The panel
 * applies no filtering and performs no actions itself. Callers reach each control through the
 * getters and attach content, filters and listeners there, while resetFilters restores the default
 * texts. A private helper makes a filter box hand arrow-down and Enter on to the table.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class PrivacyPoliciesPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	
	private Composite policiesComposite;
	private Label entityLabel;
	private Text entityFilter;
	private Composite entityComposite;
	private Button showAllButton;
	private TableColumn nameColumn;
	private Label statusLabel;
	private Label complianceLabel;
	private Label nameLabel;
	private Composite nameComposite;
	private Composite complianceComposite;
	private Composite statusComposite;
	private TableColumn entityColumn;
	private TableColumn attributeColumn;
	private TableColumn enforcementColumn;
	private TableColumn compliantColumn;
	private Table policiesTable;
	private Composite tableComposite;
	private Button removeButton;
	private Composite actionComposite;
	private Text attributeFilter;
	private Label attributeLabel;
	private Composite attributeComposite;
	private Combo complianceFilter;
	private Composite padding1;
	private Composite showAllComposite;
	private Group parentGroup;
	private Group filterGroup;
	private Combo policyNameFilter;
	private Combo statusFilter;
	private TableViewer policiesTableViewer;
    /**
     * One TableViewerColumn per table column, filled by initGUI in index order 0 to 4; the array
     * length must equal the number of columns created there.
     */
    private TableViewerColumn[] columnViewers = new TableViewerColumn[5];

	/**
	 * Indices into columnViewers and into the table's columns; they follow the creation order in
	 * initGUI, so reordering that code means changing these too. They are separate from the
	 * PrivacyPolicyTableEnum values stored on each column, where POLICY_STATUS has no column of
	 * its own.
	 */
	public static int NAME_COLUMN = 0;
	public static int ENTITY_COLUMN = 1;
	public static int ATTRIBUTE_COLUMN = 2;
	public static int ENFORCEMENT_COLUMN = 3;
	public static int COMPLIANT_COLUMN = 4;
	
	// Relative column widths, in percent of the table width
	private static int NAME_COLUMN_WEIGHT = 32;
	/**
	 * The five weights add up to 100, so with the 300-pixel width hint the name column gets
	 * roughly 96 px, entity 84, attribute 60, and enforcement and compliant 30 each, less borders
	 * and scrollbar.
	 */
	private static int ENTITY_COLUMN_WEIGHT = 28;
	private static int ATTRIBUTE_COLUMN_WEIGHT =  20;
	private static int ENFORCEMENT_COLUMN_WEIGHT = 10;
	private static int COMPLIANT_COLUMN_WEIGHT = 10;
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {

		// Blocks until the shell opened by showGUI is closed.
		showGUI();
	}
	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		
		// Display.getDefault creates the display on first use by the calling thread, so showGUI
		// must run on the thread that is to own the UI.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		PrivacyPoliciesPanel inst = new PrivacyPoliciesPanel(shell, SWT.NULL);
		// initGUI ends with pack, so the size is normally non-zero; a 0x0 size means construction
		// stopped early, and the panel and shell are then packed here instead.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if ( size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's border and title bar to the panel size, so a 400x300
			// panel yields a shell somewhat larger than 400x300.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize( shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Dispatches events until the user closes the shell; the display itself stays alive
		// afterwards.
		while ( !shell.isDisposed() ) {
			if ( !display.readAndDispatch() )
				display.sleep();
		}
	}

	/**
	* Constructor for this sub-class
	* 
	* @param parent
	* @param style
	*/
	public PrivacyPoliciesPanel(Composite parent, int style) {
		// super creates the native widget under parent first, because initGUI adds children to
		// this composite.
		super(parent, style);
		initGUI();
	}
	
	 
	/**
	* Sets up the contents of the composite
	*/
	private void initGUI(){
		try {
			// A one-column grid whose only child is parentGroup.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				// parentGroup spans the full width; with no grabExcessVerticalSpace it is only as
				// tall as its own row.
				GridData parentGroupLData = new GridData();
				parentGroupLData.grabExcessHorizontalSpace = true;
				parentGroupLData.horizontalAlignment = GridData.FILL;
				parentGroupLData.verticalAlignment = GridData.FILL;
				parentGroup = new Group(this, SWT.NONE);
				{
					GridLayout parentGroupLayout = new GridLayout();
					parentGroupLayout.makeColumnsEqualWidth = true;
					parentGroupLayout.marginHeight = 0;
					parentGroupLayout.marginWidth = 0;
					parentGroupLayout.horizontalSpacing = 0;
					parentGroup.setLayout(parentGroupLayout);
					parentGroup.setLayoutData(parentGroupLData);
				}
				parentGroup.setText(Messages.PrivacyPoliciesPanel_PoliciesInUseLabel);
				{
					// Four equal columns, so the six filter cells wrap into two rows: entity,
					// attribute, policy name and status first, then compliance and show-all.
					filterGroup = new Group(parentGroup, SWT.NONE);
						GridLayout filterGroupLayout1 = new GridLayout();
						filterGroupLayout1.numColumns = 4;
						filterGroupLayout1.makeColumnsEqualWidth = true;
						filterGroupLayout1.marginWidth = 3;
						filterGroupLayout1.marginHeight = 3;
						filterGroup.setLayout(filterGroupLayout1);
					{
						GridLayout filterGroupLayout = new GridLayout();
						filterGroupLayout.makeColumnsEqualWidth = true;
						filterGroupLayout.numColumns = 3;
						GridData filterGroupLData = new GridData();
						filterGroupLData.horizontalAlignment = GridData.FILL;
						filterGroupLData.grabExcessHorizontalSpace = true;
						filterGroup.setLayoutData(filterGroupLData);
					}
					filterGroup.setText(Messages.PrivacyPoliciesPanel_Filters);
					{
						// Each filter cell is a composite with a one-column grid, so its label
						// stacks above its input.
						entityComposite = new Composite(filterGroup, SWT.NONE);
						GridLayout entityCompositeLayout = new GridLayout();
						entityCompositeLayout.makeColumnsEqualWidth = true;
						entityCompositeLayout.verticalSpacing = 2;
						entityCompositeLayout.marginWidth = 2;
						GridData entityCompositeLData = new GridData();
						entityCompositeLData.horizontalAlignment = GridData.FILL;
						entityComposite.setLayoutData(entityCompositeLData);
						entityComposite.setLayout(entityCompositeLayout);
					
						{
							GridData entityLabelLData = new GridData();
							entityLabel = new Label(entityComposite, SWT.NONE);
							entityLabel.setLayoutData(entityLabelLData);
							entityLabel.setText(Messages.PrivacyPoliciesPanel_EntityLabel);
						}
						{
							GridData entityFilterLData = new GridData();
							entityFilterLData.horizontalAlignment = GridData.FILL;
							entityFilterLData.grabExcessHorizontalSpace = true;
							entityFilter = new Text(entityComposite, SWT.BORDER);
							entityFilter.setLayoutData(entityFilterLData);
						}
					}
					{
						attributeComposite = new Composite(filterGroup, SWT.NONE);
						GridLayout attributeCompositeLayout = new GridLayout();
						attributeCompositeLayout.verticalSpacing = 2;
						attributeCompositeLayout.makeColumnsEqualWidth = true;
						attributeCompositeLayout.marginWidth = 2;
						GridData attributeCompositeLData = new GridData();
						attributeCompositeLData.horizontalAlignment = GridData.FILL;
						attributeComposite.setLayoutData(attributeCompositeLData);
						attributeComposite.setLayout(attributeCompositeLayout);
					
						{
							GridData attributeLabelLData = new GridData();
							attributeLabel = new Label(attributeComposite, SWT.NONE);
							attributeLabel.setLayoutData(attributeLabelLData);
							attributeLabel.setText(Messages.PrivacyPoliciesPanel_AttributeLabel);
						}
						{
							GridData attributeFilterLData = new GridData();
							attributeFilterLData.horizontalAlignment = GridData.FILL;
							attributeFilterLData.grabExcessHorizontalSpace = true;
							attributeFilter = new Text(attributeComposite, SWT.BORDER);
							attributeFilter.setLayoutData(attributeFilterLData);
						}
					}
					{
						nameComposite = new Composite(filterGroup, SWT.NONE);
						GridLayout nameCompositeLayout = new GridLayout();
						nameCompositeLayout.makeColumnsEqualWidth = true;
						GridData nameCompositeLData = new GridData();
						nameCompositeLData.horizontalAlignment = GridData.FILL;
						nameComposite.setLayoutData(nameCompositeLData);
						nameComposite.setLayout(nameCompositeLayout);
					
						{
							GridData nameLabelLData = new GridData();
							nameLabel = new Label(nameComposite, SWT.NONE);
							nameLabel.setLayoutData(nameLabelLData);
							nameLabel.setText(Messages.PrivacyPoliciesPanel_PolicyNameLabel);
						}
						{
							GridData policyNameFilterLData = new GridData();
							policyNameFilterLData.horizontalAlignment = GridData.FILL;
							// SWT.NONE leaves this combo editable, unlike the read-only status and
							// compliance combos; it starts with no items and shows only the
							// default text.
							policyNameFilter = new Combo(nameComposite, SWT.NONE);
							policyNameFilter.setLayoutData(policyNameFilterLData);
							policyNameFilter.setText(Messages.PrivacyPoliciesPanel_AllPolicyNames);
						}
					}
					{
						statusComposite = new Composite(filterGroup, SWT.NONE);
						GridLayout statusCompositeLayout = new GridLayout();
						statusCompositeLayout.makeColumnsEqualWidth = true;
						GridData statusCompositeLData = new GridData();
						statusCompositeLData.horizontalAlignment = GridData.FILL;
						statusComposite.setLayoutData(statusCompositeLData);
						statusComposite.setLayout(statusCompositeLayout);
					
						{
							GridData statusLabelLData = new GridData();
							statusLabel = new Label(statusComposite, SWT.NONE);
							statusLabel.setLayoutData(statusLabelLData);
							statusLabel.setText(Messages.PrivacyPoliciesPanel_StatusLabel);
						}
						{
							GridData statusComboLData = new GridData();
							statusComboLData.horizontalAlignment = GridData.FILL;
							// Read-only, and item order matters: index 0 is all statuses, 1
							// policies with errors, 2 policies with no errors. Three visible items
							// show the whole list without scrolling, and select(0) makes "all" the
							// default.
							statusFilter = new Combo(statusComposite, SWT.READ_ONLY);
							statusFilter.setLayoutData(statusComboLData);
							statusFilter.setVisibleItemCount(3);
							String[] items = new String[] { Messages.PrivacyPoliciesPanel_AllStatuses, Messages.PrivacyPoliciesPanel_PoliciesWithErrors, Messages.PrivacyPoliciesPanel_PoliciesWithNoErrors };
							statusFilter.setItems(items);
							statusFilter.select(0);
						}
					}
					{
						complianceComposite = new Composite(filterGroup, SWT.NONE);
						GridLayout complianceCompositeLayout = new GridLayout();
						complianceCompositeLayout.makeColumnsEqualWidth = true;
						GridData complianceCompositeLData = new GridData();
						complianceCompositeLData.horizontalAlignment = GridData.FILL;
						complianceComposite.setLayoutData(complianceCompositeLData);
						complianceComposite.setLayout(complianceCompositeLayout);
					
						{
							GridData complianceLabelLData = new GridData();
							complianceLabel = new Label(complianceComposite, SWT.NONE);
							complianceLabel.setLayoutData(complianceLabelLData);
							complianceLabel.setText(Messages.PrivacyPoliciesPanel_ComplianceLabel);
						}
						{
							GridData complianceFilterLData = new GridData();
							complianceFilterLData.horizontalAlignment = GridData.FILL;
							// Item order: 0 all compliance statuses, 1 compliant, 2 non-compliant,
							// 3 not applicable; select(0) makes "all" the default.
							complianceFilter = new Combo(complianceComposite, SWT.READ_ONLY);
							complianceFilter.setLayoutData(complianceFilterLData);
							String[] items = new String[] { Messages.PrivacyPoliciesPanel_AllComplianceStatuses, Messages.PrivacyPoliciesLabelProvider_Compliant, Messages.PrivacyPoliciesLabelProvider_NonCompliant, Messages.PrivacyPoliciesLabelProvider_CompliantNA };
							complianceFilter.setItems(items);
							complianceFilter.select(0);
						}
					}
					{
						// An empty padding composite sits in the first row of this cell, where the
						// other cells have their label, so the END-aligned button lands in the
						// second row beside the inputs.
						GridData showAllCompositeLData = new GridData();
						showAllComposite = new Composite(filterGroup, SWT.NONE);
						{
							GridLayout showAllCompositeLayout = new GridLayout();
							showAllCompositeLayout.makeColumnsEqualWidth = true;
							showAllComposite.setLayout(showAllCompositeLayout);
							showAllComposite.setLayoutData(showAllCompositeLData);
						}
						{
							GridData padding1LData = new GridData();
							padding1 = new Composite(showAllComposite, SWT.NONE);
							{
								GridLayout padding1Layout = new GridLayout();
								padding1Layout.makeColumnsEqualWidth = true;
								padding1.setLayout(padding1Layout);
								padding1.setLayoutData(padding1LData);
							}
						}
						{
							GridData showAllButtonLData = new GridData();
							showAllButtonLData.verticalAlignment = GridData.END;
							showAllButton = new Button(showAllComposite, SWT.PUSH | SWT.CENTER);
							showAllButton.setLayoutData(showAllButtonLData);
							showAllButton.setText(Messages.PrivacyPoliciesPanel_ShowAllButton);
						}
					}
				}
				{
					policiesComposite = new Composite(parentGroup, SWT.NONE);
					GridLayout policiesCompositeLayout = new GridLayout();
					policiesCompositeLayout.marginWidth = 0;
					policiesCompositeLayout.marginHeight = 0;
					GridData policiesCompositeLData = new GridData();
					policiesCompositeLData.horizontalAlignment = GridData.FILL;
					policiesCompositeLData.grabExcessHorizontalSpace = true;
					// The 300-pixel hint sets only the preferred width; grabExcessHorizontalSpace
					// lets the composite grow past it.
					policiesCompositeLData.widthHint = 300;
					policiesComposite.setLayoutData(policiesCompositeLData);
					policiesComposite.setLayout(policiesCompositeLayout);
					{
						GridData tableCompositeLData = new GridData();
						tableCompositeLData.grabExcessHorizontalSpace = true;
						tableCompositeLData.horizontalAlignment = GridData.FILL;
						tableComposite = new Composite(policiesComposite, SWT.NONE);
						// TableColumnLayout sizes the columns from the ColumnWeightData given to
						// each one, and it requires the table to be the only child of its
						// composite, which is why tableComposite wraps nothing but the table.
						TableColumnLayout tableCompositeLayout = new TableColumnLayout();
						tableCompositeLData.widthHint = 300;
						// Gives the table a preferred height of 175 pixels.
						tableCompositeLData.heightHint = 175;
						tableComposite.setLayout(tableCompositeLayout);
						tableComposite.setLayoutData(tableCompositeLData);
						{
							policiesTable = new Table(tableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
							policiesTable.setHeaderVisible(true);
							policiesTable.setLinesVisible(true);
							// Columns added afterwards through TableViewerColumn are appended in
							// creation order, so columnViewers[i] is column i of this table.
							policiesTableViewer = new TableViewer(policiesTable);
						}
		                columnViewers[0] = new TableViewerColumn(policiesTableViewer, SWT.NONE);
						nameColumn = columnViewers[0].getColumn();
						nameColumn.setText(Messages.PrivacyPoliciesPanel_PolicyNameColumnHeader);
						// Each column carries its PrivacyPolicyTableEnum as data, so code holding
						// only a TableColumn can tell which field it shows; the true flag in
						// ColumnWeightData lets the user resize the column.
						nameColumn.setData(PrivacyPolicyTableEnum.POLICY_NAME);
						tableCompositeLayout.setColumnData(nameColumn, new ColumnWeightData(NAME_COLUMN_WEIGHT, true));
		                columnViewers[1] = new TableViewerColumn(policiesTableViewer, SWT.NONE);
						entityColumn = columnViewers[1].getColumn();
						entityColumn.setText(Messages.PrivacyPoliciesPanel_EntityColumnHeader);
						entityColumn.setData(PrivacyPolicyTableEnum.ENTITY);
						tableCompositeLayout.setColumnData(entityColumn, new ColumnWeightData(ENTITY_COLUMN_WEIGHT, true));
		                columnViewers[2] = new TableViewerColumn(policiesTableViewer, SWT.NONE);
						attributeColumn = columnViewers[2].getColumn();
						attributeColumn.setText(Messages.PrivacyPoliciesPanel_AttributeColumnHeader);
						attributeColumn.setData(PrivacyPolicyTableEnum.ATTRIBUTE);
						tableCompositeLayout.setColumnData(attributeColumn, new ColumnWeightData(ATTRIBUTE_COLUMN_WEIGHT, true));
		                columnViewers[3] = new TableViewerColumn(policiesTableViewer, SWT.NONE);
						enforcementColumn = columnViewers[3].getColumn();
						enforcementColumn.setText(Messages.PrivacyPoliciesPanel_EnforcementColumnHeader);
						enforcementColumn.setData(PrivacyPolicyTableEnum.ENFORCEMENT);
						tableCompositeLayout.setColumnData(enforcementColumn, new ColumnWeightData(ENFORCEMENT_COLUMN_WEIGHT, true));
		                columnViewers[4] = new TableViewerColumn(policiesTableViewer, SWT.NONE);
						compliantColumn = columnViewers[4].getColumn();
						compliantColumn.setText(Messages.PrivacyPoliciesPanel_CompliantColumnHeader);				
						compliantColumn.setData(PrivacyPolicyTableEnum.COMPLIANT);
						tableCompositeLayout.setColumnData(compliantColumn, new ColumnWeightData(COMPLIANT_COLUMN_WEIGHT, true));
					}
					{
						GridData actionCompositeLData = new GridData();
						// END alignment places the action composite, and so the remove button, at
						// the right edge.
						actionCompositeLData.horizontalAlignment = GridData.END;
						actionComposite = new Composite(policiesComposite, SWT.NONE);
						{
							GridLayout actionCompositeLayout = new GridLayout();
							actionCompositeLayout.makeColumnsEqualWidth = true;
							actionCompositeLayout.verticalSpacing = 2;
							actionComposite.setLayout(actionCompositeLayout);
							actionComposite.setLayoutData(actionCompositeLData);
						}
						{
							GridData removeButtonLData = new GridData();
							removeButtonLData.grabExcessHorizontalSpace = true;
							removeButton = new Button(actionComposite, SWT.PUSH | SWT.CENTER);
							removeButton.setLayoutData(removeButtonLData);
							removeButton.setText(Messages.PrivacyPoliciesPanel_RemoveButton);
						}
					}
				}
			}
			// layout and then pack give the panel its preferred size, which showGUI reads to size
			// the shell.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// Any exception is logged under the plugin id and swallowed. The constructor still
			// returns, and controls not yet created remain null, so their getters return null.
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * defaultText is the value the box shows when no filter is entered; the traverse listener
	 * compares against it to tell whether the user typed anything.
	 */
	private void initializeListeners(final Text filterText, final String defaultText) {
		// Add focus listener to select all text in the filter field.
		filterText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// asyncExec defers the work until the current focus event has been handled. The
				// isDisposed check covers the box being gone by then, and the text is selected
				// only when it still reads as the enter-filter prompt, so a real filter keeps its
				// caret.
				Display display = filterText.getDisplay();
				
				display.asyncExec(new Runnable() {

					@Override
					public void run() {
		    	    	  if (!filterText.isDisposed()) {
		    	    		  if (Messages.PrivacyPoliciesPanel_EnterFilterText.equals(filterText.getText().trim())) {
		    	    			  filterText.selectAll();
		    	    		  }
		    	    	  }
					}
				});
	
			  }
		});
		
	    filterText.addKeyListener(new KeyAdapter() {
	        public void keyPressed(KeyEvent e) {
	            // allow focus to move from the text box to the table
				// We need to determine if the table has items in it
				// If it does, then we enable the arrow key to move focus
				// to the table
				boolean hasItems = policiesTableViewer.getTable().getItemCount() > 0;
				// The table gets focus only when it has rows. Enter returns early, and every other
				// key falls through with no effect.
				if (hasItems && e.keyCode == SWT.ARROW_DOWN) {
					policiesTableViewer.getTable().setFocus();
				} else if (e.character == SWT.CR)
	                // do nothing on enter key
				   return;
	        }
	    });
	    
	    filterText.addTraverseListener(new TraverseListener() {
            
	           public void keyTraversed(TraverseEvent e) {
	             // Clearing doit stops Enter from triggering the default traversal, such as a
	             // shell's default button. An empty table only beeps; otherwise focus moves to the
	             // table.
	             if (e.detail == SWT.TRAVERSE_RETURN) {
	            	 // Disable ENTER/RETURN action
	            	 e.doit = false;
					  if (policiesTableViewer.getTable().getItemCount() == 0) {
						  Display.getCurrent().beep();
					} else {
						// Set focus to the table
						boolean hasFocus = policiesTableViewer.getTable().setFocus();
						
						// For example, a typed "ssn" differs from the default and has length 3, so
						// the first match is selected. Text of only spaces trims to length 0, so
						// the table just gets focus.
						boolean textChanged = !defaultText.equals(filterText.getText().trim());
						if (hasFocus && textChanged && filterText.getText().trim().length() > 0) {
							// The items are the rows the table currently shows, in display order.
							TableItem item = getFirstMatchingItem(policiesTableViewer.getTable().getItems());
							if (item != null) {
								policiesTableViewer.getTable().setSelection(new TableItem[]{item});
								// Reapply the selection through the viewer so that it is revealed
								ISelection sel = policiesTableViewer.getSelection();
								policiesTableViewer.setSelection(sel, true);							
							}
						}
					}
	             }
	           }
	           
	           /** 
	            * Returns the first matching item, if one does, according to
	            * the first search pattern filter for the policies table. 
	            * 
	            * @param items filtered table items
	            * @return selected item or <code>null</code> 
	            */
	           private TableItem getFirstMatchingItem(TableItem items[]) {
	        	   
	        	   // Get the first filter - should be the pattern text filter
	        	   ViewerFilter[] filters = policiesTableViewer.getFilters();
	        	   // With no viewer filters there is nothing to match against, so Enter only moves
	        	   // focus.
	        	   if (filters.length < 1)
	        		   return null;
	        	   
	        	   // Only filters[0] is consulted, so the order in which filters were added to the
	        	   // viewer decides which filter this is.
	        	   ViewerFilter patternFilter = filters[0];
	        	   
	        	   for (int i = 0; i < items.length; i++) {
	        		   // Rows are scanned top to bottom, and the first the filter accepts wins:
	        		   // with rows A, B and C where B and C pass, B is returned.
	        		   if (patternFilter.select(policiesTableViewer, null, items[i]))
							return items[i];
	        	   }
	        	   
	        	   return null;	        	   
	           }
	      });
	}
	
	// Reset all controls to default values
	public void resetFilters() {
		// On the read-only combos the text matches item 0 from initGUI, so that entry is selected
		// again. Only widget texts change; any refiltering is left to listeners registered on
		// these controls.
		statusFilter.setText(Messages.PrivacyPoliciesPanel_AllStatuses);
		this.policyNameFilter.setText(Messages.PrivacyPoliciesPanel_AllPolicyNames);
		this.complianceFilter.setText(Messages.PrivacyPoliciesPanel_AllComplianceStatuses);
		this.entityFilter.setText("");
		this.attributeFilter.setText("");
	}
	
	// Getters
	public TableViewer getPoliciesTableViewer() {
		// The getters hand out the widgets themselves, so callers attach content, filters and
		// listeners directly; each returns null if initGUI failed before creating it.
		return policiesTableViewer;
	}

	public Text getAttributeFilter() {
		return attributeFilter;
	}

	public Combo getComplianceFilter() {
		return complianceFilter;
	}

	public Combo getPolicyNameFilter() {
		return policyNameFilter;
	}
	public Combo getStatusFilter() {
		return statusFilter;
	}

	public Text getEntityFilter() {
		return entityFilter;
	}

	public Button getShowAllButton() {
		return showAllButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}	
}
