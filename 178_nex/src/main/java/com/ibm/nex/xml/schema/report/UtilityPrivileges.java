package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimUtilitiesEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UtilityPrivileges complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UtilityPrivileges", propOrder = {
    "privilege"
})
public class UtilityPrivileges
    extends FunctionPrivilegeClassBase
{

    // Marked required, yet an empty list gives no elements, so only validation catches it.
    @XmlElement(required = true)
    protected List<OptimUtilitiesEnum> privilege;

    /**
     * Gets the value of the privilege property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the privilege property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrivilege().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OptimUtilitiesEnum }
     *
     *
     */
    public List<OptimUtilitiesEnum> getPrivilege() {
        // Created on first call so the getter never returns null; an unmarshalled document with no
        // privilege elements also ends up with an empty list here.
        if (privilege == null) {
            privilege = new ArrayList<OptimUtilitiesEnum>();
        }
        return this.privilege;
    }

}
