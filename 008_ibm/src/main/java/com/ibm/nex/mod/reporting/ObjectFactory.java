package com.ibm.nex.mod.reporting;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.mod.reporting package.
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

    /** The Constant _Audit_QNAME. */
    private final static QName _Audit_QNAME = new QName("http://www.ibm.com/optim/audit/v1.0.0", "audit");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ibm.nex.mod.reporting
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ModProcInfoType }.
     * 
     * @return the mod proc info type
     */
    public ModProcInfoType createModProcInfoType() {
        // Returns a plain instance; its dataSourceInfo list is created on first access.
        return new ModProcInfoType();
    }

    /**
     * Create an instance of {@link ModRuntimeType }.
     * 
     * @return the mod runtime type
     */
    public ModRuntimeType createModRuntimeType() {
        // Returns a plain instance with no fields set.
        return new ModRuntimeType();
    }

    /**
     * Create an instance of {@link ModProcSummaryType }.
     * 
     * @return the mod proc summary type
     */
    public ModProcSummaryType createModProcSummaryType() {
        // Returns a plain instance with all attributes unset.
        return new ModProcSummaryType();
    }

    /**
     * Create an instance of {@link ModSolutionType }.
     * 
     * @return the mod solution type
     */
    public ModSolutionType createModSolutionType() {
        // Returns a plain instance with no fields set.
        return new ModSolutionType();
    }

    /**
     * Create an instance of {@link ModAppReportType }.
     * 
     * @return the mod app report type
     */
    public ModAppReportType createModAppReportType() {
        // The report root; wrap it with createAudit to marshal it as an "audit" element.
        return new ModAppReportType();
    }

    /**
     * Create an instance of {@link ModDatetimeType }.
     * 
     * @return the mod datetime type
     */
    public ModDatetimeType createModDatetimeType() {
        // Returns a plain instance with no fields set.
        return new ModDatetimeType();
    }

    /**
     * Create an instance of {@link ModFileRowContentsType }.
     * 
     * @return the mod file row contents type
     */
    public ModFileRowContentsType createModFileRowContentsType() {
        // Returns a plain instance; its row list is created on first access.
        return new ModFileRowContentsType();
    }

    /**
     * Create an instance of {@link ModRuntimeOptsType }.
     * 
     * @return the mod runtime opts type
     */
    public ModRuntimeOptsType createModRuntimeOptsType() {
        // Returns a plain instance with both file entries unset.
        return new ModRuntimeOptsType();
    }

    /**
     * Create an instance of {@link ModComponentType }.
     * 
     * @return the mod component type
     */
    public ModComponentType createModComponentType() {
        // Returns a plain instance with no fields set.
        return new ModComponentType();
    }

    /**
     * Create an instance of {@link ModGlobalDataType }.
     * 
     * @return the mod global data type
     */
    public ModGlobalDataType createModGlobalDataType() {
        // Returns a plain instance with all required fields still null.
        return new ModGlobalDataType();
    }

    /**
     * Create an instance of {@link ModTimeIntervalType }.
     * 
     * @return the mod time interval type
     */
    public ModTimeIntervalType createModTimeIntervalType() {
        // Returns a plain instance with its value unset.
        return new ModTimeIntervalType();
    }

    /**
     * Create an instance of {@link ModProcDataSourceInfoType }.
     * 
     * @return the mod proc data source info type
     */
    public ModProcDataSourceInfoType createModProcDataSourceInfoType() {
        // Returns a plain instance with all counts null.
        return new ModProcDataSourceInfoType();
    }

    /**
     * Create an instance of {@link ModFileDataType }.
     * 
     * @return the mod file data type
     */
    public ModFileDataType createModFileDataType() {
        // Returns a plain instance with both required fields null.
        return new ModFileDataType();
    }

    /**
     * Create an instance of {@link ModProcStatusType }.
     * 
     * @return the mod proc status type
     */
    public ModProcStatusType createModProcStatusType() {
        // Returns a plain instance with all counts null.
        return new ModProcStatusType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ModAppReportType }{@code >}}.
     * 
     * @param value the value
     * @return the JAXB element< mod app report type>
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/optim/audit/v1.0.0", name = "audit")
    public JAXBElement<ModAppReportType> createAudit(ModAppReportType value) {
        // ModAppReportType has no XmlRootElement, so this wrapper is needed to marshal it as a
        // root "audit" element; the null scope marks a global element.
        return new JAXBElement<ModAppReportType>(_Audit_QNAME, ModAppReportType.class, null, value);
    }

}
