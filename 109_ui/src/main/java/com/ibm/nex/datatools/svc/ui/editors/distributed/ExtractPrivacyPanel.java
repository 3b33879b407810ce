/*
 * Builds a form-styled options panel with three parts stacked vertically: a convert check box, a
 * file options group and a process options group. The constructor stores the toolkit and then
 * builds every widget at once in initGUI, so check boxes start unchecked and text fields start
 * empty. The file group puts a delete-extract check box across its top row. Below that, a control
 * file label sits beside a text field, and the text field sits over a delete-control check box.
 * The process group puts a wrapping description over a discard row label and its text field.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * <p>
 * Supports the controls for the extract privacy options: the convert option,
 * the file options and the discard row limit.
 * </p>
 */
public class ExtractPrivacyPanel extends BasePanel {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    private Button runConvertButton;
    private Button deleteExtractFileButton;
    private Button deleteControlFileButton;
    private Group fileOptionsGroup;
    private Group processOptionsGroup;
    private Text discardRowText;
    private Text controlFileNameText;

    /**
     * Creates every widget so each gets the form look; it must be assigned before initGUI runs.
     */
    private FormToolkit toolkit;

    /**
     * Create the composite
     *
     * @param toolkit
     * @param parent
     * @param style
     */
    public ExtractPrivacyPanel(FormToolkit toolkit, Composite parent, int style) {
        // The superclass constructor runs first so this composite exists as a parent. The toolkit
        // is stored before initGUI because initGUI creates every widget through it, and a null
        // toolkit would fail on the first createButton.
        super(parent, style);
        this.toolkit = toolkit;
        initGUI();
    }

    /**
     * Initializes the GUI.
     */
    private void initGUI() {
    	// A TableWrapLayout keeps its default single column, so the convert check box and both
    	// groups stack top to bottom, 20 pixels apart.
    	TableWrapLayout layout = new TableWrapLayout();
        layout.verticalSpacing = 20;
		setLayout(layout);
		runConvertButton = toolkit.createButton(this,Messages.ExtractDataPrivacyPanel_runConvertButton, SWT.CHECK);

		TableWrapData runConvertButtonTD = new TableWrapData(TableWrapData.FILL);
		runConvertButton.setLayoutData(runConvertButtonTD);
		
		fileOptionsGroup = new Group(this, SWT.NONE);
		fileOptionsGroup.setText(Messages.ExtractDataObjectPanel_PrimaryGroup);
		// FILL_GRAB lets the group take extra vertical space as well as the full width.
		fileOptionsGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL_GRAB));
	    TableWrapLayout fileGroupLayout = new TableWrapLayout();
	    // Two columns of unequal width: labels on the left, inputs on the right.
	    fileGroupLayout.numColumns = 2;
	    fileGroupLayout.makeColumnsEqualWidth = false;
	    fileGroupLayout.verticalSpacing = 20;
		fileOptionsGroup.setLayout(fileGroupLayout);
		
		deleteExtractFileButton = toolkit.createButton(fileOptionsGroup,Messages.ExtractDataPrivacyPanel_deleteExtract, SWT.CHECK);
		// The four-argument TableWrapData takes row span and then column span, so 1, 2 makes the
		// check box fill the whole first row.
		deleteExtractFileButton.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL, 1, 2));

		Label controlFileLabel = toolkit.createLabel(fileOptionsGroup, Messages.ExtractDataPrivacyPanel_controlLabel, SWT.NONE);
		// Row span 2 keeps the label in column one for rows two and three. The text field
		// therefore lands in column two of row two, and the delete-control check box in column two
		// of row three.
		controlFileLabel.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL, 2, 1));
		
		controlFileNameText = toolkit.createText(fileOptionsGroup, "", SWT.BORDER);
		TableWrapData controlFileNameTextTD = new TableWrapData(TableWrapData.FILL, TableWrapData.FILL);
		controlFileNameText.setLayoutData(controlFileNameTextTD);
		
		deleteControlFileButton = toolkit.createButton(fileOptionsGroup,Messages.ExtractDataPrivacyPanel_deleteControl, SWT.CHECK);
		TableWrapData deleteControlFileButtonTD = new TableWrapData(TableWrapData.FILL, TableWrapData.FILL);
		// Grabbing horizontally lets the second column take the width the label leaves, which also
		// widens the text field above it.
		deleteControlFileButtonTD.grabHorizontal = true;
		deleteControlFileButton.setLayoutData(deleteControlFileButtonTD);
		
		processOptionsGroup = new Group(this, SWT.NONE);
		processOptionsGroup.setText(Messages.ExtractDataObjectPanel_ExtendedObject);
		processOptionsGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL_GRAB));
		
		TableWrapLayout tableWrapLayout = new TableWrapLayout();
		tableWrapLayout.numColumns = 2;
		tableWrapLayout.makeColumnsEqualWidth = false;
		tableWrapLayout.verticalSpacing = 20;
		processOptionsGroup.setLayout(tableWrapLayout);
		
		Label descriptionLabel = toolkit.createLabel(processOptionsGroup, Messages.ExtractDataPrivacyPanel_discardDescription, SWT.WRAP);
		// Left aligned and spanning both columns; with SWT.WRAP the description wraps to the group
		// width instead of stretching the group.
		TableWrapData labelData = new TableWrapData(TableWrapData.LEFT, TableWrapData.FILL, 1, 2);
		descriptionLabel.setLayoutData(labelData);
		
		Label discardRowLabel = toolkit.createLabel(processOptionsGroup, Messages.ExtractDataPrivacyPanel_discardLabel, SWT.NONE);
		// The label in column one and the text field in column two share the row under the
		// description.
		discardRowLabel.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));
		
		discardRowText = toolkit.createText(processOptionsGroup, "", SWT.BORDER);
		TableWrapData discardRowTextData = new TableWrapData(TableWrapData.FILL, TableWrapData.FILL);
		discardRowText.setLayoutData(discardRowTextData);
	
		// Lays out the children now so the panel shows its final sizes on first display.
		this.layout();
    }
}
