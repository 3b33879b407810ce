/*
 * Shows the stored OCM host and port pairs in a two-column table and lets the user delete them one
 * at a time. The table is filled once from getOCMList, sorted by host, and a copy of that initial
 * list is kept for restoreDefaults. Each deletion shrinks currentOCMList and records a "host%port"
 * key in deletedOCMEntryMap. Neither change reaches preferences until updateDesignerPreferences or
 * restoreDefaults passes both to OCMListPreferencesUtilities. The delete button is enabled only
 * while the table has rows.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.TableColumnData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class OCMListPreferencesPanel extends Composite implements SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2020 " + //$NON-NLS-1$
            " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2020"; //$NON-NLS-1$

	/**
	 * Column headings for host and port; only the names are read in this class, not the widths of
	 * 50.
	 */
	private  static TableColumnData[] columnDataArray;
	/**
	 * When true, getOCMList returns two fixed localhost entries instead of reading preferences;
	 * showGUI sets it.
	 */
	private boolean isJunitTest = false;
	private Button deleteButton;
	private Table table;
	/**
	 * Working list mirrored by the table rows; it is sorted by host and shrinks with each
	 * deletion.
	 */
	private List<OCMData> currentOCMList = new ArrayList<>();
	/**
	 * Snapshot of the entries as first loaded, filled with copies so that edits to currentOCMList
	 * leave it unchanged.
	 */
	private List<OCMData> originalOCMList = new ArrayList<>();
	/**
	 * Keys are "host%port" of deleted entries; values start empty and are filled with each key's
	 * stored preference value when the changes are saved.
	 */
	private Map<String, String> deletedOCMEntryMap = new HashMap<>(); 


	static {
		columnDataArray = new TableColumnData[2];
		columnDataArray[0] = new TableColumnData(Messages.ServerPreferencePage_HostColumn, 50);
		columnDataArray[1] = new TableColumnData(Messages.ServerPreferencePage_PortColumn, 50);
	}

	public OCMListPreferencesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public OCMListPreferencesPanel(Composite parent, int style, boolean isJunitTest) {
		super(parent, style);
		this.isJunitTest = isJunitTest;
		initGUI();
	}

	private void initGUI() {
		// Any failure while building is only printed, so the panel can appear with controls
		// missing.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 1;
			thisLayout.horizontalSpacing = 0;
			thisLayout.verticalSpacing = 50;
			thisLayout.marginHeight = 0;
			thisLayout.marginWidth = 0;
			thisLayout.marginTop = 10;
			thisLayout.marginBottom = 10;
			GridData thisData = new GridData();
			thisData.grabExcessHorizontalSpace = true;
			thisData.horizontalAlignment = GridData.FILL;
			thisData.verticalAlignment = GridData.BEGINNING;
			this.setLayoutData(thisData);
			this.setLayout(thisLayout);
			Composite ocmListPreferencesComposite = new Composite(this, SWT.NONE);
			GridLayout embeddedCompositeLayout = new GridLayout();
			embeddedCompositeLayout.verticalSpacing = 15;
			GridData embeddedCompositeData = new GridData();
			embeddedCompositeData.grabExcessHorizontalSpace = true;
			embeddedCompositeData.horizontalAlignment = GridData.FILL;
			embeddedCompositeLayout.numColumns = 1;
			ocmListPreferencesComposite.setLayoutData(embeddedCompositeData);
			ocmListPreferencesComposite.setLayout(embeddedCompositeLayout);
			Label manageOCMListIntroLabel = new Label(ocmListPreferencesComposite, SWT.NONE);
			manageOCMListIntroLabel.setText(Messages.OCMListPreferencePanel_IntroTitle);
			createTable(ocmListPreferencesComposite);
			deleteButton = new Button(ocmListPreferencesComposite, SWT.PUSH);
			deleteButton.setText(Messages.OCMListPreferencePanel_deleteButtonText);
			deleteButton.addSelectionListener(this);
			// Must run after the button exists, because it enables or disables it.
			selectFirstRowInTable();
			layout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void selectFirstRowInTable() {

		// Selecting row 0 gives the delete button a target; with no rows the button is disabled.
		if (table.getItemCount() > 0) {
			table.setSelection(0);
			deleteButton.setEnabled(true);
		} else {
			deleteButton.setEnabled(false);
		}
	}

	private void createTable(Composite parent) {
		// SINGLE keeps at most one row selected, which widgetSelected relies on.
		int style = SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL;

		table = new Table(parent, style);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final TableColumn hostColumn = new TableColumn(table, SWT.NONE);
		hostColumn.setText(columnDataArray[0].getName());
		hostColumn.setResizable(true);

		final TableColumn portColumn = new TableColumn(table, SWT.NONE);
		portColumn.setText(columnDataArray[1].getName());
		portColumn.setResizable(true);

		table.setHeaderVisible(true);
		currentOCMList = getOCMList();
		sortItems();
		for (OCMData ocm : currentOCMList) {
			// Copies rather than shared references, so restoreDefaults can rebuild from unchanged
			// data.
			originalOCMList.add(new OCMData(ocm.getHost(), ocm.getPort()));
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { ocm.getHost(), ocm.getPort() });
		}
		for (int i = 0, n = table.getColumnCount(); i < n; i++) {
			table.getColumn(i).pack();
		}

		// On each resize of the parent, halves the table's client width between the two columns;
		// for example 301 pixels gives each column 150.
		parent.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				Rectangle rect = table.getClientArea();
				// Skips a zero width reported before the table is shown, so the columns never get
				// zero width.
				if (rect.width > 0) {
					// resize the columns to share the available space evenly
					int extraSpace = rect.width/2;
					hostColumn.setWidth(extraSpace);
					portColumn.setWidth(extraSpace);
				}
			}
		});
	}

	public List<OCMData> getOCMList() {
		List<OCMData> ocmList = new ArrayList<>();
		if(isJunitTest) {
			ocmList.add(new OCMData("localhost", "12000"));
			ocmList.add(new OCMData("localhost", "12443"));
			return ocmList;
		}
		return OCMListPreferencesUtilities.getOCMList();
	}

	private void sortItems() {
		// Case-insensitive by host only; Collections.sort is stable, so entries with the same
		// host, such as two localhost ports, keep their order.
		Collections.sort(currentOCMList, new Comparator<OCMData>() {
			public int compare(OCMData location1, OCMData location2) {
				return location1.getHost().compareToIgnoreCase(
						location2.getHost());
			}
		});
	}

	private void deleteOCMEntryFromTable(TableItem item) {
		// Finds the row's entry in the list by its displayed host and port text; only the first
		// equal entry is removed.
		String host = item.getText(0);
		String port = item.getText(1);
		for (OCMData data : currentOCMList) {
			if (data.getHost().equals(host) && data.getPort().equals(port)) {
				// The key uses the same "host%port" form as the entries in the OCMList preference.
				deletedOCMEntryMap.put(host +"%"+ port, "");
				currentOCMList.remove(data);
				item.dispose();
				// The break is needed because the list was just changed inside its own for-each
				// loop.
				break;
			}
		}
		// Reselects so the button state reflects the rows that remain.
		selectFirstRowInTable();
	}
	
	public void updateDesignerPreferences() {
		// Called from the page's OK; writes the current list, then removes the deleted entries'
		// keys.
		OCMListPreferencesUtilities.updateDesignerPreferences(currentOCMList, deletedOCMEntryMap);
	}
	
	public void restoreDefaults() {
		// Rebuilds from the snapshot with fresh copies, so later deletions leave originalOCMList
		// untouched.
		currentOCMList.clear();
		for (OCMData item: originalOCMList) {
			currentOCMList.add(new OCMData(item.getHost(), item.getPort()));
		}
		sortItems();
		table.removeAll();
		for (OCMData ocm : currentOCMList) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { ocm.getHost(), ocm.getPort() });
		}
		// Unlike a deletion, this writes to preferences at once: it restores the saved values of
		// deleted keys, clears the map and rewrites the list.
		OCMListPreferencesUtilities.restoreOCMEntriesInPreferences(currentOCMList, deletedOCMEntryMap);
		selectFirstRowInTable();
	}
	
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
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		// Passes true so the standalone window shows the two fixed localhost entries.
		OCMListPreferencesPanel inst = new OCMListPreferencesPanel(shell, SWT.NULL, true);
		Point size = inst.getSize();
		shell.setLayout(new GridLayout());
		shell.layout();
		// A zero size means none was set, so both are packed to their preferred size; otherwise
		// the shell is sized to the panel plus its trim.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
		Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
		shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop; it returns once the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection is handled the same way as a normal selection.
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == deleteButton) {
			final TableItem[] currentSelection = table.getSelection();
			// With SINGLE style at most one row is selected; nothing happens when none is.
			if (currentSelection != null && currentSelection.length > 0) {
				deleteOCMEntryFromTable(currentSelection[0]);
			}
		}
	}

}
