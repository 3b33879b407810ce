/*
 * SWT composite that lays out the load utility options as widgets and exposes them through
 * getters; it holds no settings of its own, so the owning page reads the selections and attaches
 * the listeners. initGUI stacks three checkboxes in objectComposite, then a three-column row for
 * the loader execution mode, then a hidden three-column row for file attachment handling. Because
 * SWT groups radio buttons by parent composite, parallel/sequence and fail/process-as-columns form
 * two independent exclusive pairs. main and showGUI open the panel alone in a shell to preview the
 * layout.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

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

public class DistributedLoadUtilityPropertiesPanel extends Composite {
	/**
	 * Single-column container for every other widget; it fills the panel's width.
	 */
	private Composite objectComposite;
    private Button stopOnFirstConversionErrorButton;
    private Button alwaysCallCreateUtilityButton;
    private Button parallelButton;
    private Label fileAttachmentProcessLabel;
    private Button processAsColumnsButton;
    private Button failButton;
    private Button sequenceButton;
    private Label loaderExecutionModeLabel;
    /**
     * Created hidden; its visibility decides whether the page lists attachment processing in its
     * summary.
     */
    private Composite fileAttachmentComposite;
    private Composite loaderComposite;
    private Button stopOnLoaderErrorbutton;
   
	/**
	 * Entry point for viewing the panel outside the wizard.
	 */
	public static void main(String[] args) {
		showGUI();

	}

	/**
	 * Runs its own event loop and returns only after the shell is disposed.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DistributedLoadUtilityPropertiesPanel inst = new DistributedLoadUtilityPropertiesPanel(shell, SWT.NULL);
		// The size is read before any layout, so for a newly built panel it is normally 0x0 and
		// the pack branch is taken; a nonzero size is instead enlarged by the shell's trim so that
		// the client area matches it.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if (size.x == 0 && size.y == 0) {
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
	
	/**
	 * The widgets exist once the constructor returns, so the getters return them from then on
	 * unless initGUI failed partway.
	 */
	public DistributedLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		// Any exception while building is logged rather than thrown, and widgets after the failing
		// step stay null.
		try {
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			GridData objectCompositeLData = new GridData();
			objectCompositeLData.horizontalAlignment = GridData.FILL;
			objectCompositeLData.grabExcessHorizontalSpace = true;
			objectComposite = new Composite(this, SWT.NONE);
			GridLayout objectCompositeLayout = new GridLayout();
			objectComposite.setLayout(objectCompositeLayout);
			objectComposite.setLayoutData(objectCompositeLData);
			{
				stopOnLoaderErrorbutton = new Button(objectComposite, SWT.CHECK | SWT.LEFT);
				GridData stopOnLoaderErrorbuttonLData = new GridData();
				// Only this checkbox grabs extra horizontal space; the other two keep default grid
				// data.
				stopOnLoaderErrorbuttonLData.grabExcessHorizontalSpace = true;
				stopOnLoaderErrorbutton.setLayoutData(stopOnLoaderErrorbuttonLData);
				stopOnLoaderErrorbutton.setText(Messages.DistributedLoadUtilityPropertiesPanel_StopOnLoaderErrorButton);
				// All three checkboxes start selected, and the page copies these defaults into the
				// context when it builds its control.
				stopOnLoaderErrorbutton.setSelection(true);
			}
			{
				stopOnFirstConversionErrorButton = new Button(objectComposite, SWT.CHECK | SWT.LEFT);
				GridData stopOnFirstConversionErrorButtonLData = new GridData();
				stopOnFirstConversionErrorButton.setLayoutData(stopOnFirstConversionErrorButtonLData);
				stopOnFirstConversionErrorButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_StopOnFirstConversionErrorButton);
				stopOnFirstConversionErrorButton.setSelection(true);
			}
			{
				alwaysCallCreateUtilityButton = new Button(objectComposite, SWT.CHECK | SWT.LEFT);
				GridData alwaysCallCreateUtilityButtonLData = new GridData();
				alwaysCallCreateUtilityButton.setLayoutData(alwaysCallCreateUtilityButtonLData);
				alwaysCallCreateUtilityButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_AlwaysCallCreateUtility);
				alwaysCallCreateUtilityButton.setSelection(true);
			}
			{
				GridData loaderCompositeLData = new GridData();
				loaderCompositeLData.grabExcessHorizontalSpace = true;
				loaderCompositeLData.horizontalAlignment = GridData.FILL;
				loaderComposite = new Composite(objectComposite, SWT.NONE);
				GridLayout loaderCompositeLayout = new GridLayout();
				// Three columns put the label and both radio buttons on one row.
				loaderCompositeLayout.numColumns = 3;
				loaderComposite.setLayout(loaderCompositeLayout);
				loaderComposite.setLayoutData(loaderCompositeLData);
				{
					loaderExecutionModeLabel = new Label(loaderComposite, SWT.NONE);
					GridData loaderExecutionModeLabelLData = new GridData();
					loaderExecutionModeLabel.setLayoutData(loaderExecutionModeLabelLData);
					loaderExecutionModeLabel.setText(Messages.DistributedLoadUtilityPropertiesPanel_DBMSLoaderExecutionModelLabel);
				}
				{
					parallelButton = new Button(loaderComposite, SWT.RADIO | SWT.LEFT);
					GridData parallelButtonLData = new GridData();
					parallelButton.setLayoutData(parallelButtonLData);
					parallelButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_ParallelButton);
				}
				{
					sequenceButton = new Button(loaderComposite, SWT.RADIO | SWT.LEFT);
					GridData sequenceButtonLData = new GridData();
					sequenceButtonLData.horizontalAlignment = GridData.FILL;
					sequenceButton.setLayoutData(sequenceButtonLData);
					sequenceButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_SequenceButton);
					// Sequence is preselected, matching the SEQUENCE mode that the page writes to
					// the context.
					sequenceButton.setSelection(true);
				}
			}
			{
				GridData fileAttachmentCompositeLData = new GridData();
				fileAttachmentCompositeLData.horizontalAlignment = GridData.FILL;
				fileAttachmentCompositeLData.grabExcessHorizontalSpace = true;
				fileAttachmentComposite = new Composite(objectComposite, SWT.NONE);
				GridLayout fileAttachmentCompositeLayout = new GridLayout();
				fileAttachmentCompositeLayout.numColumns = 3;
				fileAttachmentComposite.setLayout(fileAttachmentCompositeLayout);
				fileAttachmentComposite.setLayoutData(fileAttachmentCompositeLData);
				// Hidden but still laid out, so its row keeps its space in the grid.
				fileAttachmentComposite.setVisible(false);
				{
					fileAttachmentProcessLabel = new Label(fileAttachmentComposite, SWT.NONE);
					GridData fileAttachmentProcessLabelLData = new GridData();
					fileAttachmentProcessLabel.setLayoutData(fileAttachmentProcessLabelLData);
					// The four leading spaces indent the label text within its row.
					fileAttachmentProcessLabel.setText("    " + Messages.DistributedLoadUtilityPropertiesPanel_FileAttachmentProcessingLabel);
				}
				{
					failButton = new Button(fileAttachmentComposite, SWT.RADIO | SWT.LEFT);
					GridData failButtonLData = new GridData();
					failButton.setLayoutData(failButtonLData);
					failButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_FailButton );
					// Fail is the initial attachment choice, in step with the page's FAILPROCESS
					// default.
					failButton.setSelection(true);
				}
				{
					processAsColumnsButton = new Button(fileAttachmentComposite, SWT.RADIO | SWT.LEFT);
					GridData processAsColumnsButtonLData = new GridData();
					processAsColumnsButton.setLayoutData(processAsColumnsButtonLData);
					processAsColumnsButton.setText(Messages.DistributedLoadUtilityPropertiesPanel_ProcessAsColumnsButton );
				}
			}
			// Lays out the children once, after all widgets are added.
			this.layout();
		} catch (Exception e) {
			// Logged under this plugin id with the exception's message; the constructor still
			// returns normally.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	public Button getStopOnLoaderErrorbutton() {
		return stopOnLoaderErrorbutton;
	}

	public Button getStopOnFirstConversionErrorButton() {
		return stopOnFirstConversionErrorButton;
	}

	public Button getAlwaysCallCreateUtilityButton() {
		return alwaysCallCreateUtilityButton;
	}

	public Button getParallelButton() {
		return parallelButton;
	}

	public Button getSequenceButton() {
		return sequenceButton;
	}

	public Button getFailButton() {
		return failButton;
	}

	public Button getProcessAsColumnsButton() {
		return processAsColumnsButton;
	}

	/**
	 * Read by the page to decide whether the attachment row belongs in the summary.
	 */
	public Composite getFileAttachmentComposite() {
		return fileAttachmentComposite;
	}

	/**
	 * The page disables this label together with both mode buttons each time it becomes visible.
	 */
	public Label getLoaderExecutionModeLabel() {
		return loaderExecutionModeLabel;
	}

}
