package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.AccessDefinitionNamePage;
import com.ibm.nex.design.dir.ui.wizards.ColumnMapNamePage;
import com.ibm.nex.design.dir.ui.wizards.CopyServiceNamePage;
import com.ibm.nex.design.dir.ui.wizards.GenericNameAndDescriptionPage;
import com.ibm.nex.design.dir.ui.wizards.RelationshipNamePage;
import com.ibm.nex.design.dir.ui.wizards.TableMapNamePage;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.widgets.Shell;

/**
 * A dialog asking for the name and description of a new design directory entity of the kind of a
 * given entity (an access definition, service, table map, column map, relationship or column map
 * procedure). The page checks the name against the directory; {@link #onFinish()} runs when the
 * user presses OK, with the name and description in the property context under the page's name
 * and description properties.
 */
public abstract class DesignDirectoryEntityNameDialog extends AbstractPageDialog {

	private static final String PAGE_NAME = "DesignDirectoryEntityNamePage"; //$NON-NLS-1$

	protected GenericNameAndDescriptionPage<?> namePage;

	private AbstractAuditEntity sourceEntity;

	private DesignDirectoryEntityService entityService;

	public DesignDirectoryEntityNameDialog(Shell parentShell, String windowTitle, String title, String message,
			AbstractAuditEntity sourceEntity, DesignDirectoryEntityService entityService) {
		super(parentShell, windowTitle, title, message);
		this.sourceEntity = sourceEntity;
		this.entityService = entityService;
	}

	@Override
	public DialogWrapperPage createPage() {
		// The page is chosen by the type of the source entity. Any other entity, including a
		// global policy or null, gets the procedure page.
		if (sourceEntity instanceof OptimAccessDefinition) {
			namePage = new AccessDefinitionNamePage(PAGE_NAME);
		} else if (sourceEntity instanceof Service) {
			// The service type is passed on so the name is checked for a service of the same type.
			namePage = new CopyServiceNamePage(PAGE_NAME, ((Service) sourceEntity).getServiceType());
		} else if (sourceEntity instanceof TableMap) {
			namePage = new TableMapNamePage(PAGE_NAME);
		} else if (sourceEntity instanceof ColumnMap) {
			namePage = new ColumnMapNamePage(PAGE_NAME);
		} else if (sourceEntity instanceof Relationship) {
			namePage = new RelationshipNamePage(PAGE_NAME);
		} else {
			namePage = new ProcedureNamePage();
		}
		// The page needs the entity service to check names, and the dialog's context to store the
		// name and description that onFinish reads.
		namePage.setEntityService(entityService);
		namePage.setContext(getPropertyContext());
		return namePage;
	}

	@Override
	protected void okPressed() {
		// onFinish runs before super.okPressed closes the dialog, while the page and its values
		// can still be read.
		onFinish();
		super.okPressed();
	}

	/**
	 * Called when the user presses OK, before the dialog closes.
	 */
	public abstract void onFinish();

	/**
	 * The name page of a column map procedure: the name must not be that of a global procedure or
	 * named entity procedure already stored.
	 */
	private class ProcedureNamePage extends GenericNameAndDescriptionPage<GlobalPolicy> {

		ProcedureNamePage() {
			super(GlobalPolicy.class, PAGE_NAME);
			setTitle(Messages.ProcedureNamePage_Title);
			setDescription(Messages.ProcedureNamePage_Description);
		}

		@Override
		public String getQueryByNameString() {
			// Null since duplicates of this page are found by isDuplicateName below, not by a
			// query string.
			return null;
		}

		@Override
		protected boolean isDuplicateName(String name) {
			try {
				// A null entity service, or an error while looking the name up, lets the name
				// through as not a duplicate.
				if (entityService != null && entityService.getColumnMapProcedure(name) != null) {
					setErrorMessage(MessageFormat.format(Messages.GenericNameAndDescriptionPageDuplicateNameMessage,
							new Object[] { name }));
					return true;
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
			// The error is cleared and the page completed on every path that finds no duplicate,
			// including after a logged exception.
			setErrorMessage(null);
			setPageComplete(true);
			return false;
		}
	}
}
