/*
 * Binds the scratch pad component interface to the generic provider-component base, typed to
 * ScratchPadProvider.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

/**
 * Adds only a no-argument constructor; provider handling comes from AbstractProviderComponent.
 */
public class DefaultScratchPadComponent extends AbstractProviderComponent<ScratchPadProvider> implements ScratchPadComponent {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/DefaultScratchPadComponent.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";

    /**
     * <p>
     * Creates an instance of this class.
     * </p>
     *
     */
    public DefaultScratchPadComponent() {
    }

}
