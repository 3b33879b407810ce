package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * <code>TableSelectionPanel.java</code>
 * 
 * 
 */
public class TableSelectionPanel extends ReferenceTablesSelectionPanel {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

    private Label datastoreAliasName;

    private ComboViewer referenceTablePatternTextViewer;

    private Button findButton;
    private Button primaryKeyFilterButton;
    private ControlDecoration decoration;
    
    public static String TABLE_TWO_PARTS_NAME_PATTERN_HISTORY = "Two part names history";
    public static String TABLE_Three_PARTS_NAME_PATTERN_HISTORY = "Three part names history";

    public TableSelectionPanel(Composite parent, int style, boolean multiSelection) {
        super(parent, style, multiSelection);

    }
    
    public TableSelectionPanel(Composite parent, int style, boolean multiSelection, boolean showPrimaryKeyFilter, TableColumnData[] columnDataArray)
    {
        super(parent, style, multiSelection, columnDataArray);
        // This has an effect only if the checkbox already exists, meaning
        // fillFilterButtonsComposite ran during the super constructor. Otherwise it does nothing.
        setShowPrimaryKeyFilterButton(showPrimaryKeyFilter);
    }

   
    @Override
    public Composite createFilterComposite() {
        // create the top filter panel
        Composite filterComposite = new Composite(this, SWT.NONE);
        filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // There are three columns. The first row holds the datastore label and the alias label
        // spanning two columns. The next row holds the pattern label, combo and find button. The
        // optional type controls follow, then the checkbox spanning all three columns.
        filterComposite.setLayout(new GridLayout(3, false));

        Label datastoreLabel = new Label(filterComposite, SWT.NONE);
        datastoreLabel.setText(Messages.CommonMessage_dsaFilterLabel);
        datastoreLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

        datastoreAliasName = new Label(filterComposite, SWT.WRAP);
        datastoreAliasName.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 2, 1));
        // This decoration is hidden at once and no reference is kept, so this class cannot show it
        // later.
        createInformationDecoration(datastoreAliasName, SWT.LEFT,
                Messages.RelatedReferenceSelectionPanel_referenceInfoLabel,
                Messages.RelatedReferenceSelectionPanel_referenceInfoTitle).hide();

        Label filterLabel = new Label(filterComposite, SWT.NONE);
        filterLabel.setText(Messages.ColumnMapTableSelectionPanel_labelSearchPattern);
        filterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

       
        fillFilterButtonsComposite(filterComposite);

        return filterComposite;
    }

    @Override
    protected void fillFilterButtonsComposite(Composite tablePatternComosite) {
        if (tablePatternComosite != null) {
            referenceTablePatternTextViewer = new ComboViewer(tablePatternComosite, SWT.BORDER | SWT.DROP_DOWN);
            referenceTablePatternTextViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            decoration = createInformationDecoration(referenceTablePatternTextViewer.getControl(), SWT.LEFT,
                    Messages.RelatedReferenceSelectionPanel_referenceInfoLabel,
                    Messages.RelatedReferenceSelectionPanel_referenceInfoTitle);
            ((Combo) referenceTablePatternTextViewer.getControl()).setVisibleItemCount(10);

            findButton = new Button(tablePatternComosite, SWT.PUSH);
            findButton.setText(Messages.RelatedTablesSelectionPanel_findButtons);
            findButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
            findButton.setEnabled(true);
            // Subclasses return false here to omit the type label and the base class's filter
            // buttons.
            if(isShowTableTypesFilter())
            {
                Label typeLabel = new Label(tablePatternComosite, SWT.NONE);
                typeLabel.setText(Messages.ReferenceTablesSelectionPanel_type);
                super.fillFilterButtonsComposite(tablePatternComosite);
            }
            
            primaryKeyFilterButton = new Button(tablePatternComosite, SWT.CHECK);
            primaryKeyFilterButton.setText(Messages.NewPrimaryKeyWizard_SelectTableShowOnlyTablesWithoutPrimaryKeysCheckbox);
            GridData primaryKeyButtonGD = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
            // Setting exclude together with setVisible(false) keeps the hidden checkbox from
            // reserving a layout row. setShowPrimaryKeyFilterButton toggles both together.
            primaryKeyButtonGD.exclude = true;
            primaryKeyFilterButton.setLayoutData(primaryKeyButtonGD);
            primaryKeyFilterButton.setVisible(false);
        }

    }

    public Button getFindButton() {
        return findButton;
    }
    
    public Button getPrimaryKeyFilterButton() {
        return primaryKeyFilterButton;
    }

    public static void main(String[] args) {
        showGUI();
    }

    /**
     * This is a standalone preview. It shows the panel in its own shell and runs the event loop
     * until the shell is disposed.
     */
    public static void showGUI() {

        final Display display = Display.getDefault();
        final Shell shell = new Shell(display);

        shell.setLayout(new GridLayout());

        new TableSelectionPanel(shell, SWT.NONE, true);

        shell.layout();
        shell.setSize(600, 500);
        shell.open();

        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }

    }

    public Label getDatastoreAliasName() {
        return datastoreAliasName;
    }

    public void setDatastoreAliasName(Label datastoreAliasName) {
        this.datastoreAliasName = datastoreAliasName;
    }

    protected boolean isShowTableTypesFilter() {
        return true;
    }

    public ComboViewer getReferenceTablePatternTextViewer() {
        return referenceTablePatternTextViewer;
    }
    
    public ControlDecoration getDecoration(){
    	return decoration;
    }
    
    /**
     * The layout data must be the GridData set in fillFilterButtonsComposite. Exclude and
     * visibility are always flipped together.
     */
    private void setShowPrimaryKeyFilterButton(boolean show) {
        if(primaryKeyFilterButton != null) {
            GridData layoutData = (GridData)primaryKeyFilterButton.getLayoutData();
            layoutData.exclude = !show; 
            primaryKeyFilterButton.setLayoutData(layoutData);
            primaryKeyFilterButton.setVisible(show);
        }
    }
}
