package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.wizards.FolderSelectionPage;

import org.eclipse.swt.widgets.Shell;

/**
 * A dialog choosing the design directory folder to put an entity in. The chosen folder's id is
 * left in the property context under SELECTED_FOLDER_ID.
 */
public class FolderSelectionDialog extends AbstractPageDialog {

	private AbstractDesignDirectoryContentEntity entity;

	private DesignDirectoryEntityService entityService;

	private String title;

	private String message;

	public FolderSelectionDialog(Shell parentShell, String name, String title, String message,
			AbstractDesignDirectoryContentEntity entity, DesignDirectoryEntityService entityService) {
		super(parentShell, name, title, message);
		this.entity = entity;
		this.entityService = entityService;
		// Title and message are kept so that createPage can hand them on to the page.
		this.title = title;
		this.message = message;
	}

	@Override
	public DialogWrapperPage createPage() {
		// The page shares the dialog's property context, which is how the chosen folder id reaches
		// whoever reads SELECTED_FOLDER_ID.
		FolderSelectionPage page = new FolderSelectionPage("FolderSelectionPage", title, message, false); //$NON-NLS-1$
		page.setEntityService(entityService);
		page.setContext(getPropertyContext());
		return page;
	}

	/**
	 * The entity to be put in the chosen folder.
	 */
	public AbstractDesignDirectoryContentEntity getEntity() {
		return entity;
	}
}
