package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Creates a point and shoot list of a table: its name, unique among the lists of the table, and
 * description. The list is stored in the directory as a point and shoot policy whose rows it holds
 * itself (a local list), none yet.
 */
public class NewPointAndShootListWizard extends AbstractPropertyContextWizard {

	private static final String POINT_AND_SHOOT_POLICY = "com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"; //$NON-NLS-1$

	private static final String TYPE_PROPERTY = "com.ibm.nex.core.models.policy.pointAndShootTypeProperty"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	private OptimEntity optimEntity;

	private PointAndShootNamePage namePage;

	public NewPointAndShootListWizard(DesignDirectoryEntityService entityService, OptimEntity optimEntity) {
		this.entityService = entityService;
		this.optimEntity = optimEntity;
		setWindowTitle(Messages.PointAndShootDialogTitle);
	}

	@Override
	public void addPages() {
		namePage = new PointAndShootNamePage("PointAndShootNamePage"); //$NON-NLS-1$
		namePage.setEntityService(entityService);
		// The name page is given the table's id, as a name must be unique among that table's
		// lists.
		namePage.setEntityId(optimEntity.getId());
		addPage(namePage);
	}

	@Override
	public boolean performFinish() {
		try {
			// If storing fails, the error is shown and the wizard stays open.
			createPointAndShootList(entityService, optimEntity, getContext().getStringProperty(namePage.getNameProperty()),
					getContext().getStringProperty(namePage.getDescriptionProperty()));
			return true;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getMessage());
			return false;
		}
	}

	/**
	 * Stores an empty local point and shoot list of the table under the name.
	 */
	public static PointAndShootList createPointAndShootList(DesignDirectoryEntityService entityService, OptimEntity optimEntity,
			String name, String description) throws CoreException, SQLException, IOException {
		PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(POINT_AND_SHOOT_POLICY);
		policyBinding.setName(name);
		policyBinding.setDescription(description);
		// LOCAL marks the list as holding its rows itself.
		PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), TYPE_PROPERTY, NoneLocalNamedChoice.LOCAL.getLiteral());
		return new BaseModelEntityServiceManager(entityService).createPointAndShootList(policyBinding, optimEntity.getId(), name,
				false);
	}
}
