/*
 * Runs NewServiceWizardStatusPage alone inside a one-page JFace wizard and checks the mapping it
 * stores. InDisplay.run builds a source and a target logical model in memory. It then fills a
 * ServiceWizardContextImpl with the properties the page reads: the source and target files and
 * root packages, the selected entities and the schema map. Finally it creates the dialog and reads
 * the resulting policy binding back from the context. The JUnit method reaches InDisplay.run
 * through XvfbDisplay, while InDisplay.checks calls it directly. The shared host of
 * PolicyModelHelperAutoMapTest is set up first and torn down in the finally block.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.policy.PolicyModelHelperAutoMapTest;
import com.ibm.nex.core.properties.IResourceProperty;
import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The job "map the source of a new service onto its target model": shown in the service wizard,
 * the status page maps the entities the user selected through the schema map the user chose and
 * stores the source to target map in the wizard's context. Without a display the checks run in
 * a JVM that uses Xvfb; the map policy comes from the plug-ins' registry contributions.
 */
public class NewServiceWizardStatusPageTest {

	@Test
	public void statusPageStoresTheMapOfTheSelectedEntities() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			PolicyModelHelperAutoMapTest.folder.create();
			// Set up before any model is built; unhost() in the finally block undoes host() even
			// when an assertion fails.
			PolicyModelHelperAutoMapTest.host();
			Shell shell = new Shell(Display.getDefault());
			try {
				// The source root SRC.ldm holds schema SALES with CUSTOMERS(ID, NAME) and
				// ORDERS(ID); the target holds only CUSTOMERS(ID, NAME) under SALES_COPY.
				Package source = model("SRC.ldm", "SALES", new String[] { "CUSTOMERS", "ID", "NAME" },
						new String[] { "ORDERS", "ID" });
				Package target = model("TGT.ldm", "SALES_COPY", new String[] { "CUSTOMERS", "ID", "NAME" });
				HashMap<String, Package> schemaMap = new HashMap<String, Package>();
				// The map is keyed by source schema name and points at the target's schema
				// package, the first child of its root, not at the root itself.
				schemaMap.put("SALES", (Package) target.getChildren().get(0));

				ServiceWizardContextImpl context = new ServiceWizardContextImpl();
				// Project P matches the /P/ prefix that WorkspaceFile gives the source and target
				// file paths.
				context.setProjectName("P");
				context.setNewDataAccessPlan(true);
				context.addProperty(new IResourceProperty("com.ibm.nex.datatools.svc.ui.sourceFile", file("src.ldm")));
				context.addProperty(new SQLObjectProperty("com.ibm.nex.datatools.svc.ui.sourceRootPackage", source));
				context.addProperty(new IResourceProperty("com.ibm.nex.datatools.svc.ui.targetFile", file("tgt.ldm")));
				context.addProperty(new SQLObjectProperty("com.ibm.nex.datatools.svc.ui.targetRootPackage", target));
				// the user selected CUSTOMERS only, and mapped schema SALES onto SALES_COPY
				context.addProperty(new ListProperty<Entity>("MultiEntitySelectorPage.referenceEntities",
						new ArrayList<Entity>(Arrays.asList((Entity) ((Package) source.getChildren().get(0))
								.getEntitiesRecursively().get(0)))));
				context.addProperty(new MapProperty<String, Package>("com.ibm.nex.datatools.svc.ui.sourceTargetSchemaMap",
						schemaMap));

				final NewServiceWizardStatusPage page = new NewServiceWizardStatusPage("status");
				page.setContext(context);
				// A bare wizard with the status page as its only page; performFinish only has to
				// return true, since the test closes the dialog itself.
				Wizard wizard = new Wizard() {
					public void addPages() {
						addPage(page);
					}

					public boolean performFinish() {
						return true;
					}
				};
				WizardDialog dialog = new WizardDialog(shell, wizard);
				// showing the page runs the mapping
				dialog.create();

				assertTrue(page.isPageComplete());
				PolicyBinding map = context.getSourceToTargetMap();
				List<String> pairs = new ArrayList<String>();
				// Each nested entry of the policy's map is one attribute mapping, whose first
				// input and first output are the MSL paths of the source and target attribute.
				for (Object nested : ((MappedPolicy) map.getPolicy()).getMap().getNested()) {
					Mapping mapping = (Mapping) nested;
					pairs.add(((MSLPath) mapping.getInputs().get(0)).getValue() + " -> "
							+ ((MSLPath) mapping.getOutputs().get(0)).getValue());
				}
				// Only CUSTOMERS was selected, so its two attributes give exactly two pairs, in
				// attribute order, and ORDERS/ID is absent even though the source holds it.
				assertEquals(Arrays.asList("/_resource1/SALES/CUSTOMERS/ID -> /_resource0/SALES_COPY/CUSTOMERS/ID",
						"/_resource1/SALES/CUSTOMERS/NAME -> /_resource0/SALES_COPY/CUSTOMERS/NAME"), pairs);
				dialog.close();
			} finally {
				shell.dispose();
				PolicyModelHelperAutoMapTest.unhost();
			}
		}

		/**
		 * Each varargs array is one entity: element 0 names it and the rest name its attributes.
		 * For example, {"CUSTOMERS","ID","NAME"} yields CUSTOMERS with ID then NAME. Every entity
		 * goes under the single schema package below the root.
		 */
		private static Package model(String rootName, String schemaName, String[]... entities) {
			Package root = LogicalDataModelFactory.eINSTANCE.createPackage();
			root.setName(rootName);
			Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
			schema.setName(schemaName);
			root.getChildren().add(schema);
			for (String[] names : entities) {
				Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
				entity.setName(names[0]);
				for (int i = 1; i < names.length; i++) {
					Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
					attribute.setName(names[i]);
					entity.getAttributes().add(attribute);
				}
				schema.getContents().add(entity);
			}
			return root;
		}

		/** A workspace file of the given name; the page reads only its name. */
		private static IFile file(String name) {
			return new WorkspaceFile(name);
		}
	}

	/**
	 * A workspace file handle built directly from its path, /P/ followed by the name, with no
	 * workspace object passed to it.
	 */
	private static class WorkspaceFile extends org.eclipse.core.internal.resources.File {
		WorkspaceFile(String name) {
			super(new Path("/P/" + name), null);
		}
	}
}
