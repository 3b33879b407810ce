package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the batch hosts preference page: the table of the host configurations with the
 * Add, Edit and Remove buttons beside it, and the interval of the Jobs view's refresh below.
 */
public class BatchHostsPreferencePanel extends Composite {

	private Table hostTable;
	private Button addButton;
	private Button editButton;
	private Button removeButton;
	private Text jobRefreshIntervalText;

	/**
	 * Allows this composite to be subclassed.
	 */
	protected void checkSubclass() {
	}

	/**
	 * Builds all the controls at once; the page adds the columns, the listeners and the values.
	 */
	public BatchHostsPreferencePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Any exception here is logged, and the controls not made by then stay null.
	 */
	private void initGUI() {
		try {
			// Two columns: the table grows in the first, the buttons keep their size in the second.
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 2;
			// No side margin, so the table and the interval row line up with the page's edges.
			thisLayout.marginWidth = 0;
			this.setLayout(thisLayout);
			{
				GridData hostTableLData = new GridData();
				hostTableLData.horizontalAlignment = GridData.FILL;
				hostTableLData.grabExcessHorizontalSpace = true;
				hostTableLData.verticalAlignment = GridData.FILL;
				hostTableLData.grabExcessVerticalSpace = true;
				// SWT.SINGLE: Edit and Remove act on one configuration.
				hostTable = new Table(this, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
				hostTable.setLayoutData(hostTableLData);
				hostTable.setHeaderVisible(true);
				hostTable.setLinesVisible(true);
			}
			{
				GridData buttonsCompositeLData = new GridData();
				// The buttons sit at the top of their column, beside the top of the table, not
				// centred.
				buttonsCompositeLData.verticalAlignment = GridData.BEGINNING;
				Composite buttonsComposite = new Composite(this, SWT.NONE);
				GridLayout buttonsCompositeLayout = new GridLayout();
				buttonsCompositeLayout.marginWidth = 0;
				buttonsCompositeLayout.marginHeight = 0;
				buttonsComposite.setLayout(buttonsCompositeLayout);
				buttonsComposite.setLayoutData(buttonsCompositeLData);
				{
					addButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
					// FILL across the column gives the three buttons the width of the widest
					// label.
					addButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false));
					addButton.setText(Messages.BatchHostsPreferencePanel_AddButton);
				}
				{
					editButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
					editButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false));
					editButton.setText(Messages.BatchHostsPreferencePanel_EditButton);
				}
				{
					removeButton = new Button(buttonsComposite, SWT.PUSH | SWT.CENTER);
					removeButton.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false));
					removeButton.setText(Messages.BatchHostsPreferencePanel_RemoveButton);
				}
			}
			{
				// The label, the number of seconds and the unit on one row under the table.
				Composite jobRefreshIntervalComposite = new Composite(this, SWT.NONE);
				GridLayout jobRefreshIntervalCompositeLayout = new GridLayout();
				jobRefreshIntervalCompositeLayout.numColumns = 3;
				jobRefreshIntervalCompositeLayout.marginWidth = 0;
				jobRefreshIntervalComposite.setLayout(jobRefreshIntervalCompositeLayout);
				// Spans both columns, so the row runs under the table and the buttons.
				jobRefreshIntervalComposite.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 2, 1));
				{
					Label jobRefreshIntervalLabel = new Label(jobRefreshIntervalComposite, SWT.NONE);
					jobRefreshIntervalLabel.setText(Messages.BatchHostsPreferencePanel_JobRefreshIntervalLabel);
				}
				{
					GridData jobRefreshIntervalTextLData = new GridData();
					// Room for a few digits; the text grows no wider.
					jobRefreshIntervalTextLData.widthHint = 50;
					// SWT.RIGHT aligns the number against the seconds label.
					jobRefreshIntervalText = new Text(jobRefreshIntervalComposite, SWT.BORDER | SWT.RIGHT);
					jobRefreshIntervalText.setLayoutData(jobRefreshIntervalTextLData);
				}
				{
					Label secondsLabel = new Label(jobRefreshIntervalComposite, SWT.NONE);
					secondsLabel.setText(Messages.BatchHostsPreferencePanel_SecondsLabel);
				}
			}
			this.layout();
		} catch (Exception e) {
			// e.getMessage() may be null; the exception itself is logged as well.
			BatchUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

	/**
	 * @return the table of the host configurations; its columns are the page's.
	 */
	public Table getHostTable() {
		// Null if initGUI failed before the table was made, as with the other getters.
		return hostTable;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getEditButton() {
		return editButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	/**
	 * @return the text of the interval, in seconds, between the Jobs view's refreshes of the jobs.
	 */
	public Text getJobRefreshIntervalText() {
		return jobRefreshIntervalText;
	}
}
