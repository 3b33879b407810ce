/*
 * Builds an SWT panel in two parts that sit side by side. One part is a policy group with a
 * platform combo and a filter-box policy tree. The other is an entities group with package, entity
 * and enforcement combos, an attribute text filter, a four-column entity table and an apply
 * button, with a read-only description box below both. The constructor builds everything once
 * through initGUI; after that the panel only hands out its widgets and viewers through getters, so
 * callers attach content providers, input and their own listeners. The selection mode, tree column
 * count and filter pattern are read only while initGUI runs; with multiSelection false and
 * numberOfTableColumns 1 as initialized, the plain single-selection FilteredTree is the one built.
 * The panel listens to two things itself: table resizes, which keep the column widths
 * proportional, and table focus, which selects the first row when nothing is selected. showGUI
 * runs the panel alone in its own shell.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.core.ui.wizard.FilteredTreeWithColumns;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * 
 * DAP privacy policy selection composite
 *
 */
public class ApplyPrivacyPolicyPanel extends org.eclipse.swt.widgets.Composite implements FocusListener
{
	/**
	 *  Copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Column indices
	 */
	public static final int ENTITY_COLUMN_INDEX = 0;
	/**
	 * Each index is both the slot in columnViewers and the order in which the column is created,
	 * so the table shows entity, attribute, data type and enforcement from left to right.
	 */
	public static final int ATTRIBUTE_COLUMN_INDEX = 1;
	public static final int DATATYPE_COLUMN_INDEX = 2;
	public static final int ENFORCEMENT_COLUMN_INDEX = 3;
	
	/*
	 * Column widths
	 */
	private static int ENTITY_COLUMN_WEIGHT = 30;
	/**
	 * The four weights add up to 100 (30+30+25+15). adjustWidth uses them as percentages of the
	 * table width, and TableColumnLayout uses them as relative weights, so both give the same
	 * split.
	 */
	private static int ATTRIBUTE_COLUMN_WEIGHT = 30;
	private static int DATATYPE_COLUMN_WEIGHT = 25;
	private static int ENFORCEMENT_COLUMN_WEIGHT = 15;
	
	/**
	 * Every widget field below is assigned once in initGUI and stays null if an exception stops
	 * construction before it is reached.
	 */
	private Composite policyComposite;
	private Composite entityFilterComposite;
	private Combo platformCombo;
	private ComboViewer platformComboViewer;
	private Label platformLabel;
	private TableColumn enforcementColumn;
	private TableColumn dataTypeColumn;
	private TableColumn attributeColumn;
	private TableColumn entityColumn;
	private Composite descriptionComposite;
	private Composite attributeComposite;
	private Button applyButton;
	private Text descriptionText;
	private Combo enforcementFilter;
	private Label enforcementLabel;
	private Combo entityCombo;
	private ComboViewer entityComboViewer;
	private Table entityTable;
	private Combo packageCombo;
	private ComboViewer packageComboViewer;
	private Label packageLabel;
	private Composite packageComposite;
	private Composite policiesAndButtonComposite;
	private Group entitiesGroup;
	private Group policyGroup;
	private Composite policyTreeComposite;
	private Composite tableComposite;
	private Text attributeFilter;
	private Label attributeLabel;
	private Label entityLabel;
	private Composite enforcementComposite;
	private Composite entityComposite;
	private TreeViewer policyTreeViewer;
	// Label for the policy tree filter
	private Label filterLabel;
	// PatternFilter for the policy tree
	private PatternFilter filterPattern;
	
	/**
	 * Read only while initGUI builds the tree; false adds SWT.SINGLE, true would add SWT.MULTI.
	 */
	private boolean multiSelection = false;
	/**
	 * Read only in initGUI; 0 or 1 builds a plain FilteredTree, and any other count builds
	 * FilteredTreeWithColumns with that many columns.
	 */
	private int numberOfTableColumns = 1;
	// Policy tree with filter
	private FilteredTree filterTree;
	/**
	 * Wraps entityTable; this panel is registered as its focus listener, which drives focusGained.
	 */
	private TableViewer entityTableViewer;
	/**
	 * One TableViewerColumn per column index, filled in index order during initGUI.
	 */
	private TableViewerColumn[] columnViewers = new TableViewerColumn[4];
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Delegates to showGUI, which blocks until the shell is closed.
		showGUI();
	}
	
	/*
	 * Allows this Composite to be subclassed
	 */
	protected void checkSubclass() {
		
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Display.getDefault creates the display on first use, so this can run with no workbench
		// present.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ApplyPrivacyPolicyPanel inst = new ApplyPrivacyPolicyPanel(shell, SWT.NULL);
		
		// initGUI already packs the panel, so a non-zero size is normally found here. The zero
		// case packs both panel and shell instead.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's border and title area around the panel size, so the
			// client area ends up exactly the panel size.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: dispatch pending events, sleep when none remain, and return
		// only once the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * All widgets exist as soon as the constructor returns, so callers can fetch viewers and set
	 * input right away.
	 */
	public ApplyPrivacyPolicyPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		try {
			// Columns of equal width
			GridLayout thisLayout = new GridLayout();
			// A single column stacks the main row above the description box.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData policyCompositeLData = new GridData();
				policyCompositeLData.grabExcessHorizontalSpace = true;
				policyCompositeLData.grabExcessVerticalSpace = true;
				policyCompositeLData.horizontalAlignment = GridData.FILL;
				policyCompositeLData.verticalAlignment = GridData.FILL;
				policyComposite = new Composite(this, SWT.NONE);
				GridLayout policyCompositeLayout = new GridLayout();
				// Three columns with no margins; the policy side and the entities group are added
				// as its children and so sit side by side in one row.
				policyCompositeLayout.numColumns = 3;
				policyCompositeLayout.marginHeight = 0;
				policyCompositeLayout.marginWidth = 0;
				policyComposite.setLayout(policyCompositeLayout);
				policyComposite.setLayoutData(policyCompositeLData);
				{
					GridData policiesAndButtonCompositeLData = new GridData();
					// Grabs only vertical space, so the policy side takes its preferred width,
					// while the entities group, which also grabs horizontal space, takes the
					// excess width.
					policiesAndButtonCompositeLData.grabExcessVerticalSpace = true;
					policiesAndButtonCompositeLData.horizontalAlignment = GridData.FILL;
					policiesAndButtonCompositeLData.verticalAlignment = GridData.FILL;
					policiesAndButtonComposite = new Composite(policyComposite, SWT.NONE);
					GridLayout policiesAndButtonCompositeLayout = new GridLayout();
					policiesAndButtonCompositeLayout.numColumns = 1;
					policiesAndButtonCompositeLayout.marginHeight = 0;
					policiesAndButtonCompositeLayout.marginWidth = 0;
					policiesAndButtonComposite.setLayout(policiesAndButtonCompositeLayout);
					policiesAndButtonComposite.setLayoutData(policiesAndButtonCompositeLData);
					{
						GridData policyGroupLData = new GridData();
						policyGroupLData.grabExcessVerticalSpace = true;
						policyGroupLData.horizontalAlignment = GridData.FILL;
						policyGroupLData.verticalAlignment = GridData.FILL;
						policyGroupLData.grabExcessHorizontalSpace = true;
						policyGroup = new Group(policiesAndButtonComposite, SWT.NONE);
						GridLayout policyGroupLayout = new GridLayout();
						policyGroupLayout.makeColumnsEqualWidth = true;
						policyGroup.setLayout(policyGroupLayout);
						policyGroup.setLayoutData(policyGroupLData);
						// Group titles and labels come from the Messages bundle, so the visible
						// text is localized.
						policyGroup.setText(Messages.ApplyPrivacyPolicyPanel_PolicyGroupLabel);
						{
							Label platformDescription = new Label(policyGroup, SWT.WRAP);
							platformDescription.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
							platformDescription.setText(Messages.ApplyPrivacyPolicyPanel_PoliciesGroupDescription);
						}
						{
							GridData platformLabelLData = new GridData();
							platformLabel = new Label(policyGroup, SWT.NONE);
							platformLabel.setLayoutData(platformLabelLData);
							platformLabel.setText(Messages.ApplyPrivacyPolicyPanel_PlatformLabel);
						}
						{
							GridData platformComboLData = new GridData();
							platformCombo = new Combo(policyGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
							platformCombo.setLayoutData(platformComboLData);
							platformCombo.setText(Messages.ApplyPrivacyPolicyPanel_AllPlatformLabel);
							// The viewer is created with no content provider or input; callers
							// supply them through getPlatformComboViewer.
							platformComboViewer = new ComboViewer(platformCombo);
						}
						{
							GridData policyTreeCompositeLData = new GridData();
							policyTreeCompositeLData.grabExcessVerticalSpace = true;
							policyTreeCompositeLData.horizontalAlignment = GridData.FILL;
							policyTreeCompositeLData.verticalAlignment = GridData.FILL;
							policyTreeCompositeLData.grabExcessHorizontalSpace = true;
							// Keeps the tree area at least 240 pixels wide when the row is narrow.
							policyTreeCompositeLData.minimumWidth = 240;
							policyTreeComposite = new Composite(policyGroup, SWT.NONE);
							GridLayout policyTreeCompositeLayout = new GridLayout();
							policyTreeCompositeLayout.makeColumnsEqualWidth = true;
							policyTreeCompositeLayout.marginHeight = 0;
							policyTreeCompositeLayout.marginWidth = 0;
							policyTreeComposite.setLayout(policyTreeCompositeLayout);
							policyTreeComposite.setLayoutData(policyTreeCompositeLData);
							{
								filterLabel = new Label(policyTreeComposite, SWT.NONE);
								filterLabel.setText(Messages.ApplyPrivacyPolicyPanel_PolicyTreeFilterLabel);
							}
							{
								GridData treeViewerLData = new GridData();
								treeViewerLData.verticalAlignment = GridData.FILL;
								treeViewerLData.grabExcessVerticalSpace = true;
								treeViewerLData.grabExcessHorizontalSpace = true;
								treeViewerLData.horizontalAlignment = GridData.FILL;
								 
								// Falls back to a default PatternFilter, which FilteredTree uses
								// to match the typed filter text against tree item labels.
								if (filterPattern == null) {
									filterPattern = new PatternFilter();
								}

								// Scrollbars, a border and full-row selection are always set; only
								// the single or multi selection bit depends on multiSelection.
								int treeStyle = SWT.H_SCROLL | SWT.V_SCROLL
										| SWT.BORDER | SWT.FULL_SELECTION;
								
								if (multiSelection) {
									treeStyle |= SWT.MULTI;
								} else {
									treeStyle |= SWT.SINGLE;
								}
								
								// Example: a count of 3 builds FilteredTreeWithColumns with three
								// columns, while the initial count of 1 takes the else branch.
								if (numberOfTableColumns != 1 && numberOfTableColumns != 0) {
									filterTree = new FilteredTreeWithColumns(
											policyTreeComposite, treeStyle,
											filterPattern,
											numberOfTableColumns);
								} else {
									filterTree = new FilteredTree(
											policyTreeComposite, treeStyle,
											filterPattern);
								}

								// FilteredTree creates its own TreeViewer, so the layout data has
								// to be set on that viewer's control and not on a tree made here.
								policyTreeViewer = filterTree.getViewer();
								policyTreeViewer.getControl().setLayoutData(
										treeViewerLData);
							}
						}
					}
				}
				{
					GridData entitiesGroupLData = new GridData();
					entitiesGroupLData.horizontalAlignment = GridData.FILL;
					entitiesGroupLData.grabExcessHorizontalSpace = true;
					entitiesGroupLData.verticalAlignment = GridData.FILL;
					entitiesGroupLData.grabExcessVerticalSpace = true;
					entitiesGroup = new Group(policyComposite, SWT.NONE);
					GridLayout entitiesGroupLayout = new GridLayout();
					entitiesGroupLayout.makeColumnsEqualWidth = true;
					entitiesGroupLayout.marginWidth = 0;
					entitiesGroupLayout.marginHeight = 0;
					entitiesGroup.setLayout(entitiesGroupLayout);
					entitiesGroup.setLayoutData(entitiesGroupLData);
					entitiesGroup.setText(Messages.ApplyPrivacyPolicyPanel_EntitiesGroupLabel);
					{
						entityFilterComposite = new Composite(entitiesGroup, SWT.NONE);
						{
							GridLayout entityFilterCompositeLayout = new GridLayout();
							entityFilterCompositeLayout.numColumns = 2;
							// Two equal columns: the package and entity blocks fill the first row,
							// and the attribute and enforcement blocks fill the second, in the
							// order they are created below.
							entityFilterCompositeLayout.makeColumnsEqualWidth = true;
							entityFilterCompositeLayout.verticalSpacing = 0;
							entityFilterCompositeLayout.marginHeight = 0;
							entityFilterCompositeLayout.marginWidth = 1;
							entityFilterComposite.setLayout(entityFilterCompositeLayout);
							// Grabs horizontal but not vertical space, so the filter rows keep
							// their height and the table below takes the remaining height.
							entityFilterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
						}
						
						{
							GridData packageCompositeLData = new GridData();
							packageComposite = new Composite(entityFilterComposite, SWT.NONE);
							GridLayout packageCompositeLayout = new GridLayout();
							packageCompositeLayout.makeColumnsEqualWidth = true;
							packageCompositeLayout.marginHeight = 0;
							packageCompositeLData.horizontalAlignment = GridData.FILL;
							packageCompositeLData.grabExcessHorizontalSpace = true;
							packageComposite.setLayout(packageCompositeLayout);
							packageComposite.setLayoutData(packageCompositeLData);
							{
								GridData packageLabelLData = new GridData();
								packageLabel = new Label(packageComposite, SWT.NONE);
								packageLabel.setLayoutData(packageLabelLData);
								packageLabel.setText(Messages.PrivacyPoliciesPanel_PackageLabel);
							}
							{
								GridData packageComboLData = new GridData();
								packageComboLData.horizontalAlignment = GridData.FILL;
								packageComboLData.grabExcessHorizontalSpace = true;
								packageCombo = new Combo(packageComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
								packageCombo.setLayoutData(packageComboLData);
								packageComboViewer = new ComboViewer(packageCombo);
							}
						}
						
						{
							entityComposite = new Composite(entityFilterComposite, SWT.NONE);
							GridLayout entityCompositeLayout = new GridLayout();
							entityCompositeLayout.makeColumnsEqualWidth = true;
							entityCompositeLayout.marginHeight = 0;
							GridData entityCompositeLData = new GridData();
							entityCompositeLData.horizontalAlignment = GridData.FILL;
							entityCompositeLData.grabExcessHorizontalSpace = true;
							entityComposite.setLayoutData(entityCompositeLData);
							entityComposite.setLayout(entityCompositeLayout);
							{
								GridData entityLabelLData = new GridData();
								entityLabel = new Label(entityComposite, SWT.NONE);
								entityLabel.setLayoutData(entityLabelLData);
								entityLabel.setText(Messages.PrivacyPoliciesPanel_EntityLabel);
							}
							{
								GridData entityComboLData = new GridData();
								entityComboLData.horizontalAlignment = GridData.FILL;
								entityComboLData.grabExcessHorizontalSpace = true;
								entityCombo = new Combo(entityComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
								entityCombo.setLayoutData(entityComboLData);
								entityComboViewer = new ComboViewer(entityCombo);
							}
						}
						
						{
							GridData attributeCompositeLData = new GridData();
							attributeCompositeLData.horizontalAlignment = GridData.FILL;
							attributeComposite = new Composite(entityFilterComposite, SWT.NONE);
							GridLayout attributeCompositeLayout = new GridLayout();
							attributeCompositeLayout.makeColumnsEqualWidth = true;
							attributeCompositeLayout.marginHeight = 0;
							attributeComposite.setLayout(attributeCompositeLayout);
							attributeComposite.setLayoutData(attributeCompositeLData);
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
								// Free text with no listener here; filtering on its contents has
								// to be wired by the caller through getAttributeFilter.
								attributeFilter.setLayoutData(attributeFilterLData);
							}
						}
						
						{
							GridData enforcementCompositeLData = new GridData();
							enforcementComposite = new Composite(entityFilterComposite, SWT.NONE);
							GridLayout enforcementCompositeLayout = new GridLayout();
							enforcementCompositeLayout.makeColumnsEqualWidth = true;
							enforcementCompositeLayout.marginHeight = 0;
							enforcementComposite.setLayout(enforcementCompositeLayout);
							enforcementComposite.setLayoutData(enforcementCompositeLData);
							{
								GridData enforcementLabelLData = new GridData();
								enforcementLabel = new Label(enforcementComposite, SWT.NONE);
								enforcementLabel.setLayoutData(enforcementLabelLData);
								enforcementLabel.setText(Messages.ApplyPrivacyPolicyPanel_EnforcementLabel);
							}
							{
								GridData enforcementFilterLData = new GridData();
								enforcementFilter = new Combo(enforcementComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
								enforcementFilter.setLayoutData(enforcementFilterLData);
								enforcementFilter.setText(Messages.ApplyPrivacyPolicyPanel_AllEnforcements);
							}
						}
					}
					{
						GridData tableCompositeLData = new GridData();
						tableCompositeLData.horizontalAlignment = GridData.FILL;
						tableCompositeLData.grabExcessHorizontalSpace = true;
						// 275 pixels is the preferred table height; grabbing vertical space lets
						// it grow past that when the panel is taller.
						tableCompositeLData.heightHint = 275;
						tableComposite = new Composite(entitiesGroup, SWT.NONE);
						// TableColumnLayout sizes columns from the ColumnWeightData set below, and
						// it expects the table to be the only child of tableComposite.
						TableColumnLayout tableCompositeLayout = new TableColumnLayout();
						tableCompositeLData.verticalAlignment = GridData.FILL;
						tableCompositeLData.grabExcessVerticalSpace = true;
						tableComposite.setLayout(tableCompositeLayout);
						tableComposite.setLayoutData(tableCompositeLData);
						{
							entityTable = new Table(tableComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
							entityTable.setHeaderVisible(true);
							entityTable.setLinesVisible(true);
							
							// Add control listener to resize table column widths
							entityTable.addControlListener(new ControlAdapter() {
								public void controlResized(ControlEvent e) {
									adjustWidth();
								}
							});
							entityTableViewer = new TableViewer(entityTable);
							// Registering on the viewer's control means focusGained gets events
							// whose source is entityTable.
							entityTableViewer.getControl().addFocusListener(this);
							
							columnViewers[ENTITY_COLUMN_INDEX] = new TableViewerColumn(entityTableViewer, SWT.NULL);
							entityColumn = columnViewers[ENTITY_COLUMN_INDEX].getColumn();
							entityColumn.setText(Messages.PrivacyPoliciesPanel_EntityColumnHeader);	
							// Tags the column with its EntityTableEnum constant, so code holding a
							// TableColumn can tell which column it is without relying on its
							// index.
							entityColumn.setData(EntityTableEnum.ENTITY);
							
							columnViewers[ATTRIBUTE_COLUMN_INDEX] = new TableViewerColumn(entityTableViewer, SWT.NULL);
							attributeColumn = columnViewers[ATTRIBUTE_COLUMN_INDEX].getColumn();
							attributeColumn.setText(Messages.PrivacyPoliciesPanel_AttributeColumnHeader);
							attributeColumn.setData(EntityTableEnum.ATTRIBUTE);
							
							columnViewers[DATATYPE_COLUMN_INDEX] = new TableViewerColumn(entityTableViewer, SWT.NULL);
							dataTypeColumn = columnViewers[DATATYPE_COLUMN_INDEX].getColumn();
							dataTypeColumn.setText(Messages.ApplyPrivacyPolicyPanel_DataTypeColumnHeader);
							dataTypeColumn.setData(EntityTableEnum.DATATYPE);
							
							columnViewers[ENFORCEMENT_COLUMN_INDEX] = new TableViewerColumn(entityTableViewer, SWT.NULL);
							enforcementColumn = columnViewers[ENFORCEMENT_COLUMN_INDEX].getColumn();
							enforcementColumn.setText(Messages.PrivacyPoliciesPanel_EnforcementColumnHeader);
							enforcementColumn.setData(EntityTableEnum.ENFORCEMENT);

							
							// The second argument makes each column resizable by the user; the
							// weights give the entity column 30 of every 100 pixels of table
							// width.
							tableCompositeLayout.setColumnData(entityColumn, new ColumnWeightData(ENTITY_COLUMN_WEIGHT, true));
							tableCompositeLayout.setColumnData(attributeColumn, new ColumnWeightData(ATTRIBUTE_COLUMN_WEIGHT, true));
							tableCompositeLayout.setColumnData(dataTypeColumn, new ColumnWeightData(DATATYPE_COLUMN_WEIGHT, true));
							tableCompositeLayout.setColumnData(enforcementColumn, new ColumnWeightData(ENFORCEMENT_COLUMN_WEIGHT, true));
						}
					}
					{
						GridData applyButtonLData = new GridData();
						applyButtonLData.horizontalAlignment = GridData.END;
						// 85 pixels wide, placed at the end of the entities group below the table.
						applyButtonLData.widthHint = 85;
						applyButton = new Button(entitiesGroup, SWT.PUSH
								| SWT.CENTER);
						applyButton.setLayoutData(applyButtonLData);
						applyButton.setText(Messages.ApplyPrivacyPolicyPanel_ApplyButton);
					}
				}
			}
			{
				GridData descriptionCompositeLData = new GridData();
				descriptionCompositeLData.horizontalAlignment = GridData.FILL;
				descriptionCompositeLData.grabExcessHorizontalSpace = true;
				// The 45-pixel height keeps the description box short; it fills the full width.
				descriptionCompositeLData.heightHint = 45;
				descriptionComposite = new Composite(this, SWT.NONE);
				GridLayout descriptionCompositeLayout = new GridLayout();
				descriptionCompositeLayout.makeColumnsEqualWidth = true;
				descriptionCompositeLayout.marginWidth = 0;
				descriptionCompositeLayout.marginHeight = 0;
				descriptionComposite.setLayout(descriptionCompositeLayout);
				descriptionComposite.setLayoutData(descriptionCompositeLData);
				{
					GridData descriptionTextLData = new GridData();
					descriptionTextLData.verticalAlignment = GridData.FILL;
					descriptionTextLData.horizontalAlignment = GridData.FILL;
					descriptionTextLData.grabExcessHorizontalSpace = true;
					descriptionTextLData.grabExcessVerticalSpace = true;
					descriptionText = new Text(descriptionComposite, SWT.MULTI
							| SWT.WRAP | SWT.BORDER);
					descriptionText.setLayoutData(descriptionTextLData);
					// Not editable, so it only shows text that callers write through
					// getDescriptionText.
					descriptionText.setEditable(false);
				}
			}
			// Lays out the children, then sizes the panel to its preferred size; showGUI reads
			// that size.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// Any exception while building is logged under the plugin id and is not rethrown.
			// Widgets after the failing step are never created, and their getters return null.
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * Dynamically adjust the table column widths based on the overall
	 * width of the table.
	 */
	public void adjustWidth() {
		// The client area excludes the border and scrollbars, so the columns fill only the visible
		// width.
		Rectangle area = entityTable.getClientArea();
		
		// Zero width before the table is first shown is skipped, so the columns are not all set to
		// zero.
		if (area.width > 0) {
			// Integer arithmetic truncates. Example: width 400 gives 120, 120, 100 and 60 (total
			// 400), but width 397 gives 119, 119, 99 and 59, one pixel short.
			entityColumn.setWidth(area.width * ENTITY_COLUMN_WEIGHT / 100);
			attributeColumn.setWidth(area.width * ATTRIBUTE_COLUMN_WEIGHT / 100);
			dataTypeColumn.setWidth(area.width * DATATYPE_COLUMN_WEIGHT / 100);
			enforcementColumn.setWidth(area.width * ENFORCEMENT_COLUMN_WEIGHT / 100);
		}
	}

	/**
	 * Returns the read-only combo built in initGUI; its items and viewer input come from callers.
	 */
	public Combo getPlatformCombo() {
		return platformCombo;
	}

	/**
	 * Exposes the composite that holds the filter label and the FilteredTree, for callers that
	 * need to add to or relayout it.
	 */
	public Composite getPolicyTreeComposite() {
		return policyTreeComposite;
	}

	public Button getApplyButton() {
		return applyButton;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Combo getEnforcementFilter() {
		return enforcementFilter;
	}
 
	public Text getAttributeFilter() {
		return attributeFilter;
	}

	/**
	 * After construction this returns the filter actually passed to the tree, the default one
	 * unless a subclass set another first.
	 */
	public PatternFilter getFilterPattern() {
		return filterPattern;
	}

	/**
	 * Only stores the reference; the tree built in initGUI keeps the filter it was given, so this
	 * has no effect on an existing panel.
	 */
	public void setFilterPattern(PatternFilter filterPattern) {
		this.filterPattern = filterPattern;
	}

	/**
	 * Returns the viewer created by the FilteredTree, whose filtering uses filterPattern.
	 */
	public TreeViewer getPolicyTreeViewer() {
		return policyTreeViewer;
	}

	/**
	 * Returns the viewer of the four-column table; its column order follows the index constants
	 * above.
	 */
	public TableViewer getEntityTableViewer() {
		return entityTableViewer;
	}

	public Combo getPackageCombo() {
		return packageCombo;
	}

	public Combo getEntityCombo() {
		return entityCombo;
	}
	
	/**
	 * 
	 * @return entityComboViewer
	 */
	public ComboViewer getEntityComboViewer() {
		// Returns the viewer for the entity combo, with no provider or input set by this panel.
		return entityComboViewer;
	}
	
	/**
	 * 
	 * @return packageComboViewer
	 */
	public ComboViewer getPackageComboViewer() {
		// Returns the viewer for the package combo, with no provider or input set by this panel.
		return packageComboViewer;
	}
	
	/**
	 * 
	 * @return platformComboViewer
	 */
	public ComboViewer getPlatformComboViewer() {
		// Returns the viewer wrapping platformCombo, with no provider or input set by this panel.
		return platformComboViewer;
	}
	
	/**
	 * Acts only when all three hold: the focus event comes from the entity table, the table has a
	 * first row, and nothing is selected. Example: tabbing into a filled table with no selection
	 * selects and reveals row 0, which also notifies the viewer's selection listeners. An empty
	 * table, or one that already has a selection, is left unchanged.
	 */
	public void focusGained(FocusEvent event) {
		/*
		 * First entity selected by default when gaining focus
		 */
		if ( (event.getSource() == entityTableViewer.getControl()) && 
		    (entityTableViewer.getElementAt(0) != null) &&
		    (entityTableViewer.getSelection() == null || entityTableViewer.getSelection().isEmpty())
		) {
			entityTableViewer.setSelection(new StructuredSelection(entityTableViewer.getElementAt(0)), true);
		}
	}

	/**
	 * Intentionally empty; FocusListener requires this method, and losing focus keeps the current
	 * selection.
	 */
	public void focusLost(FocusEvent e) {
		
	}
}
