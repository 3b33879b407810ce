package com.ibm.nex.expression.component;

/**
 * The <code>ExpressionProcessorComponent</code> interface describes the
 * operations offered by the expression processor component.
 * 
 * 
 */
public interface ExpressionProcessorComponent {

    /**
     * Gets the provider with the given name.
     * 
     * @param name The name of the provider.
     * @return The provider.
     */
    public ExpressionProcessorProvider getProvider(String name);
}
