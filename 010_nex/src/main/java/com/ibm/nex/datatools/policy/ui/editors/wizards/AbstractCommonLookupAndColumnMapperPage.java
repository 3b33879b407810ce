/*
 * Base class for element-mapper wizard pages that also act as policy bind pages. It keeps the
 * shared PolicyBindWizardContext and sends name matching to a MatchingElementMapper. Subclasses
 * must assign matchingElementMapper before findMatchingElement is used; otherwise that call throws
 * IllegalStateException. The nested MatchedElement pairs an element name with an integer match
 * score.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.ElementMapperPage;
import com.ibm.nex.datatools.policy.ui.utils.MatchingElementMapper;

import org.eclipse.jface.resource.ImageDescriptor;

public abstract class AbstractCommonLookupAndColumnMapperPage extends ElementMapperPage implements PolicyBindPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static final String HEADER = 
		"$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/AbstractCommonLookupAndColumnMapperPage.java,v 1.2 2008/10/19 15:14:42 devuser Exp $"; //$NON-NLS-1$

	/**
	 * Container for a table match index and its element name
	 * 
	 */
	class MatchedElement {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

		public static final String HEADER = 
			"$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/AbstractCommonLookupAndColumnMapperPage.java,v 1.2 2008/10/19 15:14:42 devuser Exp $"; //$NON-NLS-1$

		/**
		 * Stays null until the constructor sets it.
		 */
		public String elementName = null;
		/**
		 * Defaults to zero until the constructor sets it.
		 */
		public int matchScore = 0;

		public MatchedElement(String name, int score) {
			this.elementName = name;
			this.matchScore = score;
		}
	}

	/**
	 * Remains null until setPolicyBindWizardContext is called.
	 */
	private PolicyBindWizardContext policyBindWizardContext = null;

	/**
	 * Has no value until a subclass assigns one; findMatchingElement depends on it.
	 */
	protected MatchingElementMapper matchingElementMapper;

	/**
	 * Create the wizard page.
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public AbstractCommonLookupAndColumnMapperPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Create the wizard page.
	 * @param pageName
	 */
	public AbstractCommonLookupAndColumnMapperPage(String pageName) {
		super(pageName);
	}

	/**
	 * Throws when no mapper has been assigned; otherwise it returns whatever the mapper yields for
	 * the string, unchanged.
	 */
	protected Object findMatchingElement(String objectString) {
		if (matchingElementMapper == null) {
			throw new IllegalStateException("No defined element matcher");
		}

		return matchingElementMapper.findMatchingElement(objectString);
	}

	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	public void setPolicyBindWizardContext(PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
	}
}
