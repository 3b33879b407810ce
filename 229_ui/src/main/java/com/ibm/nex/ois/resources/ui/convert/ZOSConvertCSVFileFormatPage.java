/*
 * Collects the z/OS CSV conversion settings on a wizard page: file header options, delimiters,
 * escape character and a destination dataset name for each table. createControl wires every input
 * widget to this page as a listener, so each edit or selection runs validatePage. validatePage
 * checks the fields, copies the widget values into the shared ConvertRequestWizardContext and sets
 * page completion. onVisible rebuilds the per-table entry list only when the context's data access
 * plan object has changed, and getSummaryData later reads the stored values back out of the
 * context. The dataset table edits its second column through an inner cell modifier that writes
 * into the same entry objects the context holds.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class is the page for set properties for Convert CSV file on z/OS.
 * 
 */
public class ZOSConvertCSVFileFormatPage extends
		AbstractRequestWizardPage<ConvertRequestWizardContext> implements
		SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Column property keys, used by the cell modifier to tell the columns apart; their order in
	 * setColumnProperties maps them to table columns 0 and 1.
	 */
	private static final String TABLENAME_COLUMN_PROPERTY = "Table name";
	private static final String DATASET_COLUMN_PROPERTY = "Destination dataset";

	private ZOSConvertCSVFileFormatPanel panel;

	private TableViewer datasetTableViewer;
	private TextCellEditor datasetEditor;

	/**
	 * Last plan seen by onVisible, compared by identity to decide whether the dataset entries must
	 * be rebuilt.
	 */
	private DataAccessPlan dataAccessPlan;

	private ConvertRequestWizardContext context;

	/**
	 * Remembered combo selection; -1 means none. handleBeginningLabelOptions reapplies it after
	 * setItems replaces the combo's items.
	 */
	private int beginningLabelIndex = -1;

	public ZOSConvertCSVFileFormatPage(String pageName) {
		super(pageName);
	}

	public ZOSConvertCSVFileFormatPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Builds label/value pairs from the context, not the widgets, so it shows what the last
	 * setValuesToContext stored.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryDefaultDestination,
						(getContext())
								.getDefaultDestinationDSN() });

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryGenerateFileHeader,
						getSummaryBooleanString((getContext())
								.isGenerateFileHeader()) });
		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryBeginningLabel,
						(getContext())
								.getBeginningLabel() });

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryEndLabel,
						(getContext())
								.getEndLabel() });

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryHeaderDelimiterLabel,
						String.valueOf((getContext())
								.getHeaderDelimiter()) });

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryUseColumnLabel,
						getSummaryBooleanString((getContext())
								.isUseColumnLabels()) });

		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryFieldDelimiter,
						String.valueOf((getContext())
								.getFieldDelimiter()) });

		// An empty string delimiter field is stored as null, so toString throws and the empty
		// default is kept.
		String stringDelimiter = "";
		try {
			stringDelimiter = (getContext())
					.getStringDelimiter().toString();
		} catch (Exception e) {
			// do nothing
		}
		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryStringDelimiter,
						stringDelimiter });
		// Same fallback as the string delimiter: a null escape character leaves the empty string.
		String delimiterEscapeCharacter = "";
		try {
			delimiterEscapeCharacter = (getContext())
					.getDelimiterEscapeCharacter().toString();
		} catch (Exception e) {
			// do nothing
		}
		summaryData
				.add(new String[] {
						Messages.ZOSConvertCSVFileFormatPage_SummaryDelimiterEscapeCharacter,
						delimiterEscapeCharacter });
		return summaryData;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		panel = new ZOSConvertCSVFileFormatPanel(parent, SWT.NONE);
		panel.getGenerateFileHeaderButton().addSelectionListener(this);
		// Delimiter fields are limited to one character, matching getCharacterValue, which keeps
		// only the first character.
		panel.getBeginningLabelCombo().setTextLimit(10);
		panel.getBeginningLabelCombo().addSelectionListener(this);
		panel.getBeginningLabelCombo().addModifyListener(this);
		panel.getEndLabelText().setTextLimit(10);
		panel.getEndLabelText().addModifyListener(this);
		panel.getHeaderDelimiterText().setTextLimit(1);
		// The default comma is set before the modify listener is added, so it does not trigger
		// validatePage while the table viewer does not yet exist.
		panel.getHeaderDelimiterText().setText(",");
		panel.getHeaderDelimiterText().addModifyListener(this);
		panel.getUseColumnLabelButton().addSelectionListener(this);
		panel.getFieldDelimiterText().setTextLimit(1);
		panel.getFieldDelimiterText().setText(",");
		panel.getFieldDelimiterText().addModifyListener(this);
		panel.getStringDelimiterText().setTextLimit(1);
		panel.getStringDelimiterText().addModifyListener(this);
		panel.getDelimiterEscapeCharacterText().setTextLimit(1);
		panel.getDelimiterEscapeCharacterText().addModifyListener(this);

		// The viewer must exist before setUpDatasetTableControls configures it.
		this.datasetTableViewer = new TableViewer(panel
				.getDestinationDatasetTable());
		setUpDatasetTableControls();

		handleBeginningLabelOptions();

		setControl(panel);
		// The page starts complete; validation runs only when a widget event arrives.
		setPageComplete(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events
	 * .ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Every keystroke in any registered field revalidates the whole page.
		validatePage();

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events
	 * .SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// Rebuilding clears any dataset names the user typed, so it runs only on the first visit
		// or when the context holds a different plan instance.
		if (dataAccessPlan == null
				|| dataAccessPlan != (getContext())
						.getDataAccessPlan()) {
			dataAccessPlan = (getContext())
					.getDataAccessPlan();
			initializeDatasetTables();
			initializeDatasetTableViewer();
		}
		// This label text is what setValuesToContext later stores as the default destination DSN.
		panel.getDatasetNameLabel().setText(
				(getContext())
						.getDestinationFileName());

		// Brings the header controls' enabled state in line with the checkbox before values are
		// copied to the context.
		handleGenerateFileHeaderOptions(panel.getGenerateFileHeaderButton()
				.getSelection());
		setValuesToContext();

		// Clears any message on display, even an error; page completion is not changed here.
		setMessage(null, DialogPage.NONE);
	}

	private void handleBeginningLabelOptions() {
		panel.getBeginningLabelCombo().setItems(
				OISResourcesConstants.BEGINNING_LABEL_COMBO_STRINGS);
		if (beginningLabelIndex >= 0) {
			panel.getBeginningLabelCombo().select(beginningLabelIndex);
		}
	}

	private void initializeDatasetTableViewer() {
		context = getContext();
		// initializeDatasetTables runs first, so an empty list here means the plan produced no
		// table entities, for example a plan without tables.
		if (context.getDestinationDatasetEntries().isEmpty()) {
			throw new IllegalStateException(
					"The context's destination data set entries have not been initialized.");
		}
		this.datasetTableViewer.setInput(context
				.getDestinationDatasetEntries());

	}

	private void initializeDatasetTables() {
		context = getContext();
		// Clearing first keeps entries from a previous plan from being duplicated or left behind.
		context.getDestinationDatasetEntries().clear();
		List<Entity> tableEntities = DAPUtility.getAllTableEntities(context
				.getDataAccessPlan(), context.getSelectedDAMPackage());
		for (Entity tableEntity : tableEntities) {
			// Each table starts with the context's creator id and its entity name.
			DestinationDatasetEntry destinationDatasetEntry = new DestinationDatasetEntry(
					context.getCreatorId(), tableEntity.getName());
			context.getDestinationDatasetEntries().add(
					destinationDatasetEntry);
		}
	}

	/**
	 * Only the header checkbox and the label combo need extra handling; every selection still ends
	 * in a full validation.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.getSource() == panel.getGenerateFileHeaderButton()) {
			handleGenerateFileHeaderOptions(panel.getGenerateFileHeaderButton()
					.getSelection());

		} else if (e.getSource() == panel.getUseColumnLabelButton()) {
			// do nothing

		} else if (e.getSource() == panel.getBeginningLabelCombo()) {
			handleBeginningLabelSelection();
		}
		validatePage();
	}

	private void handleBeginningLabelSelection() {
		// Returns -1 when the user typed text instead of choosing an item.
		beginningLabelIndex = panel.getBeginningLabelCombo()
				.getSelectionIndex();
	}

	/**
	 * Enables or disables every header-related control together; the checkbox itself is not
	 * affected.
	 */
	private void handleGenerateFileHeaderOptions(boolean option) {
		panel.getHeaderOptionsGroup().setEnabled(option);
		panel.getBeginningLabel().setEnabled(option);
		panel.getBeginningLabelCombo().setEnabled(option);
		panel.getEndLabel().setEnabled(option);
		panel.getEndLabelText().setEnabled(option);
		panel.getHeaderDelimiterLabel().setEnabled(option);
		panel.getHeaderDelimiterText().setEnabled(option);
		panel.getUseColumnLabelButton().setEnabled(option);
	}

	/**
	 * Checks run in a fixed order (header delimiter, field delimiter, escape character, dataset
	 * names). The first failure sets its error message and skips the rest, so only one error shows
	 * at a time.
	 */
	private void validatePage() {
		boolean complete = true;
		complete = validateHeaderDelimiter(panel.getHeaderDelimiterText()
				.getText());
		if (complete) {
			complete = validateFieldDelimiter(panel.getFieldDelimiterText()
					.getText());
		}
		if (complete) {
			complete = validateDelimiterEscapeCharacter(panel
					.getDelimiterEscapeCharacterText().getText());
		}
		if (complete) {
			complete = validateDestinationDataSetEntries();
		}
		// Runs whether or not validation passed, so the context may hold values that are not
		// valid.
		setValuesToContext();

		// setPageComplete is called only on a change, which avoids needless wizard button updates.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		// When incomplete, the error message set by the failing check stays visible.
		if (isPageComplete()) {
			setMessage(null, DialogPage.NONE);
		}

	}

	/**
	 * An escape character is required only when a string delimiter is set; e.g. string delimiter "
	 * with an empty escape field returns false.
	 */
	private boolean validateDelimiterEscapeCharacter(
			String delimiterCharacter) {
		boolean complete = true;
		String stringDelimiter = panel.getStringDelimiterText().getText();

		if (stringDelimiter == null || stringDelimiter.isEmpty()) {
			complete = true;
		} else {
			if (delimiterCharacter == null || delimiterCharacter.isEmpty()) {
				complete = false;
				setMessage(Messages.ZOSConvertCSVFileFormatPage_DelimiterEscapeCharacterRequired,
						IMessageProvider.ERROR);
			}
		}

		return complete;
	}

	private boolean validateFieldDelimiter(String fieldDelimiter) {
		boolean complete = true;

		if (fieldDelimiter == null || fieldDelimiter.isEmpty()) {
			complete = false;
			setMessage(Messages.ZOSConvertCSVFileFormatPage_FieldDelimiterRequired,
					IMessageProvider.ERROR);
		}

		return complete;
	}

	/**
	 * The header delimiter is required only while file header generation is checked.
	 */
	private boolean validateHeaderDelimiter(String headerDelimiter) {
		boolean complete = true;

		if (panel.getGenerateFileHeaderButton().getSelection()) {
			if (headerDelimiter == null || headerDelimiter.isEmpty()) {
				complete = false;
				setMessage(
						Messages.ZOSConvertCSVFileFormatPage_HeaderDelimiterRequired,
						IMessageProvider.ERROR);
			}
		}

		return complete;
	}

	/**
	 * Empty delimiter fields are stored as null Characters, not as empty values.
	 */
	private void setValuesToContext() {
		context = getContext();
		context.setDefaultDestinationDSN(panel.getDatasetNameLabel().getText());
		context.setGenerateFileHeader(panel.getGenerateFileHeaderButton()
				.getSelection());
		context.setBeginningLabel(panel.getBeginningLabelCombo().getText());
		context.setEndLabel(panel.getEndLabelText().getText());
		context.setHeaderDelimiter(getCharacterValue(panel
				.getHeaderDelimiterText().getText()));
		context.setUseColumnLabels(panel.getUseColumnLabelButton()
				.getSelection());
		context.setFieldDelimiter(getCharacterValue(panel
				.getFieldDelimiterText().getText()));
		context.setStringDelimiter(getCharacterValue(panel
				.getStringDelimiterText().getText()));

		context
				.setDelimiterEscapeCharacter(getCharacterValue(panel
						.getDelimiterEscapeCharacterText().getText()));

	}

	/**
	 * Keeps only the first character: "ab" gives 'a', "" or null gives null.
	 */
	private Character getCharacterValue(String text) {
		if (text == null || text.isEmpty()) {
			return null;
		} else {
			return new Character(text.charAt(0));
		}
	}

	private void setUpDatasetTableControls() {
		// Hash lookup maps elements to table items by their hash code and equals.
		this.datasetTableViewer.setUseHashlookup(true);
		this.datasetTableViewer.setColumnProperties(new String[] {
				TABLENAME_COLUMN_PROPERTY, DATASET_COLUMN_PROPERTY });

		this.datasetTableViewer.getTable().addControlListener(
				new ControlAdapter() {
					public void controlMoved(ControlEvent e) {
					}

					// Splits the client area evenly between the two columns, e.g. width 401 gives
					// 200 each; a zero width before layout is skipped.
					public void controlResized(ControlEvent e) {
						Rectangle area = datasetTableViewer.getTable()
								.getClientArea();
						if (area.width > 0) {
							int columWidth = area.width / 2;
							datasetTableViewer.getTable().getColumn(0).setWidth(
									columWidth);
							datasetTableViewer.getTable().getColumn(1).setWidth(
									columWidth);
						}
					}
				});
		datasetEditor = new TextCellEditor(panel
				.getDestinationDatasetTable());
		// A null editor in slot 0 leaves the table name column without an editor; only the dataset
		// column can be edited.
		datasetTableViewer.setCellEditors(new CellEditor[] { null,
				datasetEditor });
		this.datasetTableViewer.setCellModifier(new DestinationDatasetModifier());

		this.datasetTableViewer.setContentProvider(new ArrayContentProvider());
		this.datasetTableViewer.setLabelProvider(new DestinationDatasetLabelProvider());

	}

	/**
	 * Lets the dataset column be edited in place and writes edits back into the entries and the
	 * context.
	 */
	private class DestinationDatasetModifier implements ICellModifier {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

		public boolean canModify(Object element, String property) {
			if (property.equals(DATASET_COLUMN_PROPERTY)) {
				return true;
			}
			return false;
		}

		/**
		 * A null dataset name is returned as "" because TextCellEditor accepts only String values.
		 */
		public Object getValue(Object element, String property) {
			if (element != null) {
				if (property.equals(TABLENAME_COLUMN_PROPERTY)) {
					return ((DestinationDatasetEntry) element).getTableName();
				} else if (property.equals(DATASET_COLUMN_PROPERTY)) {
					String value = ((DestinationDatasetEntry) element)
							.getDestinationDatasetName();
					if (value == null) {
						value = "";
					}
					return value;
				}
			}

			return null;
		}

		public void modify(Object element, String property, Object value) {
			if (element != null) {
				if (property.equals(DATASET_COLUMN_PROPERTY)) {
					// JFace passes the TableItem here, not the element given to getValue, so the
					// entry is taken from its data.
					DestinationDatasetEntry datasetEntry = (DestinationDatasetEntry) ((TableItem) element)
							.getData();

					datasetEntry.setDestinationDatasetName((String) value);
					// Refreshes the row's labels so the new name shows, then syncs the context
					// list and revalidates.
					datasetTableViewer.update(datasetEntry, null);
					updateDatasetTableEntries(datasetEntry);
					validatePage();
				}
			}
		}

		/**
		 * Finds the entry by equals in the context's list and stores it at that position; an entry
		 * that is not found is not added.
		 */
		private void updateDatasetTableEntries(DestinationDatasetEntry datasetEntry) {
			List<DestinationDatasetEntry> datasetEntries = (getContext())
					.getDestinationDatasetEntries();
			if (datasetEntries.contains(datasetEntry)) {
				datasetEntries.set(
						datasetEntries.indexOf(datasetEntry), datasetEntry);
			}
		}
	};

	private class DestinationDatasetLabelProvider extends LabelProvider implements
	ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The column is matched by identity against the panel's two columns, and any other
			// index throws; non-entry elements get no text.
			if (element instanceof DestinationDatasetEntry) {
				DestinationDatasetEntry datasetEntry = (DestinationDatasetEntry) element;

				TableColumn column = panel
						.getDestinationDatasetTable().getColumn(columnIndex);
				if (column == panel.getTableViewTableColumn()) {
					return datasetEntry.getTableName();

				} else if (column == panel.getDestinationDatasetTableColumn()) {
					return datasetEntry.getDestinationDatasetName();
				} else {
					throw new IllegalArgumentException(
							"columnIndex refers to an invalid column.");
				}
			} else {
				return null;
			}
		}

	}

	/**
	 * Stops at the first invalid name and reports it; an empty list counts as valid.
	 */
	private boolean validateDestinationDataSetEntries() {
		boolean valid = true;
		List<DestinationDatasetEntry> datasetEntries = (getContext())
				.getDestinationDatasetEntries();
		for (DestinationDatasetEntry entry : datasetEntries) {
			valid = validateDestinationDataSetName(entry
					.getDestinationDatasetName());
			if (!valid) {
				setMessage(
						Messages.ConvertRequestProcessPropertiesPage_DestinationFileNameInvalid,
						IMessageProvider.ERROR);
				break;
			}
		}
		return valid;
	}

	/**
	 * A null or empty name counts as valid, so only names the user filled in go through
	 * FileNameValidator.
	 */
	private boolean validateDestinationDataSetName(String value) {
		boolean valid = true;
		if ((value != null && !value.isEmpty())) {
			valid = new FileNameValidator().isValidDatasetName(value);

		} else {
			valid = true;
		}
		return valid;
	}

}
