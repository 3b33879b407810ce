/*
 * Exposes DefaultScratchPadComponent through JMX as a dynamic MBean. getMBeanInfo describes it
 * using ScratchPadComponentMBeanInfoFactory, and doInvoke forwards operations to the component
 * given through setScratchPadComponent, which must be set before any operation is invoked.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.core.util.mbeans.AbstractDynamicMBean;
import com.ibm.nex.core.util.mbeans.CoreMBeanPackage;
import com.ibm.nex.core.util.mbeans.ProviderMBeanInfo;

import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

public class DefaultScratchPadComponentMBeanImpl extends AbstractDynamicMBean {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header $";

    private DefaultScratchPadComponent scratchPadComponent;

    /**
     * @return the scratchPadComponent
     */
    public DefaultScratchPadComponent getScratchPadComponent() {
        return scratchPadComponent;
    }

    /**
     * @param scratchPadComponent the scratchPadComponent to set
     */
    public void setScratchPadComponent(DefaultScratchPadComponent scratchPadComponent) {
        this.scratchPadComponent = scratchPadComponent;
    }

    @Override
    public MBeanInfo getMBeanInfo() {
        // The info is built anew on each call, not cached.
        ProviderMBeanInfo licenseMBeanInfo = CoreMBeanPackage.mBeanPackage
                .createProviderMBeanInfo(new ScratchPadComponentMBeanInfoFactory());

        return licenseMBeanInfo.getProviderMBeanInfo();
    }

    @Override
    public Object doInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
        // Only "getProviderNames" is dispatched; any other action name returns null. An exception
        // from the component is printed to standard error and turned into a null result instead of
        // an MBeanException.
        try {
            if (actionName.equals("getProviderNames")) {
                return this.getScratchPadComponent().getProviderNames();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }
 
}
