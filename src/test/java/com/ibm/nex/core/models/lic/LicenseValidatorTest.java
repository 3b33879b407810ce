/*
 * Checks where the licence chain refuses. A plug-in host in the class rule's temporary folder
 * takes a test plug-in contributing two licence contributors, data privacy and PCI, which are then
 * added to the core policy plug-in's contributor list. Each validation wraps an EMF
 * LicenseInfoType in a License, asks a new validator about one contributor id, and compares the
 * problem kinds in order. Serialising fails with LicenseException before writing anything, and a
 * null licence makes validation throw. An unknown contributor, an expired licence or an incomplete
 * one each give a result that is not OK.
 */
package com.ibm.nex.core.models.lic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ibm.nex.core.models.lic.internal.LicenseSerializer;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.LicenseContributorDescriptor;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.ProductEnum;
import com.ibm.nex.model.lic.SAPModule;
import com.ibm.nex.model.lic.SAPModuleEnum;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence chain refuses: no key is made, so no licence is written; the validator refuses a
 * licence it has not got, a required licence it does not know, an expired one and one that lacks
 * what the project's licence contributors (data privacy, PCI) require.
 */
public class LicenseValidatorTest {

	/**
	 * These ids must match the id attributes written into the contributed plug-in XML, because
	 * validateLicense is asked for them by id.
	 */
	private static final String PRIVACY = "com.ibm.nex.test.lic.privacy";
	private static final String PCI = "com.ibm.nex.test.lic.pci";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;

	@BeforeClass
	public static void contributors() throws Exception {
		// The host lives under the class rule's folder and is stopped in stop after all tests.
		host = PluginHost.policies(folder.newFolder("osgi"));
		// The plug-in declares an extension point and one extension under it, which binds each
		// test id to a contributor class.
		host.contribute("com.ibm.nex.test.lic", "<plugin><extension-point id=\"contributors\" name=\"c\"/>"
				+ "<extension point=\"com.ibm.nex.test.lic.contributors\"><c id=\"" + PRIVACY
				+ "\" class=\"com.ibm.nex.core.models.policy.DataPrivacySolutionContributor\"/><c id=\"" + PCI
				+ "\" class=\"com.ibm.nex.core.models.policy.PCISolutionLicenseContributor\"/></extension></plugin>");
		// Each configuration element is registered under its own id attribute, which is what lets
		// validateLicense find it by the same id.
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor("com.ibm.nex.test.lic.contributors")) {
			CorePolicyPlugin.getDefault().getPolicyInfo().getLicenseContributors()
					.add(new LicenseContributorDescriptor(element.getAttribute("id"), element));
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		host.stop();
	}

	@Test
	public void noKeyIsMadeSoNoLicenseIsWritten() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			new LicenseSerializer().serialize(license(), out);
			fail();
		} catch (LicenseException e) {
			// The failure comes before any byte reaches the stream, so the output stays empty.
			assertEquals(0, out.size());
		}
	}

	@Test
	public void noLicenseOrAnUnknownRequiredLicenseIsRefused() throws Exception {
		try {
			// With a null licence, validateLicense throws rather than returning a result with
			// problems.
			LicenseValidatorFactory.getDefault().createLicenseValidator(null).validateLicense(Arrays.asList(PRIVACY));
			fail();
		} catch (LicenseException expected) {
		}
		// An id that no plug-in contributed gives exactly one CONTRIBUTOR_UNKNOWN problem.
		assertProblems(license(), "com.ibm.nex.test.lic.unknown", ProblemKind.CONTRIBUTOR_UNKNOWN);
	}

	@Test
	public void anExpiredLicenseIsRefused() throws Exception {
		LicenseInfoType information = license();
		// The expiry is set 86400000 ms, one day, before now.
		solution(information).setExpire(new XMLCalendar(new Date(System.currentTimeMillis() - 86400000L), (short) 2));
		assertProblems(information, PRIVACY, ProblemKind.LICENSE_EXPIRED);
	}

	@Test
	public void aMissingSolutionProductOrModuleIsRefused() throws Exception {
		LicenseInfoType information = LicFactory.eINSTANCE.createLicenseInfoType();
		// A licence without any solution gives only SOLUTION_MISSING.
		assertProblems(information, PCI, ProblemKind.SOLUTION_MISSING);
		// Adds the data privacy solution, since the list is still empty.
		Solution solution = solution(information);
		// With only a data privacy solution, PCI reports PRODUCT_MISSING and nothing else.
		assertProblems(information, PCI, ProblemKind.PRODUCT_MISSING);
		Product product = LicFactory.eINSTANCE.createProduct();
		product.setName(ProductEnum.CUSTOM_LITERAL);
		solution.getProduct().add(product);
		// a module of another type, though of the same name
		SAPModule module = LicFactory.eINSTANCE.createSAPModule();
		module.setName(SAPModuleEnum.PCI_LITERAL);
		product.getModule().add(module);
		// Product and module now exist, yet PCI still reports only MODULE_MISSING, so matching the
		// module name alone does not satisfy it.
		assertProblems(information, PCI, ProblemKind.MODULE_MISSING);
	}

	private static void assertProblems(LicenseInfoType information, String contributorId, ProblemKind... kinds) throws LicenseException {
		// A fresh validator is made on every call; the expected kinds must equal the found ones in
		// number and order.
		ValidationResult result = LicenseValidatorFactory.getDefault().createLicenseValidator(new License(information))
				.validateLicense(Arrays.asList(contributorId));
		assertFalse(result.isOK());
		List<ProblemKind> found = new ArrayList<ProblemKind>();
		for (ValidationProblem problem : result.getProblems()) {
			found.add(problem.getProblemKind());
		}
		assertEquals(Arrays.asList(kinds), found);
	}

	/** A licence of a company with the data privacy solution. */
	private static LicenseInfoType license() {
		LicenseInfoType information = LicFactory.eINSTANCE.createLicenseInfoType();
		information.setCompany("Company");
		information.setId("1");
		solution(information);
		return information;
	}

	private static Solution solution(LicenseInfoType information) {
		// The solution is added only when the licence has none, so repeated calls return the same
		// first solution instead of adding another.
		if (information.getSolution().isEmpty()) {
			Solution solution = LicFactory.eINSTANCE.createSolution();
			solution.setName(SolutionEnum.DATA_PRIVACY_LITERAL);
			information.getSolution().add(solution);
		}
		return information.getSolution().get(0);
	}
}
