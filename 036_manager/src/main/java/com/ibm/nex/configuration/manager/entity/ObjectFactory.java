/*
 * JAXB registry with one no-argument factory method per mapped configuration type, each returning
 * a new, empty instance.
 */
package com.ibm.nex.configuration.manager.entity;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }
    
    public CustomTab createCustomTab() {
        return new CustomTab();
    }

    public Environment createEnvironment() {
        return new Environment();
    }

    public DashboardTab createDashboardTab() {
        return new DashboardTab();
    }

    public Dialog createDialog() {
        return new Dialog();
    }

    public ManagerConfiguration createManagerConfiguration() {
        return new ManagerConfiguration();
    }

    public Tab createTab() {
        return new Tab();
    }

    /**
     * Builds the nested Tab subtype used by ManagerConfiguration's tab list, not the top-level Tab
     * that createTab returns.
     */
    public ManagerConfiguration.Tab createManagerConfigurationTab() {
        return new ManagerConfiguration.Tab();
    }

    public Panel createPanel() {
        return new Panel();
    }

}
