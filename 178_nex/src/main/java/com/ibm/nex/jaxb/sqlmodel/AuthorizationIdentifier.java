package com.ibm.nex.jaxb.sqlmodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AuthorizationIdentifier complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="AuthorizationIdentifier">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.eclipse.org/datatools/sqltools/sql}SQLObject">
 *       &lt;sequence>
 *         &lt;element name="receivedPrivilege" type="{http://www.eclipse.org/datatools/modelbase/sql/accesscontrol}Privilege" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ownedSchema" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Database" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="receivedRoleAuthorization" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="grantedRoleAuthorization" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="grantedPrivilege" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthorizationIdentifier", namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", propOrder = {
        "receivedPrivilege"
})
@XmlSeeAlso({
        // Listed so JAXB knows these concrete subclasses when binding this abstract type.
        Role.class,
        User.class,
        Group.class
})
public abstract class AuthorizationIdentifier extends SQLObject {

    // Privileges are held as nested elements, while the granted ones below are only string
    // references held in attributes.
    protected List<Privilege> receivedPrivilege;
    // A List bound to an attribute is written as one space-separated value, so the entries must
    // not contain spaces.
    @XmlAttribute(name = "ownedSchema")
    protected List<String> ownedSchema;
    // Required by the schema, but nothing here stops it being null; it holds a URI string pointing
    // to the database.
    @XmlAttribute(name = "Database", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String database;
    @XmlAttribute(name = "receivedRoleAuthorization")
    protected List<String> receivedRoleAuthorization;
    @XmlAttribute(name = "grantedRoleAuthorization")
    protected List<String> grantedRoleAuthorization;
    @XmlAttribute(name = "grantedPrivilege")
    protected List<String> grantedPrivilege;

    /**
     * Gets the value of the receivedPrivilege property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the receivedPrivilege property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getReceivedPrivilege().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Privilege }
     * 
     * 
     */
    public List<Privilege> getReceivedPrivilege() {
        // Lazily created live list; callers add through it because there is no setter.
        if (receivedPrivilege == null) {
            receivedPrivilege = new ArrayList<Privilege>();
        }
        return this.receivedPrivilege;
    }

    /**
     * Gets the value of the ownedSchema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the ownedSchema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOwnedSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getOwnedSchema() {
        // Empty until filled; an empty list gives no attribute on output.
        if (ownedSchema == null) {
            ownedSchema = new ArrayList<String>();
        }
        return this.ownedSchema;
    }

    /**
     * Gets the value of the database property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDatabase() {
        return database;
    }

    /**
     * Sets the value of the database property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDatabase(String value) {
        this.database = value;
    }

    /**
     * Gets the value of the receivedRoleAuthorization property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the receivedRoleAuthorization property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getReceivedRoleAuthorization().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getReceivedRoleAuthorization() {
        // Entries are reference strings, not objects, so nothing checks that they resolve.
        if (receivedRoleAuthorization == null) {
            receivedRoleAuthorization = new ArrayList<String>();
        }
        return this.receivedRoleAuthorization;
    }

    /**
     * Gets the value of the grantedRoleAuthorization property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the grantedRoleAuthorization property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getGrantedRoleAuthorization().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getGrantedRoleAuthorization() {
        if (grantedRoleAuthorization == null) {
            grantedRoleAuthorization = new ArrayList<String>();
        }
        return this.grantedRoleAuthorization;
    }

    /**
     * Gets the value of the grantedPrivilege property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the grantedPrivilege property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getGrantedPrivilege().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getGrantedPrivilege() {
        // Same space-separated attribute form as the other string lists here.
        if (grantedPrivilege == null) {
            grantedPrivilege = new ArrayList<String>();
        }
        return this.grantedPrivilege;
    }

}
