/*
 * Builds the controls of the new LDM wizard page: a row with the model type tree and the template
 * table side by side, a read-only description box, and a three-column grid for the template
 * folder, the destination folder and the file name. The constructor runs initGUI, which assigns
 * every widget field. The getters then hand those widgets to the page so it can attach listeners
 * and hide the template folder row. showGUI and main open the panel alone in a new shell and run
 * the event loop until the shell is closed.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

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
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * This class is the top level container for all controls on the IBM Optim LDM wizard.
 * 
 */
public class NewOptimLDMWizardPanel extends Composite {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Each widget field is assigned once in initGUI; if an exception stops initGUI part way, the
     * fields it had not reached yet stay null and their getters return null.
     */
    private Tree fileTypesTree;
    private Table templateControl;
    private Text descriptionControl;
    private Label templateContainerLabel;
    private Text templateContainerText;
    private Button templateFolderButton;
    private Text containerText;
    /**
     * The push button created beside the destination folder text, used to browse for the
     * container.
     */
    private Button button;
    private Text fileText;

    /**
     * @return the fileTypesTree
     */
    public Tree getFileTypesTree() {
        return fileTypesTree;
    }

    /**
     * @return the templateControl
     */
    public Table getTemplateControl() {
        return templateControl;
    }

    /**
     * @return the descriptionControl
     */
    public Text getDescriptionControl() {
        return descriptionControl;
    }

    /**
     * @return the templateContainerText
     */
    public Text getTemplateContainerText() {
        return templateContainerText;
    }

    /**
     * @return the templateFolderButton
     */
    public Button getTemplateFolderButton() {
        return templateFolderButton;
    }

    /**
     * @return the containerText
     */
    public Text getContainerText() {
        return containerText;
    }

    /**
     * @return the button
     */
    public Button getButton() {
        return button;
    }

    /**
     * @return the fileText
     */
    public Text getFileText() {
        return fileText;
    }

    /**
     * Auto-generated main method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
     */
    public static void main(String[] args) {
        showGUI();
    }

    /**
     * Auto-generated method to display this org.eclipse.swt.widgets.Composite inside a new Shell.
     */
    public static void showGUI() {

        // Display.getDefault returns the existing default display or creates one on the calling
        // thread, which then becomes the UI thread for the loop below.
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        NewOptimLDMWizardPanel inst = new NewOptimLDMWizardPanel(shell, SWT.NULL);
        // Nothing in initGUI sets an explicit size, so a fresh panel normally reports 0 by 0 and
        // the pack branch sizes both panel and shell to their preferred sizes; otherwise
        // computeTrim adds the shell's borders and title to the panel size.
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
        // Standard SWT loop: readAndDispatch returns false when no event is queued, so the thread
        // sleeps until the next one, and the method only returns once the shell is disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
    }

    /**
     * Class constructor
     * 
     * @param parent
     * @param style
     */
    public NewOptimLDMWizardPanel(Composite parent, int style) {
        super(parent, style);
        // Runs inside the constructor so all getters have widgets to return as soon as
        // construction finishes.
        initGUI();
    }

    private void initGUI() {

        // Any exception while building widgets is logged under the plugin id and swallowed, so
        // construction still succeeds with the controls made so far.
        try {
            GridLayout layout = new GridLayout();
            layout.numColumns = 1;
            setLayout(layout);

            Composite fileTypesAndTemplates = new Composite(this, SWT.NONE);
            // Two equal-width columns: the two labels fill the first row and the tree and table,
            // both FILL_BOTH, fill the second, so each label sits above its list.
            layout = new GridLayout(2, true);
            layout.marginWidth = 0;
            layout.marginHeight = 0;
            fileTypesAndTemplates.setLayout(layout);
            fileTypesAndTemplates.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            Label types = new Label(fileTypesAndTemplates, SWT.NONE);
            types.setText(Messages.NewOptimLDMWizardPanel_FileTypesText);
            types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

            Label instances = new Label(fileTypesAndTemplates, SWT.NONE);
            instances.setText(Messages.NewOptimLDMWizardPanel_TemplateText);
            instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

            fileTypesTree = new Tree(fileTypesAndTemplates, SWT.BORDER);
            fileTypesTree.setLayoutData(new GridData(GridData.FILL_BOTH));

            templateControl = new Table(fileTypesAndTemplates, SWT.BORDER);
            templateControl.setLayoutData(new GridData(GridData.FILL_BOTH));

            Label descriptionLabel = new Label(this, SWT.NONE);
            descriptionLabel.setText(Messages.NewOptimLDMWizardPanel_Description);
            descriptionControl = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            // Sizes the description box to five text lines, e.g. a line height of 15 pixels gives
            // a height hint of 75.
            gridData.heightHint = descriptionControl.getLineHeight() * 5;
            descriptionControl.setLayoutData(gridData);


            // ************** BEGIN Template Folder minimum
            Composite templateFolderGroup = new Composite(this, SWT.NONE);
            GridLayout templateFolderGroupLayout = new GridLayout();
            // Three columns per row (label, text, button); the template folder, destination folder
            // and file name rows all share this grid so their columns line up.
            templateFolderGroupLayout.numColumns = 3;
            templateFolderGroupLayout.marginWidth = 0;
            templateFolderGroupLayout.marginHeight = 0;
            templateFolderGroup.setLayout(templateFolderGroupLayout);
            templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            templateContainerLabel = new Label(templateFolderGroup, SWT.NONE);
            templateContainerLabel.setText(Messages.NewOptimLDMWizardPanel_TemplateFolder);
            GridData folderLabelGD = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
            templateContainerLabel.setLayoutData(folderLabelGD);
            
            templateContainerText = new Text(templateFolderGroup, SWT.BORDER | SWT.SINGLE);
            GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
            tgd.grabExcessHorizontalSpace = true;
            templateContainerText.setLayoutData(tgd);
            
            templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
            templateFolderButton.setText(Messages.NewOptimLDMWizardPanel_Browse);
            templateFolderButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
            // ************** END

            // ************** BEGIN FILE minimum
            Label destinationFolderLabel = new Label(templateFolderGroup, SWT.NONE);
            destinationFolderLabel.setText(Messages.NewOptimLDMWizardPanel_DestinationFolder);
            destinationFolderLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

            containerText = new Text(templateFolderGroup, SWT.BORDER | SWT.SINGLE);
            GridData gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.grabExcessHorizontalSpace = true;
            containerText.setLayoutData(gd);
            
            // Created without layout data, so it takes the default grid cell in the third column.
            button = new Button(templateFolderGroup, SWT.PUSH);
            button.setText(Messages.NewOptimLDMWizardPanel_BrowseText);

            Label fileNamelabel = new Label(templateFolderGroup, SWT.NONE);
            fileNamelabel.setText(Messages.NewOptimLDMWizardPanel_FileName);
            fileNamelabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

            fileText = new Text(templateFolderGroup, SWT.BORDER | SWT.SINGLE);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            // The file name row has no button, so spanning two columns fills the text and button
            // columns and keeps the row's three cells complete.
            gd.horizontalSpan = 2;
            fileText.setLayoutData(gd);
            // ************** END
            

            this.layout();
                
        } catch (Exception e) {
            DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
        }
    }

    /**
     * @return
     */
    public Label getTemplateContainerLabel() {
        return templateContainerLabel;
    }
}
