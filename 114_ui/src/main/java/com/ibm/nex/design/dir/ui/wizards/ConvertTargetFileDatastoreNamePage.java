/*
 * Lets the user choose the output format of a conversion and name the target file or, for the
 * extract format, reuse an existing file datastore instead. createControl builds the panel, fills
 * the format combo from convertFileTypes and registers the page as listener on the combo, the file
 * text and the overwrite checkbox. The chosen format and the reuse flag reach other pages through
 * the property context under "convertTargetFileType" and "useExistingTargetFileDatastore", and
 * onVisible reads the format back from there. The current format decides the default file suffix
 * used by the suffix key listener and by file name formatting. validateConvertFileFormat rejects
 * the extract format when LocalFileUtility reports the source file as an archive file.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.SuffixKeyListener;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.FileSelectionPage;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.design.dir.ui.util.LocalFileUtility;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class ConvertTargetFileDatastoreNamePage extends FileSelectionPage
        implements SelectionListener, ISelectionChangedListener {

    public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012";

    private ComboViewer targetFileFormatViewer;

    /**
     * Sets the entries and their order in the format combo; the label provider and
     * getDefaultSuffix also handle CSV and XMLBOF, which are not in this list.
     */
    public static final ConvertDestinationFileType[] convertFileTypes = {
            ConvertDestinationFileType.EXTRACT, ConvertDestinationFileType.CSVF,
            ConvertDestinationFileType.XMLF, ConvertDestinationFileType.HDFSF,
            ConvertDestinationFileType.ECMF };

    /**
     * Current target format; it starts as EXTRACT and is updated from combo selections and, in
     * onVisible, from the context; it decides the suffix and whether the overwrite checkbox is
     * shown.
     */
    private ConvertDestinationFileType convertFileType = ConvertDestinationFileType.EXTRACT;

    /**
     * Created in createControl, so selectionChanged depends on createControl having run first.
     */
    private SuffixKeyListener keyListener;

    public ConvertTargetFileDatastoreNamePage(String pageName) {
        super(pageName);
        setTitle(Messages.TargetPropertiesPage_Title);
        setMessage(Messages.TargetPropertiesPage_Description);
    }

    public void createControl(Composite parent) {
        panel = new ConvertTargetFileDatastoreNamePanel(parent, SWT.NONE);
        // The page starts incomplete; a valid file name handled by the superclass or a ticked
        // overwrite checkbox can complete it later.
        setPageComplete(false);

        // The target file may be new, must be writable and may use an enhanced name.
        setAllowsEnhancedFileName(true);
        setSelectedFileMustBeWritable(true);
        setSelectedFileMustExist(false);

        targetFileFormatViewer = ((ConvertTargetFileDatastoreNamePanel) panel)
                .getTargetFileFormatViewer();

        // Values not matched by the label provider fall back to the default LabelProvider text.
        targetFileFormatViewer.setContentProvider(new ArrayContentProvider());
        targetFileFormatViewer.setLabelProvider(new LabelProvider() {

            public String getText(Object element) {
                if (element instanceof ConvertDestinationFileType) {
                    ConvertDestinationFileType fileType = (ConvertDestinationFileType) element;

                    if (fileType == ConvertDestinationFileType.EXTRACT) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_Extract;
                    } else if (fileType == ConvertDestinationFileType.CSVF) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_CSV;
                    } else if (fileType == ConvertDestinationFileType.ECMF) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_ECMF;
                    } else if (fileType == ConvertDestinationFileType.XMLF) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_XML;
                    } else if (fileType == ConvertDestinationFileType.HDFSF) {
                        return Messages.ConvertTargetFileFormatOptionsPanel_HadoopFormat;
                    } else if (fileType == ConvertDestinationFileType.CSV) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_BCSV;
                    } else if (fileType == ConvertDestinationFileType.XMLBOF) {
                        return Messages.TargetPropertiesPage_TargetFileFormat_BXML;
                    }
                }

                return super.getText(element);
            }

        });
        // Input is set before the selection because a selection must be one of the input elements;
        // the listener is added only afterwards, so this first selection does not run
        // selectionChanged.
        targetFileFormatViewer.setInput(convertFileTypes);
        targetFileFormatViewer.setSelection(new StructuredSelection(
                convertFileType));
        targetFileFormatViewer.addSelectionChangedListener(this);

        // The suffix listener starts with the suffix for the initial format (".XF" for EXTRACT)
        // and is updated whenever the format changes.
        panel.getFileText().addModifyListener(this);
        keyListener = new SuffixKeyListener(panel.getFileText(),
                getDefaultSuffix());
        panel.getFileText().addTraverseListener(keyListener);
        panel.getFileText().addKeyListener(keyListener);

        ((ConvertTargetFileDatastoreNamePanel) panel)
                .getOverwriteExistingFileDatastoreButton().addSelectionListener(
                        this);

        // Later pages see false until the user ticks the overwrite checkbox.
        if (getContext() != null) {
            getContext().addBooleanProperty(
                    "useExistingTargetFileDatastore", false);
        }

        panel.getBrowseButton().addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                browseButtonWidgetSelected(e);
            }

        });

        panel.layout();
        setControl(panel);
    }

    /**
     * A default selection on the checkbox is handled exactly like a click.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        // Only events from the overwrite checkbox are acted on; any other source is ignored.
        if (e.getSource() == ((ConvertTargetFileDatastoreNamePanel) panel)
                .getOverwriteExistingFileDatastoreButton()) {
            boolean overwrite = ((ConvertTargetFileDatastoreNamePanel) panel)
                    .getOverwriteExistingFileDatastoreButton().getSelection();

            getContext().addBooleanProperty(
                    "useExistingTargetFileDatastore", overwrite);

            // Ticking the box disables and clears the file name and completes the page, because no
            // new name is needed; unticking re-enables the name and leaves the page incomplete
            // until a name is validated. The archive check that follows can still mark the page
            // incomplete.
            enableNameAndDescription(!overwrite);
            setPageComplete(overwrite);

            validateConvertFileFormat();
        }
    }

    /**
     * Marks the page incomplete each time it is attached to a wizard.
     */
    public void setWizard(IWizard newWizard) {
        super.setWizard(newWizard);
        setPageComplete(false);
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#onVisible()
     */
    protected void onVisible() {
        // The context holds the literal that selectionChanged stored;
        // ConvertDestinationFileType.get turns it back into a constant, and a null result falls
        // back to EXTRACT below.
        String targetFileType = null;
        if (getContext() != null) {
            targetFileType = getContext()
                    .getStringProperty("convertTargetFileType");
        }

        if (targetFileType != null && !targetFileType.isEmpty()) {
            convertFileType = ConvertDestinationFileType.get(targetFileType);
        }

        if (convertFileType == null) {
            convertFileType = ConvertDestinationFileType.EXTRACT;
        }

        // Validation runs before the combo is synchronised, so the archive error is shown even
        // when the selection is unchanged.
        validateConvertFileFormat();

        if (targetFileFormatViewer != null) {

            if (targetFileFormatViewer.getSelection() != null
                    && !((IStructuredSelection) targetFileFormatViewer
                            .getSelection()).isEmpty()) {
                ConvertDestinationFileType selectedType = (ConvertDestinationFileType) ((IStructuredSelection) targetFileFormatViewer
                        .getSelection()).getFirstElement();

                // Returns early when the combo already shows this format; setSelection would fire
                // selectionChanged and reformat the file name and rewrite the context for nothing.
                if (selectedType == convertFileType) {
                    return;
                }

            }

            targetFileFormatViewer.setSelection(new StructuredSelection(
                    convertFileType));
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent event) {
        // The archive check runs after the superclass has processed the edit, so the
        // extract-for-archive error is applied again after each edit.
        super.modifyText(event);

        validateConvertFileFormat();
    }

    /**
     * Disabling also clears the file name and the error message, so no stale name or error remains
     * while an existing datastore is reused.
     */
    private void enableNameAndDescription(boolean enable) {
        panel.getFileLabel().setEnabled(enable);
        panel.getFileText().setEnabled(enable);
        if (!enable) {
            // Setting the text fires a modify event, so modifyText and the archive check run again
            // here.
            panel.getFileText().setText(""); //$NON-NLS-1$
            setErrorMessage(null);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    public void selectionChanged(SelectionChangedEvent event) {
        if (targetFileFormatViewer != null) {
            IStructuredSelection currentSelection = (IStructuredSelection) targetFileFormatViewer
                    .getSelection();
            // The literal is stored in the context so onVisible can restore the same format later.
            if (currentSelection != null && !currentSelection.isEmpty()) {
                convertFileType = (ConvertDestinationFileType) currentSelection
                        .getFirstElement();

                if (getContext() != null) {
                    getContext().addStringProperty(
                            "convertTargetFileType",
                            convertFileType.getLiteral());
                }
            }

            if (panel != null) {
                // Show the overwrite existing file datastore button if the selected file 
                // format is extract, else hide it
                ((ConvertTargetFileDatastoreNamePanel) panel)
                        .showOverwriteExistingFileDatastoreButton(convertFileType == ConvertDestinationFileType.EXTRACT);

                // Enable the file name entry fields for non-extract formats; for extract,
                // enable them only if no existing file datastore is used
                if (convertFileType != ConvertDestinationFileType.EXTRACT) {
                    enableNameAndDescription(true);
                } else {
                    // For extract, the name fields stay disabled while the reuse checkbox is
                    // ticked.
                    enableNameAndDescription(!((ConvertTargetFileDatastoreNamePanel) panel)
                            .getOverwriteExistingFileDatastoreButton()
                            .getSelection());
                }
            }

            // Example: switching from Extract to CSV changes the default suffix from ".XF" to
            // ".CSV"; the current text is reformatted with the new suffix before the file URIs are
            // refilled and the page is validated.
            String defaultSuffix = getDefaultSuffix();
            keyListener.setSuffix(defaultSuffix);
            String fileName = panel.getFileText().getText();
            fillFileURIs(FileNameValidator.formatTargetFileName(fileName,
                    defaultSuffix));
            validatePage();

            // The archive check runs last so its error is applied after validatePage.
            validateConvertFileFormat();

        }

    }

    /* (non-Javadoc)
     * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#getDefaultSuffix()
     */
    protected String getDefaultSuffix() {
        // XML formats map to ".XML", ECMF to ".ECM", CSV, HDFS and CSVF to ".CSV"; EXTRACT, null
        // or any other value gives ".XF".
        if (convertFileType != null) {
            if (convertFileType == ConvertDestinationFileType.XMLF
                    || convertFileType == ConvertDestinationFileType.XMLBOF) {
                return ".XML"; //$NON-NLS-1$
            } else if (convertFileType == ConvertDestinationFileType.ECMF) {
                return ".ECM"; //$NON-NLS-1$
            } else if (convertFileType == ConvertDestinationFileType.CSVF
                    || convertFileType == ConvertDestinationFileType.HDFSF
                    || convertFileType == ConvertDestinationFileType.CSV) {
                return ".CSV"; //$NON-NLS-1$
            }
        }
        // convert file type is extract
        return ".XF"; //$NON-NLS-1$
    }

    /**
     * Returns null until createControl has created the panel.
     */
    protected String getFileName() {
        if (panel != null) {
            String fileName = panel.getFileText().getText();
            return FileNameValidator.formatTargetFileName(fileName,
                    getDefaultSuffix());
        }
        return null;
    }

    /**
     * Only ever sets the error and marks the page incomplete; clearing the error and completing
     * the page are left to the other handlers.
     */
    public void validateConvertFileFormat() {
        // The source file name is read from a property that this page never sets.
        String sourceFileName = getContext()
                .getStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileName");

        // check if the target file type selected is extract for archive source files
        if (LocalFileUtility.isFileArchiveFile(sourceFileName)
                && convertFileType
                        .equals(ConvertDestinationFileType.EXTRACT)) {
            setErrorMessage(Messages.ConvertTargetFileFormatOptionsPanel_TargetFileFormateErrorDecorator);
            setPageComplete(false);
        }
    }

}
