/*
 * Builds a two-list transfer panel. A left group holds a pattern label and text above an
 * available-items table, a middle column holds add, remove, add-all and remove-all push buttons,
 * and a right group holds a selected-items table. The class only creates and lays out widgets. It
 * attaches no listeners to the buttons or the pattern text and sets no content on the tables, so
 * callers wire that behaviour through the getters. Each table has one column, and resize listeners
 * keep that column at least as wide as the table's visible area through adjustColumnSize. The
 * static main and showGUI methods open the panel in its own shell.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SlushBucketListPanel extends Composite {
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private Composite rootComposite;
	private Composite buttonComposite;
	private Composite patternComposite;
	private Group availableGroup;
    /**
     * Used as the group title when the widgets are built; setAvailableGroupText replaces it and
     * updates the live group.
     */
    private String availableGroupText = Messages.SlushBucketListPanel_available_entities;
	private Group selectedGroup;
    private String selectedGroupText = Messages.SlushBucketListPanel_selected_entities;
	private TableViewer availableTableViewer;
	/**
	 * One slot because each table has exactly one column.
	 */
	private TableViewerColumn[] availableColumnViewers = new TableViewerColumn[1];
	private TableColumn availableColumn;
	private Button removeAllButton;
	private Button addAllButton;
	private TableViewer selectedTableViewer;
	private TableViewerColumn[] selectedColumnViewers = new TableViewerColumn[1];
	private TableColumn selectedColumn;
	private Label patternLabel;
	private Text patternText;
	private Button removeSelectedButton;
	private Button addSelectedButton;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// Opens the panel in a new shell on the default display and runs the event loop until the
		// shell is disposed, so the call blocks until then.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FillLayout shellLayout = new FillLayout(SWT.HORIZONTAL);
		shell.setLayout(shellLayout);
		SlushBucketListPanel inst = new SlushBucketListPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.layout();
		// A zero size means the panel has no size yet, so both are packed to their preferred
		// sizes. Otherwise computeTrim adds the shell's border and title to the panel size so the
		// client area matches it.
		if((size.x == 0) && (size.y == 0)) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public SlushBucketListPanel(Composite parent, int style) {
		super(parent, style);
		// All widgets are created during construction, so the getters return built widgets unless
		// initGUI failed partway.
		initGUI();
	}
	
	private void initGUI() {
		// Any exception while building is logged under the plugin id and swallowed. Widgets after
		// the failing step stay null, and their getters then return null.
		try {
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			{
				rootComposite = new Composite(this, SWT.NONE);
				GridLayout rootCompositeLayout = new GridLayout();
				// Three cells in one row: the available group, the button column and the selected
				// group.
				rootCompositeLayout.numColumns = 3;
				rootCompositeLayout.marginHeight = 0;
				rootCompositeLayout.verticalSpacing = 0;
				rootComposite.setLayout(rootCompositeLayout);
				GridData rootCompositeLData = new GridData();
				rootCompositeLData.horizontalAlignment = GridData.FILL;
				rootCompositeLData.verticalAlignment = GridData.FILL;
				rootCompositeLData.grabExcessVerticalSpace = true;
				rootCompositeLData.grabExcessHorizontalSpace = true;
				rootComposite.setLayoutData(rootCompositeLData);
				rootComposite.setEnabled(true);
				{
					availableGroup = new Group(rootComposite, SWT.NONE);
					GridLayout group1Layout = new GridLayout();
					group1Layout.makeColumnsEqualWidth = true;
					group1Layout.verticalSpacing = 2;
					availableGroup.setLayout(group1Layout);
					GridData group1LData = new GridData();
					group1LData.verticalAlignment = GridData.FILL;
					group1LData.grabExcessVerticalSpace = true;
					group1LData.grabExcessHorizontalSpace = true;
					group1LData.horizontalAlignment = GridData.FILL;
					availableGroup.setLayoutData(group1LData);
					{
						patternComposite = new Composite(availableGroup, SWT.NONE);
						GridLayout patternCompositeLayout = new GridLayout();
						// The label and the text fill the first two of the three cells, and the
						// text takes the spare width.
						patternCompositeLayout.numColumns = 3;
						GridData patternCompositeLData = new GridData();
						patternCompositeLData.grabExcessHorizontalSpace = true;
						patternCompositeLData.horizontalAlignment = GridData.FILL;
						patternComposite.setLayoutData(patternCompositeLData);
						patternComposite.setLayout(patternCompositeLayout);
						{
							patternLabel = new Label(patternComposite, SWT.NONE);
							patternLabel.setText(Messages.SlushBucketListPanel_pattern);
						}
						{
							GridData patternTextLData = new GridData();
							patternTextLData.horizontalAlignment = GridData.FILL;
							patternTextLData.grabExcessHorizontalSpace = true;
							patternText = new Text(patternComposite, SWT.BORDER);
							patternText.setLayoutData(patternTextLData);
						}
					}
					availableGroup.setText(getAvailableGroupText());
					{
						// MULTI lets several rows be selected at once for transfer. The header is
						// hidden because the only column has no title.
						availableTableViewer = new TableViewer(availableGroup, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
						availableTableViewer.getTable().setHeaderVisible(false);
						availableTableViewer.getTable().setLinesVisible(true);
						// Each resize calls adjustColumnSize so the single column can widen to the
						// new client width.
						availableTableViewer.getTable().addControlListener(new ControlAdapter() {
							public void controlMoved(ControlEvent e) {
							}

							public void controlResized(ControlEvent e) {
								adjustColumnSize(availableTableViewer);
							}
						});
						GridData tableListViewerLData = new GridData();
						tableListViewerLData.grabExcessHorizontalSpace = true;
						tableListViewerLData.grabExcessVerticalSpace = true;
						tableListViewerLData.horizontalAlignment = GridData.FILL;
						tableListViewerLData.verticalAlignment = GridData.FILL;
						availableTableViewer.getControl().setLayoutData(tableListViewerLData);
						// The column width starts at the default and is later set only by
						// adjustColumnSize.
						availableColumnViewers[0] = new TableViewerColumn(availableTableViewer, SWT.NONE);
						availableColumn = availableColumnViewers[0].getColumn();
					}
				}
				{
					buttonComposite = new Composite(rootComposite, SWT.NONE);
					GridLayout buttonCompositeLayout = new GridLayout();
					buttonCompositeLayout.makeColumnsEqualWidth = true;
					GridData buttonCompositeLData = new GridData();
					// The button column has a fixed height hint instead of filling vertically. Its
					// GridLayout has the default single column, so the four buttons stack.
					buttonCompositeLData.heightHint = 141;
					buttonCompositeLData.horizontalAlignment = GridData.FILL;
					buttonComposite.setLayoutData(buttonCompositeLData);
					buttonComposite.setLayout(buttonCompositeLayout);
					{
						addSelectedButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
						GridData checkSelectedLData = new GridData();
						checkSelectedLData.grabExcessHorizontalSpace = true;
						checkSelectedLData.horizontalAlignment = GridData.FILL;
						addSelectedButton.setLayoutData(checkSelectedLData);
						addSelectedButton.setText(Messages.SlushBucketListPanel_add);
					}
					{
						removeSelectedButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
						GridData uncheckSelectedLData = new GridData();
						uncheckSelectedLData.grabExcessHorizontalSpace = true;
						uncheckSelectedLData.horizontalAlignment = GridData.FILL;
						removeSelectedButton.setLayoutData(uncheckSelectedLData);
						removeSelectedButton.setText(Messages.SlushBucketListPanel_remove);
					}
					{
						// Add-all and remove-all get default GridData rather than FILL, so they
						// keep their preferred width while add and remove stretch across the
						// column.
						GridData addAllButtonLData = new GridData();
						addAllButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
						addAllButton.setLayoutData(addAllButtonLData);
						addAllButton.setText(Messages.SlushBucketListPanel_addAll);
					}
					{
						GridData removeAllButtonLData = new GridData();
						removeAllButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
						removeAllButton.setLayoutData(removeAllButtonLData);
						removeAllButton.setText(Messages.SlushBucketListPanel_removeAll);
					}
				}
				{
					selectedGroup = new Group(rootComposite, SWT.NONE);
					GridLayout group2Layout = new GridLayout();
					group2Layout.makeColumnsEqualWidth = true;
					selectedGroup.setLayout(group2Layout);
					GridData group2LData = new GridData();
					group2LData.verticalAlignment = GridData.FILL;
					group2LData.grabExcessVerticalSpace = true;
					group2LData.grabExcessHorizontalSpace = true;
					group2LData.horizontalAlignment = GridData.FILL;
					selectedGroup.setLayoutData(group2LData);
					selectedGroup.setText(getSelectedGroupText());
					
					{
						selectedTableViewer = new TableViewer(selectedGroup, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
						selectedTableViewer.getTable().setHeaderVisible(false);
						selectedTableViewer.getTable().setLinesVisible(true);
						selectedTableViewer.getTable().addControlListener(new ControlAdapter() {
							public void controlMoved(ControlEvent e) {
							}

							public void controlResized(ControlEvent e) {
								adjustColumnSize(selectedTableViewer);
							}
						});
						GridData selTableViewerLData = new GridData();
						selTableViewerLData.verticalAlignment = GridData.FILL;
						selTableViewerLData.horizontalAlignment = GridData.FILL;
						selTableViewerLData.grabExcessVerticalSpace = true;
						selTableViewerLData.grabExcessHorizontalSpace = true;
						selectedTableViewer.getControl().setLayoutData(selTableViewerLData);
						selectedColumnViewers[0] = new TableViewerColumn(selectedTableViewer, SWT.NONE);
						selectedColumn = selectedColumnViewers[0].getColumn();
					}
				}
			}

			// Lays out the children and then sizes this composite to its preferred size; showGUI
			// relies on the size this gives.
			layout();
			pack();
		} catch (Exception e) {
			ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", e.getMessage(), e);
		}
	}
	
	public Composite getRootComposite() {
		return rootComposite;
	}

	public Composite getPatternComposite() {
		return patternComposite;
	}

	public TableViewer getAvailableTableViewer() {
		return availableTableViewer;
	}

	public TableViewer getSelectedTableViewer() {
		return selectedTableViewer;
	}

	/**
	 * Returns the add-selected button.
	 */
	public Button getAddButton() {
		return addSelectedButton;
	}

	public Button getRemoveButton() {
		return removeSelectedButton;
	}
	
	/**
	 * @return the patternText
	 */
	public Text getPatternText() {
		return patternText;
	}

	/**
	 * @return the patternLabel
	 */
	public Label getPatternLabel() {
		return patternLabel;
	}

	/**
	 * @return the availableGroupText
	 */
	public String getAvailableGroupText() {
		return availableGroupText;
	}

	/**
	 * @param availableGroupText the availableGroupText to set
	 */
	public void setAvailableGroupText(String availableGroupText) {
		// The text is stored even when the group does not exist. The group is null only if initGUI
		// failed before creating it.
		this.availableGroupText = availableGroupText;
		if (availableGroup != null) {
			availableGroup.setText(this.availableGroupText);
		}
	}

	/**
	 * @return the selectedGroupText
	 */
	public String getSelectedGroupText() {
		return selectedGroupText;
	}

	/**
	 * @param selectedGroupText the selectedGroupText to set
	 */
	public void setSelectedGroupText(String selectedGroupText) {
		this.selectedGroupText = selectedGroupText;
		if (selectedGroup != null) {
			selectedGroup.setText(this.selectedGroupText);
		}
	}

	/**
	 * Adjust column size to client area.
	 * @param viewer
	 */
	public void adjustColumnSize(TableViewer viewer) {
		// Chooses the available column when the viewer equals availableTableViewer and the
		// selected column for any other viewer. The column only grows. With a 300-pixel client
		// area and a 120-pixel column, the width becomes 300 and the table is redrawn. If the area
		// then shrinks to 200, the column stays at 300. A zero width, as before the first layout,
		// changes nothing.
		if (viewer != null) {
			Rectangle area = viewer.getTable().getClientArea();
			TableColumn column;
			if (viewer.equals(availableTableViewer)){
				column = availableColumn;
			} else {
				column = selectedColumn;
			}
			if (area.width > 0 && area.width > column.getWidth()) {
				column.setWidth(area.width);
				viewer.getTable().redraw();
			}
		}
	}

	/**
	 * @return the removeAllButton
	 */
	public Button getRemoveAllButton() {
		return removeAllButton;
	}

	/**
	 * @return the addAllButton
	 */
	public Button getAddAllButton() {
		return addAllButton;
	}
}
