/*
 * Feeds a JFace tree viewer from a License input. getChildren of a License builds the whole tree
 * at once: a root node for the company, then solution, product and module nodes, each linked to
 * its parent. getParent and hasChildren then only read those links. Node texts come from the
 * Messages patterns, with expirations formatted as dates or shown as "never".
 */
package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.lic.License;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.LicensedComponent;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.ois.lic.ui.preferences.node.AbstractLicenseNode;
import com.ibm.nex.ois.lic.ui.preferences.node.LicenseInformationNode;
import com.ibm.nex.ois.lic.ui.preferences.node.ModuleNode;
import com.ibm.nex.ois.lic.ui.preferences.node.ProductNode;
import com.ibm.nex.ois.lic.ui.preferences.node.SolutionNode;
import com.ibm.nex.ois.lic.ui.util.Messages;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content provider that shows a license as its solutions, products and modules.
 */
public class LicenseContentProvider implements ITreeContentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	private Viewer viewer;
	
	private License license;
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		viewer = null;
		license = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Only a License is kept as input; any other input clears it.
		this.viewer = viewer;
		
		if (newInput instanceof License) {
			license = (License) newInput;
		} else {
			license = null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof License) {
			// Each call builds a new node tree, so repeated calls for the same license return
			// different node objects.
			return new Object[]{getRootNode((License) parentElement)};
		} else if (parentElement instanceof AbstractLicenseNode) {
			return ((AbstractLicenseNode) parentElement).getChildren();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// For a License input this yields the single root node.
		return getChildren(inputElement);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		if (element instanceof AbstractLicenseNode) {
			return ((AbstractLicenseNode) element).getParent();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof AbstractLicenseNode) {
			// An empty children array still counts as having children; only a null one does not.
			return ((AbstractLicenseNode) element).getChildren() != null;
		} else {
			return false;
		}
	}
	
	/**
	 * The root node's text is formatted from the company name and company id.
	 */
	private LicenseInformationNode getRootNode(License license) {
		String text = MessageFormat.format(Messages.LicenseContentProvider_LicenseText,
				license.getCompanyName(), 
				license.getCompanyId()
		);

		LicenseInformationNode informationNode = new LicenseInformationNode(text);
		informationNode.setChildren(getSolutionNodes(informationNode, license.getLicenseInformation()));
		
		return informationNode;
	}
	
	private SolutionNode[] getSolutionNodes(LicenseInformationNode informationNode, LicenseInfoType licenseInformation) {
		List<Solution> solutions = licenseInformation.getSolution();
		
		SolutionNode[] solutionNodes = new SolutionNode[solutions.size()];
		for (int i = 0; i < solutionNodes.length; i++) {
			Solution solution = solutions.get(i);
			
			String text = MessageFormat.format(Messages.LicenseContentProvider_NonModuleText,
					solution.getName().getName(), 
					getExpiration(solution)
			);

			solutionNodes[i] = new SolutionNode(text);
			solutionNodes[i].setParent(informationNode);
			solutionNodes[i].setChildren(getProductNodes(solutionNodes[i], solution));
		}
		
		return solutionNodes;
	}

	private ProductNode[] getProductNodes(SolutionNode solutionNode, Solution solution) {
		List<Product> products = solution.getProduct();
		
		ProductNode[] productNodes = new ProductNode[products.size()];
		for (int i = 0; i < productNodes.length; i++) {
			Product product = products.get(i);

			// Products are labelled with their solution's expiration, not their own.
			String text = MessageFormat.format(Messages.LicenseContentProvider_NonModuleText,
					product.getName().getName(), 
					getExpiration(solution)
			);

			productNodes[i] = new ProductNode(text);
			productNodes[i].setParent(solutionNode);
			productNodes[i].setChildren(getModuleNodes(productNodes[i], product));
		}
		
		return productNodes;
	}

	private ModuleNode[] getModuleNodes(ProductNode productNode, Product product) {
		List<ModuleType> modules = product.getModule();
		
		ModuleNode[] moduleNodes = new ModuleNode[modules.size()];
		for (int i = 0; i < moduleNodes.length; i++) {
			ModuleType module = modules.get(i);
			
			// The display name is the EMF class name up to "Module", e.g. "FooModule" gives "Foo".
			// A name without "Module" makes substring(0, -1) throw
			// StringIndexOutOfBoundsException.
			String className = module.eClass().getName();
			int index = className.indexOf("Module"); //$NON-NLS-1$
			String name = className.substring(0, index);
			
			// The module type shown is the enumerator name, or the "unknown" text when it can't be
			// read.
			AbstractEnumerator enumerator = getModuleEnum(module);
			String type;
			if (enumerator != null) {
				type = enumerator.getName();
			} else {
				type = Messages.LicenseContentProvider_Unknown;
			}
			
			String text = MessageFormat.format(Messages.LicenseContentProvider_ModuleText,
					name,
					type, 
					getExpiration(module)
			);

			moduleNodes[i] = new ModuleNode(text);
			moduleNodes[i].setParent(productNode);
		}
		
		return moduleNodes;
	}
	
	private String getExpiration(LicensedComponent licensedComponent) {
		// A null expiry means the component never expires. Otherwise the date is formatted in the
		// default locale's date style.
		XMLCalendar calendar = (XMLCalendar) licensedComponent.getExpire();
		if (calendar == null) {
			return Messages.LicenseContentProvider_Never;
		} else {
			return DateFormat.getDateInstance().format(calendar.getDate());
		}
	}
	
	// the module type enumeration is read reflectively from the concrete module's getName()
	private AbstractEnumerator getModuleEnum(ModuleType module) {
		try {
			// getDeclaredMethod sees only methods declared on the concrete class itself. Any
			// failure, including a failed cast, yields null.
			Method method = module.getClass().getDeclaredMethod("getName"); //$NON-NLS-1$
			return (AbstractEnumerator) method.invoke(module);
		} catch (Throwable e) {
			return null;
		}
	}

}
