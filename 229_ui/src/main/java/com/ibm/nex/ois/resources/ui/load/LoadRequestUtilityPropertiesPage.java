/*
 * Wizard page where the user sets z/OS load utility options: check boxes, four fixed-choice
 * combos, and two history combos for a dataset prefix and a loader parameter file. createControl
 * builds the panel, registers this page as the selection and modify listener, reads the widgets'
 * starting state into fields and copies them into the shared LoadRequestWizardContext. Each
 * selection or text change updates the matching field and runs validatePage, which checks the two
 * dataset names, pushes every field to the context and sets page completion. onVisible refills the
 * combos, onWizardNext stores the typed names in history, and getSummaryData reports the current
 * values as label/value rows.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class LoadRequestUtilityPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements
		SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private LoadRequestUtilityPropertiesPanel panel;

	/**
	 * Reassigned from getContext() on each setValuesToContext call.
	 */
	private LoadRequestWizardContext context;

	private boolean performLogging;
	private boolean resetCopyPending;
	private boolean sortRows;
	private boolean ageDate;
	private boolean displayTemplate;
	private boolean createFullImageCopy;
	private boolean invokeRunStats;
	private boolean produceStasticalReport;
	/**
	 * The true default is overwritten in createControl by getDefaultValues, which reads the
	 * button's real state.
	 */
	private boolean enforceRIConstraints = true;

	private String restartOption;
	/**
	 * -1 means the user has not picked an entry yet, so onVisible selects item 0; only selection
	 * events change it.
	 */
	private int restartOptionIndex = -1;
	/**
	 * Item 0 of each choice array is the default taken by getDefaultValues and shown by onVisible
	 * when no index has been saved.
	 */
	private String[] restartOptionArray = { Messages.LoadRequestUtilityPropertiesPage_RestartOptionWarnings,
			Messages.LoadRequestUtilityPropertiesPage_RestartOptionErrors,
			Messages.LoadRequestUtilityPropertiesPage_RestartOptionNever };

	private String method;
	private int methodIndex = -1;
	private String[] methodArray = { Messages.LoadRequestUtilityPropertiesPage_MethodInline,
			Messages.LoadRequestUtilityPropertiesPage_MethodSeparateStep };

	private int remoteCopies;
	private int remoteCopiesIndex = -1;
	/**
	 * Counts are kept as combo strings and parsed on selection, so picking "2" sets remoteCopies
	 * to 2 and remoteCopiesIndex to 2.
	 */
	private String[] remoteCopiesArray = { "0", "1", "2" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private int localCopies;
	private int localCopiesIndex = -1;
	private String[] localCopiesArray = { "0", "1", "2" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Both names are set only by validatePage from the combo text; before its first run
	 * setValuesToContext passes them as null.
	 */
	private String generatedFileNamePrefix;
	private String fieldSpecificationHeaderFile;

	public LoadRequestUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	public LoadRequestUtilityPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	@Override
	public List<String[]> getSummaryData() {
		// Rows are label/value pairs in fixed display order; the last two read from the context,
		// so they show what setValuesToContext last pushed.
		List<String[]> summaryData = new ArrayList<String[]>();

		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_PerformLogging,
				getSummaryBooleanString(performLogging) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_EnforceRIConstraints,
				getSummaryBooleanString(enforceRIConstraints) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_SortRows,
				getSummaryBooleanString(sortRows) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_AgeDate,
				getSummaryBooleanString(ageDate) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_DisplayTemplate,
				getSummaryBooleanString(displayTemplate) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_CreateFullImageCopy,
				getSummaryBooleanString(createFullImageCopy) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_LocalCopies,
				Integer.toString(localCopies) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_RemoteCopies,
				Integer.toString(remoteCopies) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_InvokeRunStats,
				getSummaryBooleanString(invokeRunStats) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_Method, method });

		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_ProduceStasticalReport,
				getSummaryBooleanString(produceStasticalReport) });
		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_RestartOption, restartOption });

		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_DataSetPrefix,
				getContext().getGeneratedFileNamePrefix() });

		summaryData.add(new String[] { Messages.LoadRequestUtilityPropertiesPage_LoaderParameterFile,
				getContext().getFieldSpecificationHeaderFile() });

		return summaryData;
	}

	@Override
	public void createControl(Composite parent) {

		panel = new LoadRequestUtilityPropertiesPanel(parent, SWT.NONE);
		// Listeners go on before defaults are read, so all later user changes flow through
		// selectionEventsHandler.
		panel.getPerformLoggingButton().addSelectionListener(this);
		panel.getResetCopyPendingButton().addSelectionListener(this);
		panel.getEnforceRIConstraintsButton().addSelectionListener(this);
		panel.getSortRowsButton().addSelectionListener(this);
		panel.getAgeDateButton().addSelectionListener(this);
		panel.getDisplayTemplateButton().addSelectionListener(this);
		panel.getCreateFullImageCopyButton().addSelectionListener(this);
		panel.getLocalCopiesCombo().addSelectionListener(this);
		panel.getRemoteCopiesCombo().addSelectionListener(this);
		panel.getInvokeRunStatsButton().addSelectionListener(this);
		panel.getMethodCombo().addSelectionListener(this);
		panel.getProduceStasticalReportButton().addSelectionListener(this);
		panel.getRestartOptionCombo().addSelectionListener(this);

		// The modify listener is added before the history combo is initialised, so any text change
		// made during initialisation already runs validatePage.
		panel.getGeneratedFileNamePrefixCombo().addModifyListener(this);
		initializeHistoryCombo(panel.getGeneratedFileNamePrefixCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
				RequestUIPlugin.ZOS_LOAD_GENERATED_FILE_NAME_PREFIX);
		panel.getFieldSpecificationHeaderFileCombo().addModifyListener(this);
		initializeHistoryCombo(panel.getFieldSpecificationHeaderFileCombo(), "com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
				RequestUIPlugin.ZOS_LOAD_FIELD_SPECIFICATION_HEADER_FILE);

		// Order matters: fields are filled from the widgets, pushed to the context, then the page
		// stays incomplete until a later validatePage passes.
		getDefaultValues();
		setValuesToContext();
		setControl(panel);
		setPageComplete(false);
	}

	/**
	 * Boolean options come from each button's starting selection; the combos are not filled until
	 * onVisible, so their values come from item 0 of the arrays, e.g. parseInt("0") gives 0
	 * copies.
	 */
	private void getDefaultValues() {
		performLogging = panel.getPerformLoggingButton().getSelection();
		sortRows = panel.getSortRowsButton().getSelection();
		resetCopyPending = panel.getResetCopyPendingButton().getSelection();
		enforceRIConstraints = panel.getEnforceRIConstraintsButton().getSelection();
		ageDate = panel.getAgeDateButton().getSelection();
		displayTemplate = panel.getDisplayTemplateButton().getSelection();
		createFullImageCopy = panel.getCreateFullImageCopyButton().getSelection();
		invokeRunStats = panel.getInvokeRunStatsButton().getSelection();
		produceStasticalReport = panel.getProduceStasticalReportButton().getSelection();
		restartOption = restartOptionArray[0];
		method = methodArray[0];
		remoteCopies = Integer.parseInt(remoteCopiesArray[0]);
		localCopies = Integer.parseInt(localCopiesArray[0]);

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as Enter in a combo, is treated the same as a normal selection.
		selectionEventsHandler(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		selectionEventsHandler(e);

	}

	// handle Selection event for all selection widgets
	private void selectionEventsHandler(SelectionEvent e) {

		// The source widget is matched by reference; combos store both the trimmed text and the
		// index, and onVisible uses the index to restore the choice.
		if (e.widget == panel.getPerformLoggingButton()) {
			performLogging = panel.getPerformLoggingButton().getSelection();
		} else if (e.widget == panel.getResetCopyPendingButton()) {
			resetCopyPending = panel.getResetCopyPendingButton().getSelection();
		} else if (e.widget == panel.getEnforceRIConstraintsButton()) {
			enforceRIConstraints = panel.getEnforceRIConstraintsButton().getSelection();
		} else if (e.widget == panel.getSortRowsButton()) {
			sortRows = panel.getSortRowsButton().getSelection();
		} else if (e.widget == panel.getAgeDateButton()) {
			ageDate = panel.getAgeDateButton().getSelection();
		} else if (e.widget == panel.getDisplayTemplateButton()) {
			displayTemplate = panel.getDisplayTemplateButton().getSelection();
		} else if (e.widget == panel.getCreateFullImageCopyButton()) {
			createFullImageCopy = panel.getCreateFullImageCopyButton().getSelection();
		} else if (e.widget == panel.getLocalCopiesCombo()) {
			// The items are only "0", "1" and "2", so choosing "1" sets localCopies to 1 and
			// localCopiesIndex to 1.
			localCopies = Integer.parseInt(panel.getLocalCopiesCombo().getText().trim());
			localCopiesIndex = panel.getLocalCopiesCombo().getSelectionIndex();
		} else if (e.widget == panel.getRemoteCopiesCombo()) {
			remoteCopies = Integer.parseInt(panel.getRemoteCopiesCombo().getText().trim());
			remoteCopiesIndex = panel.getRemoteCopiesCombo().getSelectionIndex();
		} else if (e.widget == panel.getMethodCombo()) {
			method = panel.getMethodCombo().getText().trim();
			methodIndex = panel.getMethodCombo().getSelectionIndex();
		} else if (e.widget == panel.getRestartOptionCombo()) {
			restartOption = panel.getRestartOptionCombo().getText().trim();
			restartOptionIndex = panel.getRestartOptionCombo().getSelectionIndex();
		} else if (e.widget == panel.getProduceStasticalReportButton()) {
			produceStasticalReport = panel.getProduceStasticalReportButton().getSelection();
		} else if (e.widget == panel.getInvokeRunStatsButton()) {
			invokeRunStats = panel.getInvokeRunStatsButton().getSelection();
			// Toggling RunStats also switches the dependent method and report controls.
			enableControlsForInvokeRunStats();
		}

		// Every selection ends here, so the context is refreshed and completion recomputed after
		// each change.
		validatePage();

	}

	// enable controls for invoke RunStats
	private void enableControlsForInvokeRunStats() {

		// When RunStats is off, the report box is unchecked and re-read, forcing
		// produceStasticalReport to false; method keeps its last value.
		if (invokeRunStats) {
			panel.getMethodLabel().setEnabled(true);
			panel.getMethodCombo().setEnabled(true);
			panel.getProduceStasticalReportButton().setEnabled(true);
		} else {
			panel.getMethodLabel().setEnabled(false);
			panel.getMethodCombo().setEnabled(false);
			panel.getProduceStasticalReportButton().setSelection(false);
			panel.getProduceStasticalReportButton().setEnabled(false);
			produceStasticalReport = panel.getProduceStasticalReportButton().getSelection();
		}
	}

	// called just before the page becomes visible,
	// fill in the combo values
	@Override
	protected void onVisible() {

		// SWT select() fires no selection event, so fields are not changed here; with index -1
		// they still hold item 0 from getDefaultValues, matching the shown item.
		panel.getMethodCombo().removeAll();
		panel.getMethodCombo().setItems(methodArray);
		if (methodIndex >= 0) {
			panel.getMethodCombo().select(methodIndex);
		} else {
			panel.getMethodCombo().select(0);
		}

		panel.getRestartOptionCombo().removeAll();
		panel.getRestartOptionCombo().setItems(restartOptionArray);
		if (restartOptionIndex >= 0) {
			panel.getRestartOptionCombo().select(restartOptionIndex);
		} else {
			panel.getRestartOptionCombo().select(0);
		}

		panel.getLocalCopiesCombo().removeAll();
		panel.getLocalCopiesCombo().setItems(localCopiesArray);
		if (localCopiesIndex >= 0) {
			panel.getLocalCopiesCombo().select(localCopiesIndex);
		} else {
			panel.getLocalCopiesCombo().select(0);
		}

		panel.getRemoteCopiesCombo().removeAll();
		panel.getRemoteCopiesCombo().setItems(remoteCopiesArray);
		if (remoteCopiesIndex >= 0) {
			panel.getRemoteCopiesCombo().select(remoteCopiesIndex);
		} else {
			panel.getRemoteCopiesCombo().select(0);
		}

		// Reapplied after the combos are rebuilt so the method and report controls match the
		// current RunStats state.
		enableControlsForInvokeRunStats();

		validatePage();
		// Clears any error text validatePage just set, so the page opens without a message while
		// its completion state is kept.
		setMessage(null);

	}

	@Override
	public boolean onWizardNext() {

		// Both current combo texts go to the plugin's history lists before the superclass decides
		// whether to advance.
		RequestUIPlugin.getDefault().saveZOSLoadDB2HistoryList(panel.getGeneratedFileNamePrefixCombo().getText(),
				panel.getFieldSpecificationHeaderFileCombo().getText());

		return super.onWizardNext();
	}

	// called on every modifyText event from the Combos
	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	/**
	 * The prefix is checked first and the loader file only when the prefix passes, so at most one
	 * error shows at a time; each must be non-empty and pass isValidDatasetName.
	 */
	private void validatePage() {

		boolean complete = true;

		generatedFileNamePrefix = panel.getGeneratedFileNamePrefixCombo().getText();
		if (generatedFileNamePrefix == null || generatedFileNamePrefix.isEmpty()) {

			complete = false;
			setMessage(Messages.LoadRequestUtilityPropertiesPage_DataSetPrefixRequired, IMessageProvider.ERROR);

		} else {
			boolean valid = new FileNameValidator().isValidDatasetName(generatedFileNamePrefix);
			if (!valid) {
				complete = false;
				setMessage(Messages.LoadRequestUtilityPropertiesPage_DataSetPrefixNotValid, IMessageProvider.ERROR);
			}
		}

		if (complete) {
			// If the prefix fails, this field is not re-read and the context keeps its earlier
			// value.
			fieldSpecificationHeaderFile = panel.getFieldSpecificationHeaderFileCombo().getText();
			if (fieldSpecificationHeaderFile == null || fieldSpecificationHeaderFile.isEmpty()) {

				complete = false;
				setMessage(Messages.LoadRequestUtilityPropertiesPage_LoaderParameterFileRequired, IMessageProvider.ERROR);

			} else {
				boolean valid = new FileNameValidator().isValidDatasetName(fieldSpecificationHeaderFile);
				if (!valid) {
					complete = false;
					setMessage(Messages.LoadRequestUtilityPropertiesPage_LoaderParameterFileNotValid,
							IMessageProvider.ERROR);
				}
			}
		}

		// Runs whether or not the page is complete, so the context always holds the latest
		// choices.
		setValuesToContext();

		// setPageComplete is called only when the state actually changes.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}

		// A complete page clears any earlier error message.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Copies every field into the context; the two dataset names may still be null if validatePage
	 * has not run.
	 */
	private void setValuesToContext() {

		context = getContext();

		context.setPerformLogging(performLogging);
		context.setSortRows(sortRows);
		context.setResetCopyPending(resetCopyPending);
		context.setEnforceRIDuringLoadZOS(enforceRIConstraints);

		context.setAgeDate(ageDate);
		context.setDisplayTemplate(displayTemplate);
		context.setCreateFullImageCopy(createFullImageCopy);
		context.setInvokeRunStats(invokeRunStats);
		context.setProduceStasticalReport(produceStasticalReport);
		context.setMethod(method);
		context.setRestartOption(restartOption);
		context.setLocalCopy(localCopies);
		context.setRemoteCopy(remoteCopies);

		context.setGeneratedFileNamePrefix(generatedFileNamePrefix);
		context.setFieldSpecificationHeaderFile(fieldSpecificationHeaderFile);
	}

}
