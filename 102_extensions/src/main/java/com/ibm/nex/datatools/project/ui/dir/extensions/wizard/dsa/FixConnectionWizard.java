/*
 * Reuses the data store alias wizard to fix a connection, with the createDBAlias flag choosing
 * between two modes. When the flag is true, the pages, the launchPr0cnfg step and the policy
 * binding DB alias update all defer to the parent. When it is false, only a native connection page
 * and a JDBC connection page are added, launchPr0cnfg reports success without calling the parent,
 * and the policy binding update is skipped. In that mode init also adds a stored procedure action
 * property set to CREATE_NEW to the context. In both modes the DSA name cannot be edited.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.StoredProcedureActionProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

public class FixConnectionWizard extends DataStoreAliasWizard {
	
	public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2012";
	
	private boolean createDBAlias;
	private Boolean isEveryNativePropertyEditable;
	
	public FixConnectionWizard(boolean createDBAlias) {
		this.createDBAlias = createDBAlias;
		// Asks JFace to show a progress monitor area in the wizard dialog.
		setNeedsProgressMonitor(true);
	}
	
	@Override
	public void addPages() {
		if (createDBAlias) {
			super.addPages();
			return;
		}
		// Native connection properties come first, then JDBC; both pages get no image.
		nativeConnectionPage = new NativeConnectionPage(
				"nativeConnectionPage", 
				Messages.FixConnectionWizard_NativeConnectionProperties, 
				null);
		nativeConnectionPage.setDescription(
				Messages.FixConnectionWizard_EnterNativeConnectionProperties);
		addPage(nativeConnectionPage);

		jdbcConnectionPage = new JDBCConnectionPage(
				"jdbcConnectionPage", 
				Messages.FixConnectionWizard_JdbcConnectionProperties, 
				null);
		jdbcConnectionPage.setDescription(
				Messages.FixConnectionWizard_EnterJdbcConnectionProperties);
		addPage(jdbcConnectionPage);
	}

	@Override
	public void init(IWorkbench workbench, 
			IStructuredSelection selection) {
		super.init(workbench, selection);
		// Assumes the context that super.init sets up is a PropertyContext.
		if (!createDBAlias) {
			((PropertyContext)getContext()).addProperty(
					new StoredProcedureActionProperty(
							"storedProcedureActionProperty", 
							StoredProcedureAction.CREATE_NEW));
		}
	}
	
	/**
	 * Every native property is editable unless a POD DB alias name is detected
	 * in the context. The result is computed once and cached.
	 */
	@Override
	protected boolean isEveryNativePropertyEditable() {
		if (isEveryNativePropertyEditable == null) {
			if (DataStoreAliasHelper.detectPodDbAliasName((PropertyContext)getContext(), false)) {
				isEveryNativePropertyEditable = Boolean.FALSE;
			} else {
				isEveryNativePropertyEditable = Boolean.TRUE;
			}
		}
		return isEveryNativePropertyEditable;
	}
	
	@Override
	protected boolean isDsaNameEditable() {
		return false;
	}
	
	@Override
	protected boolean launchPr0cnfg(String podName, String podServerName,
			String podUserName, String podPassword) {
		if (createDBAlias) {
			return super.launchPr0cnfg(podName, podServerName, podUserName,
					podPassword);
		}
		// Returns true so callers proceed as if the launch had succeeded.
		return true;
	}
	
	@Override
	protected String getWizardTitleString() {
		return Messages.FixConnectionWizard_ConnectionProperties;
	}

	@Override
	protected void updatePolicyBindingDBAliasName(
			DatastoreModelEntity datastoreModelEntity) {
		if (createDBAlias) {
			super.updatePolicyBindingDBAliasName(datastoreModelEntity);
		}
	}

	@Override
	protected boolean isCreatingDBAlias() {
		return createDBAlias;
	}
	
}
