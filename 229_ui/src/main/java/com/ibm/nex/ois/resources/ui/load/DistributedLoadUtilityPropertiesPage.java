/*
 * Wizard page that lets the user set the distributed load utility options and mirrors them into
 * the shared LoadRequestWizardContext. createControl builds the panel, registers this page as
 * selection listener on seven of its buttons, and seeds both the fields and the context with the
 * starting values. Each later click goes through handleSelectionEvents, which updates the matching
 * field (or writes the loader mode straight into the context), and then validatePage copies the
 * fields across. getSummaryData reads the fields plus the context's loader mode back out as
 * label/value rows, so it needs createControl to have run first.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class DistributedLoadUtilityPropertiesPage extends
		AbstractRequestWizardPage<LoadRequestWizardContext> implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";
	
	/**
	 * Created in createControl; getSummaryData, onVisible and the selection handler all
	 * dereference it, so none of them may run before the control exists.
	 */
	private DistributedLoadUtilityPropertiesPanel panel;
	
	/**
	 * Shared wizard context, fetched in createControl and fetched again on each validatePage call.
	 */
	private LoadRequestWizardContext context;
	
	/**
	 * Page-side copies of the three checkbox states and the attachment choice, which validatePage
	 * pushes to the context; the loader mode has no field here and lives only in the context.
	 */
	private boolean stopOnLoaderError;
	private boolean stopOnFirstConversionError;
	private boolean alwaysCallCreateUtility;
	private ProcessFileAttachments processFileAttachments;

	public DistributedLoadUtilityPropertiesPage(String pageName) {
		super(pageName);
	}

	public DistributedLoadUtilityPropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Builds one two-element row (label, value) per setting in a fixed order: the three
	 * checkboxes, then the loader mode, then the attachment mode when it is shown. With the panel
	 * defaults, each checkbox row carries whatever getSummaryBooleanString returns for true.
	 */
	@Override
	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.DistributedLoadUtilityPropertiesPage_SummaryStopOnLoaderError,
				getSummaryBooleanString(stopOnLoaderError) });
		summaryData
				.add(new String[] {
						Messages.DistributedLoadUtilityPropertiesPage_SummaryStopOnFirstConversionError,
						getSummaryBooleanString(stopOnFirstConversionError) });
		summaryData
				.add(new String[] {
						Messages.DistributedLoadUtilityPropertiesPage_SummaryAlwaysCallCreate,
						getSummaryBooleanString(alwaysCallCreateUtility) });
		String loaderExecutionModeText = null;
		// Any mode other than PARALLEL, including null, is reported with the sequence text.
		if (context.getDBMSLoaderExecutionMode() == ProcessingMode.PARALLEL) {
			loaderExecutionModeText = Messages.DistributedLoadUtilityPropertiesPage_SummaryLoaderModeParallel;
		} else {
			loaderExecutionModeText = Messages.DistributedLoadUtilityPropertiesPage_SummaryLoaderModeSequence;
		}
		summaryData
				.add(new String[] {
						Messages.DistributedLoadUtilityPropertiesPage_SummaryLoaderMode,
						loaderExecutionModeText });
		// The attachment row is added only while the panel's attachment composite is visible, and
		// the panel creates that composite hidden.
		if (panel.getFileAttachmentComposite().isVisible()) {
			// The value is the enum constant's string form, for example FAILPROCESS, not a message
			// text.
			summaryData.add(new String[] {
					Messages.DistributedLoadUtilityPropertiesPage_SummaryFileAttachmentProcessing,
					processFileAttachments + "" });
		}

		return summaryData;
	}

	/**
	 * Must run before any other method that touches panel or context.
	 */
	public void createControl(Composite parent) {
		panel = new DistributedLoadUtilityPropertiesPanel(parent, SWT.NONE);

		panel.getStopOnLoaderErrorbutton().addSelectionListener(this);
		panel.getStopOnFirstConversionErrorButton().addSelectionListener(this);
		panel.getAlwaysCallCreateUtilityButton().addSelectionListener(this);

		panel.getParallelButton().addSelectionListener(this);
		panel.getSequenceButton().addSelectionListener(this);
		panel.getFailButton().addSelectionListener(this);
		panel.getProcessAsColumnsButton().addSelectionListener(this);

		// Initialize to the panel's default values.
		stopOnLoaderError = panel.getStopOnLoaderErrorbutton().getSelection();
		stopOnFirstConversionError = panel.getStopOnFirstConversionErrorButton().getSelection();
		alwaysCallCreateUtility = panel.getAlwaysCallCreateUtilityButton().getSelection();

		// The starting values are written to the context here because no selection event fires for
		// the preset defaults.
		context = getContext();
		context.setStopOnLoaderError(stopOnLoaderError);
		context.setStopOnFirstConversionError(stopOnFirstConversionError);
		context.setAlwaysCallCreateUtility(alwaysCallCreateUtility);
		// only sequence mode is supported
		context.setDBMSLoaderExecutionMode(ProcessingMode.SEQUENCE);
		// Matches the panel's preselected fail radio button, so the field, the context and the
		// widgets agree before any click.
		processFileAttachments =  ProcessFileAttachments.FAILPROCESS;
		context.setFileAttachmentProcessing(processFileAttachments);
		
		setControl(panel);
		// The page counts as complete from the start, and nothing on this page sets it back to
		// false.
		setPageComplete(true);

	}

	/**
	 * Default selection and normal selection take the same path.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);		
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);			
	}
	
	/**
	 * Each time the page is shown, the loader mode label and both mode radio buttons are greyed
	 * out, which leaves the SEQUENCE mode set in createControl in effect.
	 */
	@Override
	protected void onVisible() {
		panel.getLoaderExecutionModeLabel().setEnabled(false);
		panel.getParallelButton().setEnabled(false);
		panel.getSequenceButton().setEnabled(false);
	}
	
	/**
	 * Records the new state of whichever button fired, then copies all fields into the context.
	 * Radio buttons also fire when they become deselected, so a mode setting is written on the
	 * deselect event as well as the select event; an attachment setting is written only on select.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.widget == panel.getStopOnLoaderErrorbutton()  )  {
			stopOnLoaderError = panel.getStopOnLoaderErrorbutton().getSelection();
		}
		else if (e.widget == panel.getStopOnFirstConversionErrorButton() )  {
			stopOnFirstConversionError = panel.getStopOnFirstConversionErrorButton().getSelection();
		}
		else if (e.widget == panel.getAlwaysCallCreateUtilityButton() )  {
			alwaysCallCreateUtility = panel.getAlwaysCallCreateUtilityButton().getSelection();;
		} else if (e.widget == panel.getParallelButton() )  {
			// Mode changes bypass the fields and go straight to the context; validatePage never
			// touches the mode.
			context.setDBMSLoaderExecutionMode(ProcessingMode.PARALLEL);
		} else if (e.widget == panel.getSequenceButton()) {
			context.setDBMSLoaderExecutionMode(ProcessingMode.SEQUENCE);
		}else if (e.widget == panel.getFailButton()) {
			if (panel.getFailButton().getSelection()) {
				processFileAttachments =  ProcessFileAttachments.FAILPROCESS; 
			}
		} else if (e.widget == panel.getProcessAsColumnsButton()) {
			// Only the select event from this button sets PROCESSCOLUMNS.
			if (panel.getProcessAsColumnsButton().getSelection()) {
				processFileAttachments =  ProcessFileAttachments.PROCESSCOLUMNS;
			}
		}
		// Runs after every event, even for a widget that matched no branch, so the context
		// reflects the current fields after each click.
		validatePage();
	}

	

	/**
	 * Performs no checks despite its name: it fetches the context again and overwrites its three
	 * flags and its attachment mode from the fields.
	 */
	private void validatePage() {
		context = getContext();
		context.setStopOnLoaderError(stopOnLoaderError);
		context.setStopOnFirstConversionError(stopOnFirstConversionError);
		context.setAlwaysCallCreateUtility(alwaysCallCreateUtility);
		context.setFileAttachmentProcessing(processFileAttachments);
	}


}
