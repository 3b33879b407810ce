package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog that displays named column maps from which the user can select.
 * 
 * 
 */
public class ColumnMapSelectionDialog extends AbstractPageDialog {
   
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";
	
	/** The source entity ID */
    public static final String SOURCE_ENTITY_ID = "sourceEntityId";
    
    /** The target entity ID */
    public static final String TARGET_ENTITY_ID = "targetEntityId";
    
    /** The create new column map indicator */
    public static final String CREATE_NEW_COLUMN_MAP = "createNewColumnMap";
    
    /** The selected named column map */
    public static final String SELECTED_NAMED_COLUMN_MAP = "selectedNamedColumnMap";

	private ColumnMapSelectionPage columnMapSelectionPage;
    private String sourceEntityId;
    private String folderId;
    
    private String targetEntityId;

    /**
     * Constructs an instance of ColumnMapSelectionDialog with the required information.
     * 
     * @param sourceEntityId
     *            The source entity ID
     * @param targetEntityId
     *            The target entity ID
     * @param parentShell
     *            The parent shell
     * @param name
     *            The dialog name
     * @param title
     *            The title
     * @param message
     *            The message
     * @param folderId 
     *            The specified initial folder
     */
    public ColumnMapSelectionDialog(String sourceEntityId, String targetEntityId, Shell parentShell,
            String name, String title, String message, String folderId) {
        super(parentShell, name, title, message,
                DesignDirectoryUI.getImageDescriptor(ImageDescription.COLUMN_MAP_WIZARD).createImage());
        // Adds minimize and maximize buttons to the inherited shell style rather than replacing
        // it.
        setShellStyle(getShellStyle() | SWT.MIN | SWT.MAX);
        this.sourceEntityId = sourceEntityId;
        this.targetEntityId = targetEntityId;
        this.folderId = folderId;  
    }

    public DialogWrapperPage createPage() {

        // The page title and description reuse the directory selection wizard's messages.
        columnMapSelectionPage = new ColumnMapSelectionPage(
                "columnMapSelectionPage",
                Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_Title,
                Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_Description);
        // Lets the user choose to create a new column map instead of picking an existing one;
        // CREATE_NEW_COLUMN_MAP names the matching context property.
        columnMapSelectionPage.setShowCreateNew(true);
        // The page reads the initial folder and the two entity ids from the shared property
        // context, so they must be stored before setContext.
        getPropertyContext().addStringProperty("SELECTED_FOLDER_ID", folderId);
        getPropertyContext().addStringProperty(SOURCE_ENTITY_ID, sourceEntityId);
        getPropertyContext().addStringProperty(TARGET_ENTITY_ID, targetEntityId);

        // Uses the propertyContext field after adding properties through getPropertyContext(), so
        // both have to refer to the same context for the page to see these values.
        columnMapSelectionPage.setContext(propertyContext);

        return columnMapSelectionPage;
    }

}
