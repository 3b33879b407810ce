/*
 * Lays out the data-group controls in a three-column grid: a start table label, a read-only column
 * combo, and two bordered groups that each hold two radios and a number text, one group for groups
 * and one for rows per group. Every widget is built once in the constructor and handed out through
 * getters to the details page, which attaches listeners and fills in values. Four widgets are
 * paired with policy property ids through findAndAddPropertyDescriptor, and each number text gets
 * a hidden error decoration. enableGroup switches the group and row controls together.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Panel contains Controls for group-specific extract policies
 * 
 *
 */
public class ExtractGroupPanel extends BaseDetailsPagePanel {
    /**
     * copyright tag.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

    /**
     * the start table label.
     */
    private Label startTable;
    
    /**
     * group column viewer.
     */
    private ComboViewer groupColumnViewer;
    
    /**
     * the group container.
     */
    private Group numberGroup;
    
    /**
     * the group container.
     */
    private Group rowGroup;

    /**
     * group per value button.
     */
    private Button groupPerValue;
    /**
     * group number radio button.
     */
    private Button groupNumber;
    /**
     * group Number text.
     */
    private Text groupNumberText;
    /**
     * all rows radio button.
     */
    private Button allRows;
    /**
     * row number radio button.
     */
    private Button rowNumber;
    /**
     * row Number text.
     */
    private Text rowNumberText;
	/**
     * The form toolkit.
     */
    private FormToolkit toolkit;
    
    /**
     * Constructor.
     * 
     * @param toolkit the form toolkit
     * @param parent Composite
     * @param style style
     */
    public ExtractGroupPanel(final FormToolkit toolkit, Composite parent, int style) {
        // toolkit must be stored before initGUI runs, because initGUI creates every widget through
        // it.
        super(parent, style);
        this.toolkit = toolkit;
        initGUI();
    }
    
    /**
     * Creates the controls of this panel.
     */
    private void initGUI() {
    	// Three columns: labels, fields and a spacer column. The start table label spans the last
    	// two columns.
    	GridLayout layout = new GridLayout(3, false);
    	this.setLayout(layout);
    	
    	Label startLabel = this.toolkit.createLabel(this, Messages.ExtractGroupPanel_StartTableLabel);
    	startLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// The initial text is replaced with the start entity's name when the details page
    	// refreshes.
    	startTable = this.toolkit.createLabel(this, "Customers", SWT.NONE );
    	GridData labelTD = new GridData(GridData.FILL, GridData.FILL, false, false, 2, 1);
    	labelTD.widthHint = 200;
    	startTable.setLayoutData(labelTD);
    	
    	Label groupColumnLabel = this.toolkit.createLabel(this, Messages.ExtractGroupPanel_GroupColumnLabel);
    	groupColumnLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));

    	// READ_ONLY limits the combo to the listed entries, so a selection is always one of the
    	// viewer's input strings.
    	groupColumnViewer = new ComboViewer(this, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER);
    	GridData columnTD = new GridData(GridData.FILL, GridData.FILL, false, false);
    	columnTD.widthHint = 400;
    	groupColumnViewer.getControl().setLayoutData(columnTD);
    	
    	// This empty composite fills column three across three rows: the combo's row and the two
    	// group rows. Both groups therefore span only columns one and two.
    	Composite composite = this.toolkit.createComposite(this, SWT.NONE);
    	composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 3));

    	numberGroup = new Group(this, SWT.NONE);
    	numberGroup.setText(Messages.ExtractGroupPanel_NumberGroupText);
    	numberGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	
    	// One GridLayout instance serves both groups; each row holds a radio, a radio and a text.
    	GridLayout groupLayout = new GridLayout(3, false);
    	
    	numberGroup.setLayout(groupLayout);
    	
    	groupPerValue = this.toolkit.createButton(numberGroup, Messages.ExtractGroupPanel_groupPerValue, SWT.RADIO);
    	groupPerValue.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// groupPerValue, not groupNumber, is paired with groupPerUniqueColumn; the details page
    	// writes that property from groupNumber's state.
    	findAndAddPropertyDescriptor(groupPerValue,
                                     "com.ibm.nex.core.models.policy.groupPerUniqueColumn");
    	
    	groupNumber = this.toolkit.createButton(numberGroup, Messages.ExtractGroupPanel_groupsNumber, SWT.RADIO);
    	groupNumber.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	groupNumberText = this.toolkit.createText(numberGroup, "", SWT.BORDER);
    	groupNumberText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

    	// Decorations start hidden; the details page shows them through showErrorDecoration when a
    	// number fails validation.
    	final ControlDecoration numberDecoration = createErrorDecoration(groupNumberText, numberGroup);
    	numberDecoration.hide();

        findAndAddPropertyDescriptor(groupNumberText,
        		"com.ibm.nex.core.models.policy.uniqueGroups");
        
    	rowGroup = new Group(this, SWT.NONE);
    	rowGroup.setText(Messages.ExtractGroupPanel_rowGroupText);
    	rowGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
    	rowGroup.setLayout(groupLayout);
    	
    	allRows = this.toolkit.createButton(rowGroup, Messages.ExtractGroupPanel_allRows, SWT.RADIO);
    	allRows.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	// Likewise, allRows, not rowNumber, is paired with selectAllRows.
    	findAndAddPropertyDescriptor(allRows, "com.ibm.nex.core.models.policy.selectAllRows");
    	
    	rowNumber = this.toolkit.createButton(rowGroup, Messages.ExtractGroupPanel_rowsNumber, SWT.RADIO);
    	rowNumber.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false));
    	
    	rowNumberText = this.toolkit.createText(rowGroup, "", SWT.BORDER);
    	rowNumberText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

    	final ControlDecoration rowDecoration = createErrorDecoration(rowNumberText, rowGroup);
    	rowDecoration.hide();

        findAndAddPropertyDescriptor(rowNumberText,
                "com.ibm.nex.core.models.policy.rowsPerGroup");
        
        this.layout();
    }
    
    /**
     * Acts only when groupName equals the number group's title, yet it switches the row controls
     * as well. Disabling empties both texts but keeps the radio selections; enabling turns both
     * texts on whichever radio is selected.
     */
    public void enableGroup(String groupName, boolean enabled) {
    	if (groupName != null && groupName.equals(Messages.ExtractGroupPanel_NumberGroupText)) {
        	groupPerValue.setEnabled(enabled);
        	groupNumber.setEnabled(enabled);
        	groupNumberText.setEnabled(enabled);
        	allRows.setEnabled(enabled);
        	rowNumber.setEnabled(enabled);
        	rowNumberText.setEnabled(enabled);
        	
        	if (!enabled) {
        		groupNumberText.setText("");
        		rowNumberText.setText("");
        	}
    	}
    }
    
    
	/**
	 * @return the startTable
	 */
	public Label getStartTable() {
		return startTable;
	}

	/**
	 * @return the groupColumnViewer
	 */
	public ComboViewer getGroupColumnViewer() {
		return groupColumnViewer;
	}

	/**
	 * @return the groupPerValue
	 */
	public Button getGroupPerValue() {
		return groupPerValue;
	}

	/**
	 * @return the groupNumber
	 */
	public Button getGroupNumber() {
		return groupNumber;
	}

	/**
	 * @return the groupNumberText
	 */
	public Text getGroupNumberText() {
		return groupNumberText;
	}

	/**
	 * @return the allRows
	 */
	public Button getAllRows() {
		return allRows;
	}

	/**
	 * @return the rowNumber
	 */
	public Button getRowNumber() {
		return rowNumber;
	}

	/**
	 * @return the rowNumberText
	 */
	public Text getRowNumberText() {
		return rowNumberText;
	}
}
