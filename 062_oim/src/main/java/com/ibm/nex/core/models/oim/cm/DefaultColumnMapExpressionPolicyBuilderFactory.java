package com.ibm.nex.core.models.oim.cm;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The <code>DefaultColumnMapExpressionPolicyBuilderFactory</code> is
 * the default implementation class that builds an expression policy builder
 * from the plug-in extension registry. 
 *
 */
public class DefaultColumnMapExpressionPolicyBuilderFactory implements
		ColumnMapExpressionPolicyBuilderFactory {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	private Map<String, AbstractColumnMapExpressionPolicyBuilder> policyBuilderMap;
	private ColumnMapExpressionPolicyBuilderContext context;

	/**
	 * Create a new instance.
	 */
	public DefaultColumnMapExpressionPolicyBuilderFactory() {
		
		// A new map and context are built per factory, and every builder this factory returns
		// shares this one context.
		policyBuilderMap = new HashMap<String, AbstractColumnMapExpressionPolicyBuilder>();
		context = new ColumnMapExpressionPolicyBuilderContext();
		
		// Registry failures surface as an unchecked exception, so a factory only exists with its
		// builders loaded.
		try {
			loadPolicyBuilders();
		} catch (CoreException e) {
			throw (new IllegalStateException(e));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <B extends AbstractColumnMapExpressionPolicyBuilder> B getPolicyBuilder(
			ColumnAssignment columnAssignment) throws CoreException {
		
		// Only distributed assignments are matched; z/OS assignments yield null and any other type
		// throws.
		if (ColumnMapEntryAssignment.class.isAssignableFrom(columnAssignment.getClass())) {

			// Parse the column assignment
			context.parse(columnAssignment);
			
			Collection<AbstractColumnMapExpressionPolicyBuilder> builders = null;
			
			// The concat builder is always tried first, since map iteration order is unspecified
			// and an earlier, broader builder could otherwise claim a concatenation.
			AbstractColumnMapExpressionPolicyBuilder concatBuilder = policyBuilderMap
				.get("com.ibm.nex.core.models.oim.concatExpressionPolicy"); //$NON-NLS-1$
			
			if (concatBuilder != null) {
				concatBuilder.setContext(context);
				
				if (concatBuilder.match(columnAssignment)) {
					concatBuilder.setColumnAssignment(columnAssignment);
					return (B) concatBuilder;
				}
			}
			
			// Examine all the builders
			builders = policyBuilderMap.values();
			// After concat, the first builder in hash order that matches wins, so overlapping
			// matchers give no stable precedence. A builder registered under several ids is
			// visited, and may be tested, once per id.
			for (AbstractColumnMapExpressionPolicyBuilder builder : builders) {
				if (builder != concatBuilder) {					
					builder.setContext(context);
					
					if (builder.match(columnAssignment)) {
						// The returned builder is a shared instance; a later call overwrites its
						// context and assignment.
						builder.setColumnAssignment(columnAssignment);
						return (B) builder;
					}
				}
			}
			
			// No matching expression registered. Not an error, just return
			// a null policy builder.
			return null;
			
		} else if (com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment.class.isAssignableFrom(columnAssignment.getClass())) {
			// z/OS assignments have no policy builder
			return null;
		} else {
			throw new IllegalStateException("Unsupported column map assignment type"); //$NON-NLS-1$
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <B extends AbstractColumnMapExpressionPolicyBuilder> B getPolicyBuilder(
			String policyId, ColumnAssignment columnAssignment)
			throws CoreException {
		
		if (ColumnMapEntryAssignment.class.isAssignableFrom(columnAssignment.getClass())) {
			AbstractColumnMapExpressionPolicyBuilder builder = null;
			
			// Null or empty ids return null before the assignment is parsed, leaving the context
			// unchanged.
			if (policyId == null || policyId.isEmpty()) {
				return null;
			}
			
			// Parse the column assignment
			context.parse(columnAssignment);
			
			// Look up the builder from the policy Id in the map.
			builder = policyBuilderMap.get(policyId);
			
			if (builder != null) {
				builder.setContext(context);
				
				// A known id still yields null when its builder rejects the assignment.
				if (builder.match(columnAssignment)) {
					builder.setColumnAssignment(columnAssignment);
					return (B) builder;
				}
			}
			
			return null;
		} else if (com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment.class.isAssignableFrom(columnAssignment.getClass())) {
			
			// z/OS assignments have no policy builder
			
			return null;
		} else {
			throw new IllegalStateException("Unsupported column map assignment type"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Load the <code>ColumnMapExpressionPolicyBuilder</code> instances from
	 * the plug-in extension registry. This configuration is used by other
	 * clients to build expression policies using this factory.
	 * 
	 * @throws CoreException Unable to process the extension contributions.
	 */
	private void loadPolicyBuilders() throws CoreException {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();		
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint
			("com.ibm.nex.core.models.oim", "ColumnMapExpressionPolicyBuilder"); //$NON-NLS-1$ //$NON-NLS-2$
		String msg = null;
		
		// A missing extension point makes the constructor throw IllegalStateException.
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.oim", "Unable to get 'ColumnMapExpressionPolicyBuilder' extension point!!")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Load all the plug-in contributions for 'ColumnMapExpressionPolicyBuilder
		for (IExtension extension : extensionPoint.getExtensions()) {

			for (IConfigurationElement configurationElement : extension
					.getConfigurationElements()) {
				AbstractColumnMapExpressionPolicyBuilder policyBuilder;

				if (configurationElement.getName().equals("expressionPolicyBuilder")) { //$NON-NLS-1$

					String actionId = configurationElement.getAttribute("id"); //$NON-NLS-1$

					// The builder extension is validated once per element; each of its policy
					// ids gets its own builder instance.
					Object object = configurationElement
							.createExecutableExtension("policyBuilder"); //$NON-NLS-1$

					// Make sure the extension is valid
					if (!AbstractColumnMapExpressionPolicyBuilder.class
							.isAssignableFrom(object.getClass())) {
						msg = MessageFormat
								.format("'policyBuilder' element for {0} is not an extension of AbstractColumnMapExpressionPolicyBuilder. Ignoring the policy builder!!", new Object[] { actionId }); //$NON-NLS-1$
						OIMModelsPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.WARNING,
										"com.ibm.nex.core.models.oim", msg)); //$NON-NLS-1$
					} else {
						policyBuilder = (AbstractColumnMapExpressionPolicyBuilder) object;
						
						// Make sure there is at least one policy reference
						// and get all the ids.
						IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
						// Elements with no policyRef children are logged and skipped, not
						// registered.
						if (policyRefs.length == 0) {
							msg = MessageFormat
							.format("Missing 'policyRef' element for {0}. Ignoring the policy builder!!", new Object[] { actionId }); //$NON-NLS-1$
							OIMModelsPlugin
							.getDefault()
							.getLog()
							.log(new Status(IStatus.WARNING,
											"com.ibm.nex.core.models.oim", msg));						} else { //$NON-NLS-1$
							
							// Get each policy
							for (IConfigurationElement policyRef : policyRefs) {
								String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
								
								// A null ref skips only that reference; the builder's other refs
								// still register.
								if (policyId == null) {
									msg = MessageFormat
									.format("Null 'ref' attribute on policyRef element " //$NON-NLS-1$
											+ "for {0}. Ignoring the policy builder!!", new Object[] { actionId }); //$NON-NLS-1$
									OIMModelsPlugin
									.getDefault()
									.getLog()
									.log(new Status(IStatus.WARNING,
													"com.ibm.nex.core.models.oim", msg)); //$NON-NLS-1$
								} else {

									// Create a builder instance for this policy id and set the id on it
									policyBuilder = (AbstractColumnMapExpressionPolicyBuilder) configurationElement
											.createExecutableExtension("policyBuilder"); //$NON-NLS-1$
									policyBuilder.setPolicyId(policyId);
									
									// Register the policy builder by its policy id.
									policyBuilderMap.put(policyId, policyBuilder);
									
								} // A valid id
								
							} // Loop for policy refs
							
						} // One or more policy refs
						
					} // Valid policy builder extension
					
				} // Policy builder element
				
			} // Loop thru configuration elements
			
		} // Loop thru extensions
	}

}
