package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.common.filemeta.internal.FileType;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * The section of the file selection method pages that lists the Optim files registered in the
 * directory, filtered by file name, creation dates and keywords (server, path, service name,
 * description). The page adds its own listeners to the controls and fills the table viewer's
 * providers; the rows are {@link OptimFileDataItem}s.
 */
public class LocateOptimFileInDirectoryOptionSection extends BasePanel {

	/** The format of the start and end date fields. */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$

	/** The format of the creation date shown for a file. */
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$

	private Text filterText;
	private Button keywordOptions;
	private Text startDate;
	private Text endDate;
	private Button displayFilesButton;
	private Button clearFiltersButton;
	private TableViewer tableViewer;
	private TableViewerColumn[] columns;

	/** server, file path, service name, description */
	private String[] keywords = new String[] { "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public LocateOptimFileInDirectoryOptionSection(Composite parent, int style) {
		super(parent, style);
		initGui();
	}

	private void initGui() {
		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 0;
		setLayout(layout);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Group group = new Group(this, SWT.NONE);
		group.setText(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistryWithoutShortcut);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Each row fills four columns: label, field, and a button in the fourth.
		group.setLayout(new GridLayout(4, false));

		new Label(group, SWT.NONE).setText(Messages.LocateOptimFileInDirectoryOptionSection_FileNameFilterLabel);
		filterText = new Text(group, SWT.BORDER);
		// Spanning two columns puts the keyword button in the fourth column.
		filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		keywordOptions = new Button(group, SWT.PUSH);
		keywordOptions.setText(Messages.ArchiveFilesFolderListViewSection_KeywordOptions);

		startDate = createDateField(group, Messages.LocateOptimFileInDirectoryOptionSection_StartDateLabel);
		// A date row has only three controls, so an empty label fills its fourth column.
		new Label(group, SWT.NONE);
		endDate = createDateField(group, Messages.LocateOptimFileInDirectoryOptionSection_EndDateLabel);
		new Label(group, SWT.NONE);

		Composite buttons = new Composite(group, SWT.NONE);
		buttons.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 4, 1));
		buttons.setLayout(new GridLayout(2, true));
		displayFilesButton = new Button(buttons, SWT.PUSH);
		displayFilesButton.setText(Messages.LocateOptimFileInDirectoryOptionSection_DisplayFilesButton);
		clearFiltersButton = new Button(buttons, SWT.PUSH);
		clearFiltersButton.setText(Messages.CommonMessage_ClearFiltersButton);

		tableViewer = new TableViewer(group, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		tableData.heightHint = 150;
		table.setLayoutData(tableData);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The columns are those of OptimFileDataItem.getText: name, path, creation date, server,
		// group or service name, description.
		String[] names = new String[] { Messages.ArchiveFilesFolderListViewSection_FileNameColumn,
				Messages.CommonMessage_FilePathColumnTitle, Messages.CommonMessage_CreateDateColumnTitle,
				Messages.CommonMessage_ServerColumnTitle, Messages.CommonMessage_ServiceNameColumn,
				Messages.CommonMessage_DescriptionColumn };
		// Widths go by index with the names; both arrays must keep the same length and order.
		int[] widths = new int[] { 150, 200, 130, 100, 120, 150 };
		columns = new TableViewerColumn[names.length];
		for (int i = 0; i < names.length; i++) {
			columns[i] = new TableViewerColumn(tableViewer, SWT.LEFT);
			columns[i].getColumn().setText(names[i]);
			columns[i].getColumn().setWidth(widths[i]);
			// the column's index, by which TableColumnLabelProvider asks the row for its text
			TableColumnData columnData = new TableColumnData(names[i], widths[i]);
			columnData.setColumnIndex(i);
			columns[i].getColumn().setData(columnData);
		}
	}

	private Text createDateField(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
		final Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button calendarButton = new Button(parent, SWT.PUSH);
		calendarButton.setText("..."); //$NON-NLS-1$
		final String title = label;
		calendarButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new DateCalendarDialog(getShell(), title, text).open();
			}
		});
		return text;
	}

	/**
	 * Lists the extract and archive files registered in the directory that match the filters.
	 */
	public void handleDisplayFiles() throws CoreException {
		// An unparsable date throws before anything is queried; an empty field gives no bound on
		// that side.
		Date from = parseDate(startDate.getText());
		Date to = parseDate(endDate.getText());
		Long fromDate = from == null ? null : from.getTime();
		Long toDate = null;
		if (to != null) {
			// the end date takes in the whole day
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(to);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			// Example: an end date parses to midnight starting day D; one day later minus 1 ms is
			// 23:59:59.999 of D, so files of that day are included.
			toDate = calendar.getTimeInMillis() - 1;
		}
		List<OptimFileDataItem> items = new ArrayList<OptimFileDataItem>();
		// Extract files are listed first, then archive files, in one list.
		for (FileType fileType : new FileType[] { FileType.EXTRACT, FileType.ARCHIVE }) {
			// The keywords go by index: 0 server, 1 path, 2 service name, 3 description, with the
			// file name filter passed between path and service name.
			List<OptimRegisteredFile> files = OptimFileMetaDataHelper.filterOptimRegisteredFiles(fileType, fromDate, toDate,
					keywords[0], keywords[1], filterText.getText(), keywords[2], keywords[3]);
			for (OptimRegisteredFile file : files) {
				items.add(new OptimFileDataItem(file));
			}
		}
		// A new list on each call replaces the rows shown before.
		tableViewer.setInput(items);
		tableViewer.refresh();
	}

	/**
	 * Empties the file name, start date and keyword filters; the end date returns to today.
	 */
	public void clearFilters() {
		filterText.setText(""); //$NON-NLS-1$
		startDate.setText(""); //$NON-NLS-1$
		// The end date returns to today's date in dateFormat, so with an empty start the button
		// can be enabled straight away.
		endDate.setText(dateFormat.format(new Date()));
		keywords = new String[] { "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		displayFilesButton.setEnabled(true);
	}

	/**
	 * Enables the display files button when both dates are empty or valid and the start date is
	 * not after the end date; otherwise disables it and throws the reason.
	 */
	public void enableDisplayFileButton() throws CoreException {
		// Disabled first, so a thrown parse or order error leaves the button disabled.
		displayFilesButton.setEnabled(false);
		Date from = parseDate(startDate.getText());
		Date to = parseDate(endDate.getText());
		// Equal dates pass; only a start strictly after the end is refused.
		if (from != null && to != null && from.after(to)) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					Messages.LocateOptimFileInDirectoryOptionSection_StartAfterEndError));
		}
		displayFilesButton.setEnabled(true);
	}

	private Date parseDate(String text) throws CoreException {
		// A null or blank field means no bound; text is trimmed before parsing.
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		try {
			// DateFormat.parse reads from the start of the text and may leave trailing text
			// unread; SimpleDateFormat is lenient by default, so out-of-range fields roll over
			// instead of failing.
			return dateFormat.parse(text.trim());
		} catch (ParseException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					Messages.LocateOptimFileInDirectoryOptionSection_InvalidDateError + " " + dateFormat.toPattern(), e)); //$NON-NLS-1$
		}
	}

	/**
	 * Opens the dialog of the keyword filters (server, file path, service name, description).
	 */
	public void showKeywordOptionsDialog(Button button) {
		KeywordOptionsDialog dialog = new KeywordOptionsDialog(button.getShell(), keywords);
		if (dialog.open() == Dialog.OK) {
			// The dialog edits a copy of the array, so the filters change only on OK; Cancel keeps
			// the old ones.
			keywords = dialog.values;
		}
	}

	public Text getFilterText() {
		return filterText;
	}

	public Button getKeywordOptions() {
		return keywordOptions;
	}

	public Button getDisplayFilesButton() {
		return displayFilesButton;
	}

	public Button getClearFiltersButton() {
		return clearFiltersButton;
	}

	public Text getStartDate() {
		return startDate;
	}

	public Text getEndDate() {
		return endDate;
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	public TableViewerColumn[] getColumns() {
		return columns;
	}

	private static class KeywordOptionsDialog extends Dialog {

		private String[] values;
		/**
		 * One field per keyword, by the same index as the labels and values.
		 */
		private Text[] texts = new Text[4];

		KeywordOptionsDialog(Shell shell, String[] values) {
			super(shell);
			this.values = values.clone();
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			parent.getShell().setText(Messages.ArchiveFilesFolderListViewSection_KeywordOptions);
			Composite area = (Composite) super.createDialogArea(parent);
			area.setLayout(new GridLayout(2, false));
			String[] labels = new String[] { Messages.CommonMessage_ServerColumnTitle, Messages.CommonMessage_FilePathColumnTitle,
					Messages.CommonMessage_ServiceNameColumn, Messages.CommonMessage_DescriptionColumn };
			for (int i = 0; i < labels.length; i++) {
				new Label(area, SWT.NONE).setText(labels[i]);
				texts[i] = new Text(area, SWT.BORDER);
				GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
				data.widthHint = 250;
				texts[i].setLayoutData(data);
				texts[i].setText(values[i]);
			}
			return area;
		}

		@Override
		protected void okPressed() {
			for (int i = 0; i < texts.length; i++) {
				// Values are stored trimmed.
				values[i] = texts[i].getText().trim();
			}
			super.okPressed();
		}
	}
}
