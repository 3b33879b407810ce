/*
 * Extract service editor section for the point-and-shoot list. Table lookups and the start table
 * come from the data access plan entity. That entity is resolved from the service model entity in
 * the editor input through its referenced access definition, and when any step yields null these
 * methods return null. The list id is read from and written to the service model entity. The
 * override button gates the other point-and-shoot controls, and the general options extract policy
 * binding is kept for the policy bindings the section reports.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.AbstractPointAndShootSection;
import com.ibm.nex.design.dir.ui.dap.editors.PointAndShootPanel;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.events.SelectionEvent;

public class ExtractPointAndShootPage extends AbstractPointAndShootSection {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	private PolicyBinding generalOptionsBinding;

	public ExtractPointAndShootPage() {
		super(true);
	}

	@Override
	public OptimEntity getEntity(String entityPath) throws SQLException {
		AccessDefinitionModelEntity dataAccessPlanModelEntity = getDataAccessPlanModelEntity();
		if (dataAccessPlanModelEntity != null) {
			return dataAccessPlanModelEntity.getOptimEntity(entityPath);
		}
		return null;
	}

	@Override
	public String getPointAndShootId() {
		ServiceModelEntity serviceModelEntity = getServiceModelEntity();
		if (serviceModelEntity != null) {
			return serviceModelEntity.getPointAndShootListId();
		}
		return null;
	}

	@Override
	public String getStartTablePath() throws CoreException {
		AccessDefinitionModelEntity dataAccessPlanModelEntity = getDataAccessPlanModelEntity();
		if (dataAccessPlanModelEntity != null) {
			return dataAccessPlanModelEntity
					.getStartEntityPath(dataAccessPlanModelEntity.getModelEntity());
		}
		return null;
	}

	@Override
	public void setPointAndShootId(String pointAndShootId) {
		ServiceModelEntity serviceModelEntity = getServiceModelEntity();
		if (serviceModelEntity != null) {
			serviceModelEntity.setPointAndShootListId(pointAndShootId);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Whichever way the override toggles, the current id is cleared; turning it on also
		// selects None, so the section starts with no list chosen.
		if (e.getSource() == ((PointAndShootPanel) getPanel()).getOverrideButton()) {
			boolean overrideEnabled = getPointAndShootPanel().getOverrideButton().getSelection();
			
			// if we are overriding when there wasn't an override then
			// set the none button and clear the ID
			
			if (overrideEnabled) {
				getPointAndShootPanel().getNoneButton().setSelection(true);
				updatePointAndShootId(null);
			}
			else {
				// we are going from override to not override so clear the id
				
				updatePointAndShootId(null);				
			}

			// Controls are re-enabled or cleared to match the new override state before the
			// superclass handles the event.
			updatePointAndShootControls();
		} 

		// The superclass sees every selection event, including the override button's.
		super.widgetSelected(e);
	}

	@Override
	public List<PolicyBinding> getPolicyBindings() {
		return createPolicyBindings(generalOptionsBinding);
	}

	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		generalOptionsBinding = findPolicyBinding(policyBindings,
				"com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy");
		// Page input is rebuilt only once the panel exists.
		if (getPointAndShootPanel() != null) {
			buildPageInput();
		}
	}

	@Override
	protected void updatePointAndShootControls() {
		// The None and Select buttons, the combo, and the New and Edit buttons follow the override
		// state. With override off their selections and combo text are cleared; with it on the
		// superclass update runs.
		boolean overrideEnabled = getPointAndShootPanel().getOverrideButton()
				.getSelection();
		getPointAndShootPanel().getNoneButton().setEnabled(overrideEnabled);
		getPointAndShootPanel().getSelectButton().setEnabled(overrideEnabled);
		getPointAndShootPanel().getPointAndShootComboViewer().getControl()
				.setEnabled(overrideEnabled);
		getPointAndShootPanel().getNewButton().setEnabled(overrideEnabled);
		getPointAndShootPanel().getEditButton().setEnabled(overrideEnabled);
		if (overrideEnabled) {
			super.updatePointAndShootControls();
		} else {
			getPointAndShootPanel().getNoneButton().setSelection(false);
			getPointAndShootPanel().getSelectButton().setSelection(false);
			getPointAndShootPanel().getPointAndShootComboViewer().getCombo().setText("");
		}
	}
	
	@Override
	protected void buildPageInput() {
		// The dirty flag is saved before refresh and the rebuild and restored afterwards, so
		// loading input alone does not mark the editor dirty.
		boolean isDirty = isDirty();
		refresh();
		super.buildPageInput();
		setDirty(isDirty);
	}
	
	private ServiceModelEntity getServiceModelEntity() {
		// Assumes the editor input is a ServiceAccessPlanEditorInput, otherwise the cast throws.
		return ((ServiceAccessPlanEditorInput) getEditorInput()).getModelEntity();
	}

	/*
	 * Get the data access plan associated with service
	 */
	private AccessDefinitionModelEntity getDataAccessPlanModelEntity() {
		ServiceModelEntity serviceModelEntity = getServiceModelEntity();
		if (serviceModelEntity != null) {
			try {
				OptimAccessDefinition ad = serviceModelEntity.getReferencedAccessDefinition();
				DesignDirectoryEntityService entityService =
						DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
				
				// A service with no referenced access definition has no data access plan, so null
				// is returned.
				if (ad == null) {
					return null;
				}
				
				return AccessDefinitionModelEntity.getDataAccessPlanModelEntity(entityService,
					ad);
			} catch (Exception e) {
				// Any exception is logged and null is returned, which getEntity and
				// getStartTablePath pass on as null.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
						e.getMessage(), e);
			}
		}
		return null;
	}

	public PointAndShootPanel getPointAndShootPanel() {
		// Assumes the section's panel is a PointAndShootPanel.
		return (PointAndShootPanel) getPanel();
	}

	public void setGeneralOptionsBinding(PolicyBinding generalOptionsBinding) {
		this.generalOptionsBinding = generalOptionsBinding;
	}
		
}
