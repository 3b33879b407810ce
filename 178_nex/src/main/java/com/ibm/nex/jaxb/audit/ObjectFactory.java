package com.ibm.nex.jaxb.audit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.jaxb.audit package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _OptimAudit_QNAME = new QName(
            "http://www.ibm.com/optim/audit/v11.3.0.0", "OptimAudit");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ibm.nex.jaxb.audit
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OptimAuditType }
     * 
     */
    public OptimAuditType createOptimAuditType() {
        // Each factory method returns a new, empty instance; list fields fill lazily and required
        // attributes stay null until set.
        return new OptimAuditType();
    }

    /**
     * Create an instance of {@link DeleteAuditRecord }
     * 
     */
    public DeleteAuditRecord createDeleteAuditRecord() {
        return new DeleteAuditRecord();
    }

    /**
     * Create an instance of {@link SecurityDeleteAuditRecord }
     * 
     */
    public SecurityDeleteAuditRecord createSecurityDeleteAuditRecord() {
        return new SecurityDeleteAuditRecord();
    }

    /**
     * Create an instance of {@link AuditNameValueEntry }
     * 
     */
    public AuditNameValueEntry createAuditNameValueEntry() {
        return new AuditNameValueEntry();
    }

    /**
     * Create an instance of {@link SecurityImportAuditRecord }
     * 
     */
    public SecurityImportAuditRecord createSecurityImportAuditRecord() {
        return new SecurityImportAuditRecord();
    }

    /**
     * Create an instance of {@link ChildRecordCollection }
     * 
     */
    public ChildRecordCollection createChildRecordCollection() {
        return new ChildRecordCollection();
    }

    /**
     * Create an instance of {@link CreateAuditRecord }
     * 
     */
    public CreateAuditRecord createCreateAuditRecord() {
        return new CreateAuditRecord();
    }

    /**
     * Create an instance of {@link SecurityCreateAuditRecord }
     * 
     */
    public SecurityCreateAuditRecord createSecurityCreateAuditRecord() {
        return new SecurityCreateAuditRecord();
    }

    /**
     * Create an instance of {@link ChildAuditRecord }
     * 
     */
    public ChildAuditRecord createChildAuditRecord() {
        return new ChildAuditRecord();
    }

    /**
     * Create an instance of {@link AuditOverview }
     * 
     */
    public AuditOverview createAuditOverview() {
        return new AuditOverview();
    }

    /**
     * Create an instance of {@link ExecutionAuditRecord }
     * 
     */
    public ExecutionAuditRecord createExecutionAuditRecord() {
        return new ExecutionAuditRecord();
    }

    /**
     * Create an instance of {@link ReadAuditRecord }
     * 
     */
    public ReadAuditRecord createReadAuditRecord() {
        return new ReadAuditRecord();
    }

    /**
     * Create an instance of {@link ChangeAuditRecord }
     * 
     */
    public ChangeAuditRecord createChangeAuditRecord() {
        return new ChangeAuditRecord();
    }

    /**
     * Create an instance of {@link SecurityChangeAuditRecord }
     * 
     */
    public SecurityChangeAuditRecord createSecurityChangeAuditRecord() {
        return new SecurityChangeAuditRecord();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link OptimAuditType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ibm.com/optim/audit/v11.3.0.0", name = "OptimAudit")
    public JAXBElement<OptimAuditType> createOptimAudit(OptimAuditType value) {
        // Only OptimAudit is declared as a global element here, so only OptimAuditType can be
        // marshalled as a document root through this factory; a null scope marks it as global.
        return new JAXBElement<OptimAuditType>(_OptimAudit_QNAME,
                OptimAuditType.class, null, value);
    }

}
