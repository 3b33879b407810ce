/*
 * Reads every contribution to this plug-in's "OptimLDMExtension" extension point once, at
 * construction, and keeps one descriptor per contribution for later lookup. The constructor
 * creates the descriptor manager and then calls load, which walks each extension's configuration
 * elements, builds the template-type and reconciliation-type descriptors, and registers an
 * extension descriptor. DataAccessModelUIPlugin builds one instance in start, so a CoreException
 * from load makes plug-in start fail. Lookups then read the loaded list: callers get all of it, or
 * the first entry matching a solution, product and module triple.
 */
package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.ois.runtime.DescriptorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The Class LDMTemplateInfo.
 */
public class LDMTemplateInfo {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

	/** The ldm extensions. */
	private DescriptorManager<OptimLDMExtensionDescriptor> ldmExtensions;

	/**
	 * The Constructor.
	 * 
	 * @throws CoreException
	 *             the core exception
	 */
	public LDMTemplateInfo() throws CoreException {
		this.ldmExtensions = new DescriptorManager<OptimLDMExtensionDescriptor>();
		// Must run after the manager is created, because load adds each descriptor into
		// ldmExtensions.
		load();
	}

	/**
	 * Gets the LDM extensions.
	 * 
	 * @return the LDM extensions
	 */
	public List<OptimLDMExtensionDescriptor> getLDMExtensions() {
		// The wrapper stops callers from adding or removing descriptors through the returned list.
		return Collections.unmodifiableList(ldmExtensions.getDescriptors());
	}

	/**
	 * Gets the LDM extension.
	 * 
	 * @param solution
	 *            the solution
	 * @param product
	 *            the product
	 * @param module
	 *            the module
	 * 
	 * @return the LDM extension
	 */
	public OptimLDMExtensionDescriptor getLDMExtension(String solution,
			String product, String module) {
		List<OptimLDMExtensionDescriptor> ldmExts = getLDMExtensions();
		// Linear scan in load order; the first descriptor whose solution, product and module all
		// equal the arguments (case-sensitive) wins, so with two matching contributions only the
		// earlier one is ever returned, and no match gives null.
		for (OptimLDMExtensionDescriptor ldmExt : ldmExts) {
			if (ldmExt.getSolution().equals(solution)
					&& ldmExt.getProduct().equals(product)
					&& ldmExt.getModule().equals(module)) {
				return ldmExt;
			}
		}
		return null;
	}

	/**
	 * Load all extensions of extension point.
	 * 
	 * @throws CoreException
	 *             the core exception
	 */
	@SuppressWarnings("nls")
	private void load() throws CoreException {
        // obtain the extension registry for this runtime
        final IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

        final IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(DataAccessModelUIPlugin.PLUGIN_ID, "OptimLDMExtension");
                
        // A missing extension point aborts loading with an error status instead of silently giving
        // an empty list.
        if( extensionPoint == null )
        {
            throw new CoreException(
                new Status(
                    IStatus.ERROR, 
                    DataAccessModelUIPlugin.PLUGIN_ID, 
                    "Unable to load LDM extension point."
                    )
                );
        }
        
        final IExtension[] extensions = extensionPoint.getExtensions();
        for( IExtension extension : extensions )
        {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for( IConfigurationElement configurationElement : configurationElements )
            {
            	// Child elements with any other name are skipped, so they add no descriptor.
            	if ( configurationElement.getName().equals( "optimLDMExtension" ) ) {
            		String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
            		String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
            		String description = configurationElement.getAttribute("description"); //$NON-NLS-1$
            		String icon = configurationElement.getAttribute("icon"); //$NON-NLS-1$
            		String solution = configurationElement.getAttribute("solution"); //$NON-NLS-1$
            		String product = configurationElement.getAttribute("product"); //$NON-NLS-1$
            		String module = configurationElement.getAttribute("module"); //$NON-NLS-1$
            		
            		List<TemplateTypeDescriptor> types = new ArrayList<TemplateTypeDescriptor>();
            		// A contribution with no TemplateType children gets an empty type list, not an
            		// error.
            		for( IConfigurationElement child : configurationElement.getChildren("TemplateType") ) {
            			String templateId = child.getAttribute("id"); //$NON-NLS-1$
		        		String templateLabel = child.getAttribute("label"); //$NON-NLS-1$
		        		String templateDescription = child.getAttribute("description"); //$NON-NLS-1$
		        		String templateIcon = child.getAttribute("icon"); //$NON-NLS-1$
		        		
		        		TemplateTypeDescriptor templateType = new TemplateTypeDescriptor(templateId, templateLabel, templateDescription);
		        		templateType.setIcon( AbstractNonOISDescriptor.getIconImageDescriptor(child, templateIcon));
		        		templateType.setConfigurationElement(child);	        		            			
		        		types.add(templateType);
            		}
            		IConfigurationElement[] recTypes = configurationElement.getChildren("ReconciliationType"); //$NON-NLS-1$
            		// At least one ReconciliationType is required; a contribution without one
            		// aborts the whole load, so descriptors from later contributions are not added
            		// either.
            		if (recTypes.length < 1) {
            			throw new CoreException( new Status( IStatus.ERROR, DataAccessModelUIPlugin.PLUGIN_ID, "Unable to load LDM extension point. Missing required reconcile element") );
            		}
            		// Only the first ReconciliationType is read and any further ones are ignored;
            		// its descriptor gets empty strings for label and description.
            		String recId = recTypes[0].getAttribute("id"); //$NON-NLS-1$
            		ReconciliationTypeDescriptor rec = new ReconciliationTypeDescriptor(recId, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
            		
		        		            		
            		OptimLDMExtensionDescriptor ldmExtension = new OptimLDMExtensionDescriptor(
            				id, label, description, types);
            		ldmExtension.setIcon(AbstractNonOISDescriptor.getIconImageDescriptor(
            				configurationElement, icon));
            		ldmExtension.setReconciliationTypeDescriptor(rec);  
            		ldmExtension.setSolution(solution);
            		ldmExtension.setProduct(product);
            		ldmExtension.setModule(module);
            		// Solution, product and module are set before registration because
            		// getLDMExtension matches on exactly these three values.
            		ldmExtensions.addDescriptor(ldmExtension);

            	}
            		
            }
        }
	}

	/**
	 * Gets the boolean attribute value.
	 * 
	 * @param configurationElement
	 *            the configuration element
	 * @param booleanAttribute
	 *            the boolean attribute
	 * 
	 * @return the boolean attribute value
	 */
	public static boolean getBooleanAttributeValue(
			IConfigurationElement configurationElement, String booleanAttribute) {
		String attribute = configurationElement.getAttribute(booleanAttribute);
		// Comparison ignores case, so "TRUE" or "True" give true, while a missing attribute, "yes"
		// or "1" give false.
		if (attribute != null && attribute.equalsIgnoreCase("true")) //$NON-NLS-1$
		    {
			return true;
		}
		return false;
	}

}
