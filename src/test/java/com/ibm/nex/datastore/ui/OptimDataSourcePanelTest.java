/*
 * Builds data store panels on a designer data store binding and checks what they show and write
 * back. The SWT checks live in the nested class, which the outer test hands to XvfbDisplay
 * together with its run method. Each case builds a fresh panel on one shared shell, which is
 * disposed at the end. The cases cover an editable design-time panel with no user or password, a
 * read-only panel whose labels must not contain the password, a binding set twice that leaves one
 * native group, and the native panel clearing use native in its binding.
 */
package com.ibm.nex.datastore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The data store panels show a designer data store policy, with or without its native
 * properties, and write back the use of native access. Without a display the checks run in a JVM
 * that uses Xvfb.
 */
public class OptimDataSourcePanelTest {

	/**
	 * Prefix of the data store property ids.
	 */
	private static final String P = "com.ibm.nex.core.models.policy.";

	@Test
	public void dataStoresAreShownInThePanel() throws Exception {
		// Per the class comment, without a display the checks run in a JVM that uses Xvfb.
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			// Display.getDefault creates a display on the calling thread if there is none.
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			try {
				// an editable design-time panel of a data store with no stored user or password
				OptimDataSourcePanel panel = new OptimDataSourcePanel(shell, SWT.NONE);
				panel.setShowDesignTime(true);
				// Null user and password leave those properties with no binding, which the panel
				// must accept.
				panel.setDataStorePolicyBinding(dataStore("Derby", null, null));

				// a read-only one does not show the stored password
				panel = new OptimDataSourcePanel(shell, SWT.NONE);
				panel.setShowDesignTime(true);
				panel.setReadOnly(true);
				panel.setDataStorePolicyBinding(dataStore("Derby", "dba", "secret"));
				// Every label at any depth is searched for the password text.
				for (Control control : descendants(panel)) {
					if (control instanceof Label) {
						assertFalse(((Label) control).getText().contains("secret"));
					}
				}

				// the native properties only: another binding replaces the group, and use native can be checked
				panel = new OptimDataSourcePanel(shell, SWT.NONE);
				panel.setDataStorePolicyBinding(dataStore("DB2 UDB", "dba", "secret"));
				// Setting a second binding must replace the native group rather than add another,
				// so exactly one is counted.
				panel.setDataStorePolicyBinding(dataStore("DB2 UDB", "dba", "secret"));
				int groups = 0;
				for (Control control : descendants(panel)) {
					if (control instanceof OptimDataSourceNativeGroupPanel) {
						groups++;
					}
				}
				assertEquals(1, groups);
				panel.getUseNativeButton().setSelection(true);
				// SWT's setSelection sends no event, so the Selection event is fired by hand, as a
				// click would fire it.
				panel.getUseNativeButton().notifyListeners(SWT.Selection, new Event());

				// unchecking use native on the native panel turns it off in the binding
				PolicyBinding binding = dataStore("DB2 UDB", "dba", "secret");
				// Use native starts on, so that unchecking it and updating must change the stored
				// value.
				DatastorePolicyBindingFactory.setUseNative(binding, true);
				OptimDataSourceNativePanel nativePanel = new OptimDataSourceNativePanel(shell, SWT.NONE, true);
				nativePanel.setOptimDataSource(binding);
				nativePanel.getUseNativeButton().setSelection(false);
				// Writes the panel's state back into the binding.
				nativePanel.updateOptimDataSource();
				assertFalse(DatastorePolicyBindingFactory.getUseNative(binding));
			} finally {
				shell.dispose();
			}
		}

		/**
		 * Walks depth-first, each parent before its children, with every Composite's children
		 * included at any depth.
		 */
		private static List<Control> descendants(Composite composite) {
			List<Control> controls = new ArrayList<Control>();
			for (Control child : composite.getChildren()) {
				controls.add(child);
				if (child instanceof Composite) {
					controls.addAll(descendants((Composite) child));
				}
			}
			return controls;
		}

		/**
		 * Builds a designer policy with name, user and password properties, a connection map with
		 * vendor and version 10, and an empty user map.
		 */
		private static PolicyBinding dataStore(String vendor, String userName, String password) {
			Policy policy = PolicyFactory.eINSTANCE.createPolicy();
			policy.setId("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
			policy.getInputProperties().add(property(P + "dataStoreName", "SALES"));
			policy.getInputProperties().add(property(P + "dataStoreUserName", userName));
			policy.getInputProperties().add(property(P + "dataStorePassword", password));
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("org.eclipse.datatools.connectivity.db.vendor", vendor);
			properties.put("org.eclipse.datatools.connectivity.db.version", "10");
			PolicyProperty map = PolicyFactory.eINSTANCE.createPolicyProperty();
			map.setId(P + "dataStorePropertyMap");
			map.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, properties));
			policy.getInputProperties().add(map);
			PolicyProperty users = PolicyFactory.eINSTANCE.createPolicyProperty();
			users.setId("com.ibm.nex.datatools.models.ui.dataSourceUserMap");
			users.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new HashMap<String, String>()));
			policy.getInputProperties().add(users);
			PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName("SALES");
			binding.setPolicy(policy);
			return binding;
		}

		private static PolicyProperty property(String id, String value) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId(id);
			// A null value leaves the property without a binding rather than bound to null.
			if (value != null) {
				property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, id, value));
			}
			return property;
		}
	}
}
