/*
 * Builds an SWT composite with two equal-width columns and a centered "Reset All" push button
 * below them. The left column is a group holding a label and a single-selection table viewer, and
 * the right column is a group holding a label and a single-line text field. The constructor builds
 * every widget at once through initGUI. The getters then hand those widgets out so a caller such
 * as ExpressionAssignmentPage can set group texts, content and label providers, a sorter and
 * listeners. A static entry point shows the panel alone in its own shell.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Text;

public class ExpressionAssignmentPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Group leftGroup;
	private Composite listComposite;
	private Group rightGroup;
	private TableViewer leftListViewer;
	private Button resetAllButton;
	private Label leftGroupEntityLabel;
	private Label rightGroupEntityLabel;
	private Text rightTextField;

	/**
	 * Main method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		// Only delegates to showGUI, which keeps running the event loop on the default display
		// until the shell is closed.
		showGUI();
	}
	
	/**
	 * Displays this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		ExpressionAssignmentPanel inst = new ExpressionAssignmentPanel(shell, SWT.NONE);
		// The size is read before the shell lays anything out; because initGUI sets 465 x 241, the
		// else branch normally applies and sizes the shell as that client area plus its trim,
		// while pack is used only when the panel reports 0 x 0.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Dispatches pending events and sleeps when there are none, so showGUI returns only after
		// the shell has been disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	/**
	* Constructor
	*/
	public ExpressionAssignmentPanel(Composite parent, int style) {
		super(parent, style);
		// Widgets are created during construction, so the getters return them right away unless
		// initGUI hit an exception partway.
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();

			
			this.setLayout(thisLayout);
			// This fixed starting size is what showGUI sees; a parent layout can resize the panel
			// afterwards.
			this.setSize(465, 241);
			{
				listComposite = new Composite(this, SWT.NONE );
				GridLayout listCompositeLayout = new GridLayout();
				// Two equal-width columns make the left and right groups share the horizontal
				// space evenly.
				listCompositeLayout.makeColumnsEqualWidth = true;
				listCompositeLayout.numColumns = 2;
				GridData listCompositeLData = new GridData();
				listCompositeLData.grabExcessVerticalSpace = true;
				listCompositeLData.verticalAlignment = GridData.FILL;
				listCompositeLData.horizontalAlignment = GridData.FILL;
				listCompositeLData.grabExcessHorizontalSpace = true;
				listCompositeLData.minimumHeight = -1;
				listCompositeLData.minimumWidth = -1;
				listComposite.setLayoutData(listCompositeLData);
				listComposite.setLayout(listCompositeLayout);	
				{
					leftGroup = new Group(listComposite, SWT.NONE);
					GridLayout leftGroupLayout = new GridLayout();
					leftGroupLayout.makeColumnsEqualWidth = true;
					GridData leftGroupLData = new GridData();
					leftGroupLData.grabExcessHorizontalSpace = true;
					leftGroupLData.grabExcessVerticalSpace = true;
					leftGroupLData.horizontalAlignment = GridData.FILL;
					leftGroupLData.verticalAlignment = GridData.FILL;
					leftGroup.setLayoutData(leftGroupLData);
					leftGroup.setLayout(leftGroupLayout);
					{
						GridData leftGroupEntityLabelLData = new GridData();
						leftGroupEntityLabelLData.horizontalAlignment = GridData.FILL;
						leftGroupEntityLabelLData.grabExcessHorizontalSpace = true;
						leftGroupEntityLabel = new Label(leftGroup, SWT.NONE);
						leftGroupEntityLabel.setLayoutData(leftGroupEntityLabelLData);
					}
					{
						// SWT.SINGLE limits the table to one selected row, and SWT.FULL_SELECTION
						// highlights the whole row rather than just the first cell.
						leftListViewer= new TableViewer(leftGroup, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
						leftListViewer.getTable().setHeaderVisible(false);
						leftListViewer.getTable().setLinesVisible(true);
						GridData fromListViewerLData = new GridData();
						fromListViewerLData.grabExcessHorizontalSpace = true;
						fromListViewerLData.grabExcessVerticalSpace = true;
						fromListViewerLData.horizontalAlignment = GridData.FILL;
						fromListViewerLData.verticalAlignment = GridData.FILL;
						// The hints are taken from the table's current size plus its computeTrim
						// border, measured before any layout has sized the table.
						int listHeight = leftListViewer.getTable().getSize().y;
						int listWidth = leftListViewer.getTable().getSize().x;
						Rectangle trim = leftListViewer.getTable().computeTrim(0, 0, listWidth, listHeight);
						fromListViewerLData.heightHint = trim.height;
						fromListViewerLData.widthHint = trim.width;
						leftListViewer.getControl().setLayoutData(fromListViewerLData);
					}
				}
				{
					rightGroup = new Group(listComposite, SWT.NONE);
					GridLayout rightGroupLayout = new GridLayout();
					rightGroupLayout.makeColumnsEqualWidth = true;
					GridData rightGroupLData = new GridData();
					rightGroupLData.grabExcessHorizontalSpace = true;
					// Unlike the left group this one does not claim extra height, but with FILL
					// alignment it still stretches to the row height that the left group sets.
					rightGroupLData.grabExcessVerticalSpace = false;
					rightGroupLData.horizontalAlignment = GridData.FILL;
					rightGroupLData.verticalAlignment = GridData.FILL;
					rightGroup.setLayoutData(rightGroupLData);
					rightGroup.setLayout(rightGroupLayout);
					{
						GridData rightGroupEntityLabelLData = new GridData();
						rightGroupEntityLabelLData.grabExcessHorizontalSpace = true;
						rightGroupEntityLabelLData.horizontalAlignment = GridData.FILL;
						rightGroupEntityLabel = new Label(rightGroup, SWT.NONE);
						rightGroupEntityLabel.setLayoutData(rightGroupEntityLabelLData);
					}
					{
						rightTextField = new Text(rightGroup, SWT.BORDER | SWT.SINGLE | SWT.LEFT);						
						GridData toListViewerLData = new GridData();
						toListViewerLData.grabExcessHorizontalSpace = true;
						toListViewerLData.horizontalAlignment = GridData.FILL;
						// A fixed 24-pixel height hint keeps the one-line field from growing with
						// the row.
						toListViewerLData.heightHint = 24;
						rightTextField.setText("");
						rightTextField.setLayoutData(toListViewerLData);
					}	
				}	
			}
			{
				resetAllButton = new Button(this, SWT.PUSH | SWT.CENTER);
				GridData ResetAllButtonLData = new GridData();
				ResetAllButtonLData.horizontalAlignment = GridData.CENTER;
				resetAllButton.setLayoutData(ResetAllButtonLData);
				resetAllButton.setText("Reset All");
			}
			// Lays out all the children once, after the whole widget tree exists.
			this.layout();
		} catch (Exception e) {
			// Any exception is logged under the plugin id instead of being rethrown, so the
			// widgets not yet built stay null, which is why the page's setters check the getters
			// for null.
			OptimUIPlugin.getDefault().log( "com.ibm.nex.core.ui", e.getMessage(), e );
		}
	}

	/**
	 * @return the leftListViewer
	 */
	public TableViewer getLeftListViewer() {
		// Returns the same viewer instance on every call, so providers, sorter and listeners the
		// page sets here persist on the panel's table.
		return leftListViewer;
	}

	/**
	 * @return the leftGroup
	 */
	public Group getLeftGroup() {
		return leftGroup;
	}

	/**
	 * @return the rightGroup
	 */
	public Group getRightGroup() {
		return rightGroup;
	}

	/**
	 * @return the leftGroupEntityLabel
	 */
	public Label getLeftGroupEntityLabel() {
		return leftGroupEntityLabel;
	}

	/**
	 * @return the rightGroupEntityLabel
	 */
	public Label getRightGroupEntityLabel() {
			return rightGroupEntityLabel;
	}

	/**
	 * @return the rightTextField
	 */
	public Text getRightTextField() {
		return rightTextField;
	}	
	
	/**
	 * @return the resetAllButton
	 */
	public Button getResetAllButton() {
		// The button is created without a listener; callers attach their own through this getter.
		return resetAllButton;
	}
}
