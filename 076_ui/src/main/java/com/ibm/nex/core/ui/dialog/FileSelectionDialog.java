package com.ibm.nex.core.ui.dialog;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.core.ui.wizard.FileSelectionPage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.swt.widgets.Shell;

/**
 * The file selection dialog is used to select an existing file or to specify
 * the name of a new file.
 * 
 *
 */
public class FileSelectionDialog
        extends AbstractPageDialog {

    // Static Members

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * Create a new instance.
     * 
     * @param parentShell
     *            The parent shell.
     * @param name
     *            The name.
     * @param title
     *            The title.
     * @param message
     *            The message.
     */
    public FileSelectionDialog(Shell parentShell, String name, String title, String message) {
        super(parentShell, name, title, message);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.core.ui.wizard.AbstractPageDialog#createPage()
     */
    @Override
    public DialogWrapperPage createPage() {
        // The page is told the file need not exist, so a new file name can be entered as well as
        // an existing file picked.
        FileSelectionPage page = new FileSelectionPage(getName());
        page.setSelectedFileMustExist(false);
        return page;
    }

    /**
     * Get the file path.
     * 
     * @return The file path.
     */
    public String getFilePath() {
        // The cast assumes getWizardPage returns the page built by createPage.
        URI fileURI = ((FileSelectionPage) getWizardPage()).getFileURI();
        // No URI means nothing was chosen; callers receive null rather than a path.
        if (fileURI == null) {
            return null;
        }
        // toFileString gives the platform path for a file URI and null for non-file URIs, so the
        // result can still be null.
        return fileURI.toFileString();
    }
}
