package com.ibm.nex.console.configuration.beans;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.console.configuration.beans
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ibm.nex.console.configuration
     * .beans
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CustomTab }
     * 
     */
    public CustomTab createCustomTab() {
        // The new CustomTab starts with roles set to 31.
        return new CustomTab();
    }

    /**
     * Create an instance of {@link Environment }
     * 
     */
    public Environment createEnvironment() {
        return new Environment();
    }

    /**
     * Create an instance of {@link DashboardTab }
     * 
     */
    public DashboardTab createDashboardTab() {
        // The new DashboardTab starts with roles set to 31 and a null panel list, which is created
        // on first access.
        return new DashboardTab();
    }

    /**
     * Create an instance of {@link Dialog }
     * 
     */
    public Dialog createDialog() {
        return new Dialog();
    }

    /**
     * Create an instance of {@link ManagerConfiguration }
     * 
     */
    public ManagerConfiguration createManagerConfiguration() {
        return new ManagerConfiguration();
    }

    /**
     * Create an instance of {@link Tab }
     * 
     */
    public Tab createTab() {
        // Builds the base Tab type, not the subtype ManagerConfiguration holds; use
        // createManagerConfigurationTab for its list.
        return new Tab();
    }

    /**
     * Create an instance of {@link ManagerConfiguration.Tab }
     * 
     */
    public ManagerConfiguration.Tab createManagerConfigurationTab() {
        // This is the subtype ManagerConfiguration.getTab holds.
        return new ManagerConfiguration.Tab();
    }

    /**
     * Create an instance of {@link Panel }
     * 
     */
    public Panel createPanel() {
        // The new Panel starts with null spans; the default of 1 applies only when unmarshalling.
        return new Panel();
    }

}
