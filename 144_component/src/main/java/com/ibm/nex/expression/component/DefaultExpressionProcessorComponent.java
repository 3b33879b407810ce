package com.ibm.nex.expression.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * The <code>DefaultExpressionProcessorComponent</code> class is the default
 * implementation of the <code>ExpressionProcessorComponent</code>
 * 
 * 
 */
public class DefaultExpressionProcessorComponent 
    extends AbstractProviderComponent<ExpressionProcessorProvider> 
        implements ExpressionProcessorComponent {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

}
