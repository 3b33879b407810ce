/*
 * Sets up a wizard that adds a convert service depending on an extract service. The constructor
 * takes the extract's first file datastore policy and writes its qualified path and the binding
 * description into the shared property context, so the convert is prepared with the extract's
 * output file as its source. When a table-map-based service is created, the extract's referenced
 * access definition and two flags go into the same context before the base wizard builds the
 * service. The overrides supply the convert-specific selection page, page provider and button
 * text.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.NewServiceTypeInfo;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.design.dir.ui.service.wizard.distributed.ConvertServiceWizardPageProvider;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.AddDependentServiceWizard;
import com.ibm.nex.design.dir.ui.wizards.BaseServiceWizardPageProvider;
import com.ibm.nex.design.dir.ui.wizards.ServiceSelectionPage;
import com.ibm.nex.model.policy.PolicyBinding;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class ConvertAfterExtractWizard extends AddDependentServiceWizard {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	public ConvertAfterExtractWizard(PropertyContext context,
			ServiceModelEntity serviceModelEntity) {

		// Passes the convert service type id, so the base wizard builds a convert service that
		// depends on the given extract service entity.
		super(context, serviceModelEntity,
				NewServiceTypeInfo.CONVERT_SERVICE_TYPE_ID);

		setWindowTitle(Messages.ExtractConvertSelectionPanel_WizardTitle);

		/* Add the file datastore policy that the extract service is using. */
		List<PolicyBinding> policies = serviceModelEntity
				.getFileDataStorePolicies();
		// Only the first file datastore policy is used; an empty list leaves
		// the binding null.
		PolicyBinding policyBinding = policies.isEmpty() ? null : policies.get(0);

		try {
			// Both the binding and its policy must be present; otherwise only a log entry is
			// written and no file properties reach the context.
			if (policyBinding != null && policyBinding.getPolicy() != null) {

				// Resolving the path can throw CoreException, which is caught below and only
				// logged.
				String qualifiedSourceFileName = DatastorePolicyBindingFactory
						.getQualifiedFilePath(policyBinding.getPolicy());

				// A null or empty path is logged and nothing is written, so the name, source file
				// name and description properties are set all together or not at all.
				if (qualifiedSourceFileName == null
						|| qualifiedSourceFileName.isEmpty()) {

					DesignDirectoryUI
							.getDefault()
							.log("com.ibm.nex.design.dir.ui",
									"ConvertAfterExtractWizard..The qualifiedSourceFileName is null or empty.");

				} else {

					((PropertyContext) this.getContext())
							.addStringProperty("com.ibm.nex.datatools.svc.ui.fileDataStore.name",
									qualifiedSourceFileName);

					((PropertyContext) this.getContext())
							.addStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileName",
									qualifiedSourceFileName);

					((PropertyContext) this.getContext())
							.addStringProperty("com.ibm.nex.datatools.svc.ui.fileDataStore.description",
									policyBinding.getDescription());

				}
			} else {
				DesignDirectoryUI
						.getDefault()
						.log("com.ibm.nex.design.dir.ui",
								"ConvertAfterExtractWizard..The FileDatastore policy binding is null.");
			}
		} catch (CoreException e) {

			// The failure is only logged, so the constructor still completes and the wizard opens
			// without the file properties.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					e.getMessage(), e);
		}

	}

	/**
	 * Puts the extract's access definition into the context before delegating, because the base
	 * creation step runs after these properties are set; a local access definition sets
	 * IS_NAMED_ACCESS_DEFINITION to false.
	 */
	@Override
	protected boolean createTableMapBasedService(String newServiceName,
			boolean isLocal) {
		/* Add the access definition from the extract service into context */
		try {
			OptimAccessDefinition accessDefinition = serviceModelEntity
					.getReferencedAccessDefinition();

			((PropertyContext) this.getContext())
					.addProperty(new AccessDefinitionProperty(accessDefinition));
			((PropertyContext) this.getContext()).addBooleanProperty(
					"AdBasedTableMap", true);
			((PropertyContext) this.getContext()).addBooleanProperty(
					"IS_NAMED_ACCESS_DEFINITION",
					!accessDefinition.isLocal());
		} catch (SQLException e) {
			// An SQLException while reading the access definition becomes an unchecked
			// IllegalArgumentException, and the base creation step is then not called.
			throw new IllegalArgumentException(
					"Error getting access definition from extract service.", e);
		} catch (NullPointerException e) {
			// A NullPointerException inside the block, for example from calling isLocal on a null
			// access definition, is wrapped the same way.
			throw new IllegalArgumentException(
					"Error getting access definition from extract service.", e);
		}

		return super.createTableMapBasedService(newServiceName, isLocal);
	}

	@Override
	protected String getSelectedNamedServiceText() {
		return Messages.ExtractConvertSelectionPanel_SelectNamedConvertButton;
	}

	@Override
	protected ServiceSelectionPage getServiceSelectionPage() {
		// A new page instance is built on each call.
		return new ConvertServiceSelectionPage();
	}

	@Override
	public BaseServiceWizardPageProvider getServiceWizardPageProvider() {
		return new ConvertServiceWizardPageProvider();
	}
}
