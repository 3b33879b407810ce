/*
 * Concrete page group provider that keeps all inherited behaviour unchanged.
 */
package com.ibm.nex.design.dir.ui.editors;

public class DefaultPolicyBindingFormPageGroupProvider extends AbstractPolicyBindingFormPageGroupProvider {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";
	
}
