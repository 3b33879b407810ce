/*
 * Builds an SWT panel for choosing an item and editing an expression, and hands its widgets to
 * callers through getters; nothing here fills the viewers, sets label texts or attaches listeners.
 * The constructor runs initGUI, which stacks two areas in a one-column grid. The top area holds a
 * label over a single-column, borderless-looking table. The bottom area splits into two equal
 * halves: a label over a list viewer, and a label over a text field with a hidden check box. The
 * static main and showGUI open the panel alone in its own Shell with a blocking event loop.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.TableLayout;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * All widget fields are set once by initGUI. If initGUI fails part way, the fields it had not
 * reached stay null and their getters return null.
 */
public class PolicyRegexPanel extends Composite {
	private TableViewer itemListViewer;
	private Table itemTable;
	private Text textExpression;
	private Label textExpressionLabel;
	private ListViewer bottomItemListViewer;
	private Composite policyCcomposite;
	private Composite regexComposite;

	/**
	 * XSDComposite is the bottom two-column row, and XSDTypeComposite is its left half holding the
	 * bottom label and list.
	 */
	private Composite XSDTypeComposite;
	private Composite XSDComposite;
	private Label bottomItemListLabel;
	private Label itemListLabel;
	private Button creatNewButton;

	/**
	 * Main method to display this org.eclipse.swt.widgets.Composite
	 * inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Displays this org.eclipse.swt.widgets.Composite inside
	 * a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FillLayout shellLayout = new FillLayout(SWT.HORIZONTAL);
		shell.setLayout(shellLayout);
		// SWT.NULL is zero, so the panel gets no extra style bits.
		PolicyRegexPanel inst = new PolicyRegexPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.layout();
		// initGUI already calls setSize(453, 470), so this panel normally takes the else branch.
		// Packing happens only if that size were zero.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim grows the 453 by 470 client area by the shell's border and title bar, so
			// the panel itself keeps exactly that size inside the window.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// A standard SWT event loop that blocks the caller until the shell is closed, sleeping
		// whenever no event is waiting.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public PolicyRegexPanel(Composite parent, int style) {
		super(parent, style);
		// initGUI must run after super so that this composite exists as a parent for the child
		// widgets.
		initGUI();
	}

	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// With a single column this flag has no effect; both areas still span the full width.
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			this.setSize(453, 470);
			{
				policyCcomposite = new Composite(this, SWT.NONE);
				GridLayout composite1Layout = new GridLayout();
				composite1Layout.makeColumnsEqualWidth = true;
				GridData composite1LData = new GridData();
				composite1LData.grabExcessHorizontalSpace = true;
				composite1LData.horizontalAlignment = GridData.FILL;
				composite1LData.grabExcessVerticalSpace = true;
				composite1LData.verticalAlignment = GridData.FILL;
				// Both areas grab spare vertical space and share it. This minimum keeps the top
				// table at least 120 pixels tall when the panel is short.
				composite1LData.minimumHeight = 120;
				policyCcomposite.setLayoutData(composite1LData);
				policyCcomposite.setLayout(composite1Layout);
				{
					itemListLabel = new Label(policyCcomposite, SWT.NONE);
					GridData SearchListLabelLData = new GridData();
					// The fixed 13-pixel height keeps the label row from growing when its text is
					// set later.
					SearchListLabelLData.heightHint = 13;
					SearchListLabelLData.grabExcessHorizontalSpace = true;
					SearchListLabelLData.horizontalAlignment = GridData.FILL;
					itemListLabel.setLayoutData(SearchListLabelLData);
				}
				{
					GridData tableLData0 = new GridData();
					tableLData0.grabExcessHorizontalSpace = true;
					tableLData0.horizontalAlignment = GridData.FILL;
					tableLData0.grabExcessVerticalSpace = true;
					tableLData0.verticalAlignment = GridData.FILL;
					{
						itemTable = new Table(policyCcomposite, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
						// Hiding the header and grid lines makes the one-column table look like a
						// plain list.
						itemTable.setHeaderVisible(false);
						itemTable.setLinesVisible(false);
						TableLayout tableLayout = new TableLayout();
						// A single column with weight 100 takes the whole table width, and the
						// true flag lets the user resize it.
						tableLayout.addColumnData(new ColumnWeightData(100, true));
						itemTable.setLayoutData(tableLData0);
						new TableColumn(itemTable, SWT.CENTER);
						// The TableLayout reads its column data by index when the table is laid
						// out, so the one column created above receives the full-width weight.
						itemTable.setLayout(tableLayout);
						itemListViewer = new TableViewer(itemTable);
					}
				}
			}
			{
				XSDComposite = new Composite(this, SWT.NONE);
				GridLayout composite1Layout = new GridLayout();
				composite1Layout.makeColumnsEqualWidth = true;
				// Two equal-width columns split the bottom row in half, with the list on the left
				// and the expression area on the right.
				composite1Layout.numColumns = 2;
				XSDComposite.setLayout(composite1Layout);
				GridData composite1LData = new GridData();
				composite1LData.grabExcessHorizontalSpace = true;
				composite1LData.horizontalAlignment = GridData.FILL;
				composite1LData.grabExcessVerticalSpace = true;
				composite1LData.verticalAlignment = GridData.FILL;
				XSDComposite.setLayoutData(composite1LData);
				{
					XSDTypeComposite = new Composite(XSDComposite, SWT.NONE);
					GridLayout composite1Layout1 = new GridLayout();
					composite1Layout1.makeColumnsEqualWidth = true;
					GridData composite1LData1 = new GridData();
					composite1LData1.grabExcessHorizontalSpace = true;
					composite1LData1.horizontalAlignment = GridData.FILL;
					composite1LData1.grabExcessVerticalSpace = true;
					composite1LData1.verticalAlignment = GridData.FILL;
					XSDTypeComposite.setLayoutData(composite1LData1);
					XSDTypeComposite.setLayout(composite1Layout1);
					{
						GridData bottomItemListLabelLData = new GridData();
						bottomItemListLabelLData.grabExcessHorizontalSpace = true;
						bottomItemListLabelLData.horizontalAlignment = GridData.FILL;
						bottomItemListLabel = new Label(XSDTypeComposite, SWT.NONE);
						bottomItemListLabel.setLayoutData(bottomItemListLabelLData);
					}
					{
						GridData listViewer1LData = new GridData();
						listViewer1LData.horizontalAlignment = GridData.FILL;
						listViewer1LData.grabExcessVerticalSpace = true;
						listViewer1LData.verticalAlignment = GridData.FILL;
						// Unlike the label above it, the list does not grab horizontal space. It
						// still fills its half because its alignment is FILL.
						bottomItemListViewer = new ListViewer(XSDTypeComposite, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
						bottomItemListViewer.getControl().setLayoutData(listViewer1LData);
					}
				}
				{
					regexComposite = new Composite(XSDComposite, SWT.NONE);
					GridLayout composite1Layout1 = new GridLayout();
					composite1Layout1.makeColumnsEqualWidth = true;
					GridData composite1LData1 = new GridData();
					composite1LData1.grabExcessHorizontalSpace = true;
					composite1LData1.horizontalAlignment = GridData.FILL;
					composite1LData1.verticalAlignment = GridData.FILL;
					composite1LData1.grabExcessVerticalSpace = true;
					regexComposite.setLayoutData(composite1LData1);
					regexComposite.setLayout(composite1Layout1);
					{
						GridData expressionLabelLData = new GridData();
						expressionLabelLData.grabExcessHorizontalSpace = true;
						expressionLabelLData.horizontalAlignment = GridData.FILL;
						textExpressionLabel = new Label(regexComposite, SWT.NONE);
						textExpressionLabel.setLayoutData(expressionLabelLData);
					}
					{
						GridData textExpressionLData = new GridData();
						textExpressionLData.grabExcessHorizontalSpace = true;
						textExpressionLData.horizontalAlignment = GridData.FILL;
						textExpression = new Text(regexComposite, SWT.BORDER);
						textExpression.setLayoutData(textExpressionLData);
					}
					{
						creatNewButton = new Button(regexComposite, SWT.CHECK | SWT.LEFT);
						creatNewButton.setText(Messages.getString("PolicyRegexPanel.createNewText"));//$NON-NLS-1$
						GridData creatNewButtonLData = new GridData();
						creatNewButton.setLayoutData(creatNewButtonLData);
						// The check box is hidden but its GridData does not exclude it, so it
						// still takes up a row in the layout. A caller can show it through
						// getCreatNewButton.
						creatNewButton.setVisible(false);
					}
				}
			}
			// Lays out the children so that the sizes computed from the GridData take effect
			// before first display.
			this.layout();
		} catch (Exception e) {
			// Any failure while building widgets is logged under the given plugin id instead of
			// being thrown. The constructor still returns a partly built panel.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui",
					e.getMessage(), e);
		}
	}
	
	/**
	 * The getters return the live widgets, so callers fill content, set label texts and add
	 * listeners directly on them.
	 */
	public TableViewer getItemListViewer() {
		return itemListViewer;
	}


	public Button getCreatNewButton() {
		return creatNewButton;
	}

	public Text getTextExpression() {
		return textExpression;
	}

	public Label getTextExpressionLabel() {
		return textExpressionLabel;
	}

	public Label getBottomItemListLabel() {
		return bottomItemListLabel;
	}

	public Label getItemListLabel() {
		return itemListLabel;
	}

	public ListViewer getBottomItemListViewer() {
		return bottomItemListViewer;
	}

}
