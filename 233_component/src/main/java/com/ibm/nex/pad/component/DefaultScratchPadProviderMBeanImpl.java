/*
 * Exposes DefaultScratchPadProvider through JMX as a dynamic MBean. getMBeanInfo describes it
 * using ScratchPadProviderMBeanInfoFactory, and doInvoke maps the operations getContent,
 * findContent and hasArea onto the provider given through setScratchPadProvider.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.core.util.mbeans.AbstractDynamicMBean;
import com.ibm.nex.core.util.mbeans.CoreMBeanPackage;
import com.ibm.nex.core.util.mbeans.ProviderMBeanInfo;

import java.util.UUID;

import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

public class DefaultScratchPadProviderMBeanImpl extends AbstractDynamicMBean {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header $";

    private DefaultScratchPadProvider scratchPadProvider;

    /**
     * @return the ScratchPadProvider
     */
    public DefaultScratchPadProvider getScratchPadProvider() {
        return scratchPadProvider;
    }

    /**
     * @param scratchPadProvider the ScratchPadProvider to set
     */
    public void setScratchPadProvider(DefaultScratchPadProvider scratchPadProvider) {
        this.scratchPadProvider = scratchPadProvider;
    }

    @Override
    public MBeanInfo getMBeanInfo() {
        // The info is built anew on each call, not cached.
        ProviderMBeanInfo licenseMBeanInfo = CoreMBeanPackage.mBeanPackage
                .createProviderMBeanInfo(new ScratchPadProviderMBeanInfoFactory());

        return licenseMBeanInfo.getProviderMBeanInfo();
    }

    @Override
    public Object doInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
        try {
            // Parameters are cast by position with the area name first. findContent takes exactly
            // four parameters, and params[3] is passed as its only tag.
            if (actionName.equals("getContent")) {
                return this.getScratchPadProvider().getContent((String) params[0], (UUID) params[1]);
            } else if (actionName.equals("findContent")) {
                return this.getScratchPadProvider().findContent((String) params[0], (String) params[1], (String) params[2],
                        (String) params[3]);
            } else if (actionName.equals("hasArea")) {
                return this.getScratchPadProvider().hasArea((String) params[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

}
