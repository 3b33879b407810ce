package com.ibm.nex.mds.management.ui.request;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.mds.management.ui.request.XdsAssignment.Direction;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.wizard.AbstractRequestProcessingWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Base of the run request pages that assign an MDS or a native data store to one side
 * ({@link Direction}) of a service: it keeps the assignment and the side, and reads and writes
 * the data store policies of that side of the request's execution plan.
 */
public abstract class AbstractXdsRequestWizardPage extends AbstractRequestProcessingWizardPage {

	public static final String DATA_STORE_POLICY_ID = "com.ibm.nex.ois.runtime.policy.dataStorePolicy"; //$NON-NLS-1$

	/**
	 * What the pages gather about the source/target pair.
	 */
	protected XdsAssignment assign;

	/**
	 * The side of the service this page assigns.
	 */
	protected Direction direction;

	public AbstractXdsRequestWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * @return the listener of the page's browse button
	 */
	protected abstract SelectionAdapter getBrowseBtnListener();

	/**
	 * Shows the names of the data stores the request has on this page's side, and lets the
	 * browse button choose another.
	 */
	protected void initDataStore(Text dataStoreText, Button browseButton) {
		// The listener is added before the plan check, so browsing works even when the request has
		// no plan yet.
		browseButton.addSelectionListener(getBrowseBtnListener());
		ExecutionPlan executionPlan = getExecutionPlan();
		// With no context, no derived model, or a model that is not an executor service request,
		// the text is left unchanged.
		if (executionPlan == null) {
			return;
		}
		StringBuilder names = new StringBuilder();
		for (PolicyBinding dataStore : getDataStorePolicies(executionPlan)) {
			// Names are joined with a comma and a space, e.g. A, B; with no policies the text is
			// set empty.
			if (names.length() > 0) {
				names.append(", "); //$NON-NLS-1$
			}
			names.append(dataStore.getName());
		}
		dataStoreText.setText(names.toString());
	}

	private ExecutionPlan getExecutionPlan() {
		RequestProcessingContext context = getRequestProcessingContext();
		SQLObject derivedModel = context == null ? null : context.getDerivedModel();
		return derivedModel instanceof ExecutorServiceRequest ? ((ExecutorServiceRequest) derivedModel).getExecutionPlan() : null;
	}

	/**
	 * @return the data store policies of this page's side of the plan: the source ones, the target
	 *         ones, or both
	 */
	protected List<PolicyBinding> getDataStorePolicies(ExecutionPlan executionPlan) {
		List<PolicyBinding> dataStores = new ArrayList<PolicyBinding>();
		// BOTH and a null direction both pass the two checks, so both sides are read; SOURCE reads
		// only the source policies and TARGET only the target ones.
		if (direction != Direction.TARGET) {
			dataStores.addAll(PolicyModelHelper.getDataStorePolicies(executionPlan.getSourcePolicyBindings()));
		}
		if (direction != Direction.SOURCE) {
			dataStores.addAll(PolicyModelHelper.getDataStorePolicies(executionPlan.getTargetPolicyBindings()));
		}
		return dataStores;
	}

	/**
	 * Adds a data store policy with the given values to this page's side of the plan (to both
	 * sides for {@link Direction#BOTH}).
	 */
	protected void addDataStorePolicy(ExecutionPlan executionPlan, DataStoreType type, String name, String url, String userName,
			String password) throws CoreException {
		if (direction != Direction.TARGET) {
			// Each side gets its own binding and policy object, so the two sides never share one
			// instance.
			executionPlan.getSourcePolicyBindings().add(createDataStorePolicy(PolicyFactory.eINSTANCE.createPolicyBinding(), type, name, url, userName, password));
		}
		if (direction != Direction.SOURCE) {
			executionPlan.getTargetPolicyBindings().add(createDataStorePolicy(PolicyFactory.eINSTANCE.createPolicyBinding(), type, name, url, userName, password));
		}
	}

	/**
	 * Sets the given values on each of the data store policies.
	 */
	protected void updateDataStoreInputProperties(List<PolicyBinding> dataStores, DataStoreType type, String name, String url,
			String userName, String password) throws CoreException {
		for (PolicyBinding dataStore : dataStores) {
			// A null value leaves the matching property as it was, as setProperty skips nulls.
			setDataStoreProperties(dataStore.getPolicy(), type, name, url, userName, password);
		}
	}

	/**
	 * Adds to the plan, for each of the data store policies, an override of it with the given
	 * values.
	 */
	protected void addOverridePolicyBindings(ExecutionPlan executionPlan, List<PolicyBinding> dataStores, DataStoreType type,
			String name, String url, String userName, String password) throws CoreException {
		for (PolicyBinding dataStore : dataStores) {
			OverrideBinding override = PolicyFactory.eINSTANCE.createOverrideBinding();
			// The override points at the replaced binding only by its name, so that name must
			// match the existing binding's.
			override.setOverriddenBinding(dataStore.getName());
			executionPlan.getOverrides().add(createDataStorePolicy(override, type, name, url, userName, password));
		}
	}

	private static <T extends PolicyBinding> T createDataStorePolicy(T binding, DataStoreType type, String name, String url, String userName,
			String password) throws CoreException {
		Policy policy = PolicyModelHelper.createPolicy(DATA_STORE_POLICY_ID);
		setDataStoreProperties(policy, type, name, url, userName, password);
		// The binding takes the data store name as its own name, and overrides later refer to it
		// by that name.
		binding.setName(name);
		binding.setPolicy(policy);
		return binding;
	}

	/**
	 * The values are stored as given; a password is expected encrypted already.
	 */
	private static void setDataStoreProperties(Policy policy, DataStoreType type, String name, String url, String userName,
			String password) throws CoreException {
		// A null type throws NullPointerException here, before any property is set.
		setProperty(policy, "com.ibm.nex.core.models.policy.dataStoreType", type.getLiteral()); //$NON-NLS-1$
		setProperty(policy, "com.ibm.nex.core.models.policy.dataStoreName", name); //$NON-NLS-1$
		setProperty(policy, "com.ibm.nex.core.models.policy.dataStoreURL", url); //$NON-NLS-1$
		setProperty(policy, "com.ibm.nex.core.models.policy.dataStoreUserName", userName); //$NON-NLS-1$
		setProperty(policy, "com.ibm.nex.core.models.policy.dataStorePassword", password); //$NON-NLS-1$
	}

	private static void setProperty(Policy policy, String propertyId, String value) throws CoreException {
		// A null value leaves the property's current binding untouched, so callers can change only
		// some of the values.
		if (value != null) {
			PolicyModelHelper.getInputProperty(policy, propertyId).setBinding(
					PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyId, value, true));
		}
	}
}
