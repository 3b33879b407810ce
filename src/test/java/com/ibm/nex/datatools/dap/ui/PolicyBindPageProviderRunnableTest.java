/*
 * Checks how the runnable drives a page provider's finish against a data access plan. Each test
 * builds a plan whose source bindings are added in a fixed order, wires a context and a stub
 * provider together with one helper, runs the runnable on the calling thread, and then reads the
 * plan's binding list and the context. The stub builds its binding from whatever name and selected
 * item the context holds and hands it back through the context. Any name or position the binding
 * ends up with therefore comes from the context and the runnable, not from the stub.
 */
package com.ibm.nex.datatools.dap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.datastore.repo.OptimDataSourceManager;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * The job "bind a privacy policy in a data access plan": the finish of the bind wizard runs the
 * page provider through the runnable, which names the new binding after the entity of the
 * selected item, or puts it in the place and under the name of the binding it replaces.
 */
public class PolicyBindPageProviderRunnableTest {

	/**
	 * The policy helpers need the datastore UI plug-in running, as in the workbench; here it is
	 * registered as the running instance, with its repository in a temporary file.
	 */
	@BeforeClass
	public static void startDatastorePlugin() throws Exception {
		// createTempFile reserves a unique path, and deleting the file right away leaves only that
		// path, so the repository manager starts from no file; deleteOnExit removes whatever the
		// manager writes there once the JVM ends.
		final File repositoryFile = File.createTempFile("datastores", ".xmi");
		repositoryFile.delete();
		repositoryFile.deleteOnExit();
		DatastoreUIActivator activator = new DatastoreUIActivator() {
			// Created on first request and then kept, so every call during the run gets the same
			// repository; the method is synchronized so that two threads cannot each create one.
			private OptimDataSourceRepository repository;

			@Override
			public synchronized OptimDataSourceRepository getDataSourceRepositoryService() {
				if (repository == null) {
					repository = new OptimDataSourceManager(URI.createFileURI(repositoryFile.getPath()));
				}
				return repository;
			}
		};
		// The static plugin field is private to the activator class, so reflection opens it and
		// stores this instance there; a null receiver is passed because the field is static.
		Field plugin = DatastoreUIActivator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, activator);
	}

	/** A page provider that binds the policy as the wizard's providers do: through the context. */
	private static class BindingProvider implements PolicyBindPageProvider {
		/**
		 * Set by the context helper before the runnable runs; OnBindWizardFinish reads it without
		 * a check, so it must be set first.
		 */
		private PolicyBindWizardContext context;
		PolicyBinding added;

		/**
		 * The name is read from the context before the binding is added, so whatever name the
		 * runnable put into the context at that point ends up on the binding; the first test then
		 * expects the runnable's status to be true.
		 */
		public boolean OnBindWizardFinish() {
			added = PolicyFactory.eINSTANCE.createPolicyBinding();
			added.setName(context.getBindingName());
			added.getPolicyTargets().add(context.getSelectedItem());
			context.addPolicyBinding(added, true);
			return true;
		}
		public PolicyBindWizardContext getPolicyBindWizardContext() { return context; }
		public void setPolicyBindWizardContext(PolicyBindWizardContext context) { this.context = context; }
		/**
		 * No pages, a fixed policy id and no default bindings: only the finish step takes part in
		 * these tests.
		 */
		public boolean isHasPages() { return false; }
		public void setHasPages(boolean hasPages) { }
		public String getPolicyId() { return "com.ibm.nex.ois.runtime.policy.hashLookup"; }
		public void setPolicyId(String policyId) { }
		public List<PolicyBindPage> getPolicyBindPages() { return Collections.emptyList(); }
		public void addDefaultPolicyBindings(DataAccessPlan plan, Attribute attribute) { }
		public void addDefaultPolicyBindings(DataAccessPlan plan, Attribute attribute, HashMap<String, String> map) { }
	}

	/**
	 * Appends to the plan's source bindings, so the order of the calls fixes the indices that the
	 * tests assert on.
	 */
	private static PolicyBinding binding(DataAccessPlan plan, String name) {
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		plan.getSourcePolicyBindings().add(binding);
		return binding;
	}

	/**
	 * The selected item is a path whose next-to-last segment, CUSTOMER, is the entity; the same
	 * context is returned and set on the provider, so the runnable and the provider share it.
	 */
	private static PolicyBindWizardContext context(DataAccessPlan plan, BindingProvider provider) {
		PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
		context.setAccessPlan(plan);
		context.setSelectedItem("Project/model.ldm/Root/CUSTOMER/NAME");
		provider.setPolicyBindWizardContext(context);
		return context;
	}

	@Test
	public void newBindingIsNamedAfterTheEntityOfTheSelectedItem() {
		// The plan already holds a binding named CUSTOMER, so the entity's name is taken; the test
		// expects the new binding to be appended at index 2 under the name CUSTOMER1.
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		binding(plan, "Selection");
		binding(plan, "CUSTOMER");
		BindingProvider provider = new BindingProvider();
		PolicyBindWizardContext context = context(plan, provider);

		PolicyBindPageProviderRunnable runnable = new PolicyBindPageProviderRunnable(context, provider, plan);
		runnable.run();

		assertNull(runnable.getThrowable());
		assertTrue(runnable.status);
		assertEquals(3, plan.getSourcePolicyBindings().size());
		assertSame(provider.added, plan.getSourcePolicyBindings().get(2));
		assertEquals("CUSTOMER1", provider.added.getName());
		assertEquals("Project/model.ldm/Root/CUSTOMER/NAME", provider.added.getPolicyTargets().get(0));
	}

	@Test
	public void replacementTakesThePlaceAndNameOfTheExistingBinding() {
		// The binding being replaced sits at index 1, between two others, so the asserts can tell
		// an insertion in place from an append at the end.
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		binding(plan, "Selection");
		PolicyBinding existing = binding(plan, "Mask name");
		binding(plan, "Mask phone");
		BindingProvider provider = new BindingProvider();
		PolicyBindWizardContext context = context(plan, provider);
		context.setExistingPolicy(existing);

		PolicyBindPageProviderRunnable runnable = new PolicyBindPageProviderRunnable(context, provider, plan);
		runnable.run();

		assertNull(runnable.getThrowable());
		// The count stays at 3 and index 1 now holds the new binding, so the old one was removed
		// and the new one went into its slot, while "Mask phone" stays at index 2.
		assertEquals(3, plan.getSourcePolicyBindings().size());
		PolicyBinding replacement = plan.getSourcePolicyBindings().get(1);
		assertSame(provider.added, replacement);
		assertNotSame(existing, replacement);
		assertEquals("Mask name", replacement.getName());
		assertEquals("Mask phone", plan.getSourcePolicyBindings().get(2).getName());
		// After the run the context holds the replaced binding's name and no existing policy, so a
		// later finish on the same context would not replace anything again.
		assertEquals("Mask name", context.getBindingName());
		assertNull(context.getExistingPolicy());
	}
}
