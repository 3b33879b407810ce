/*
 * Holds the option privileges of one function-privilege class entry. With field access, each list
 * item becomes one privilege element, and the shared parts come from FunctionPrivilegeClassBase.
 */
package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimOptionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionsPrivileges", propOrder = {
    "privilege"
})
public class OptionsPrivileges
    extends FunctionPrivilegeClassBase
{

    @XmlElement(required = true)
    protected List<OptimOptionsEnum> privilege;

    public List<OptimOptionsEnum> getPrivilege() {
        // The list is created on the first call, not at construction. Every later call returns
        // that same list, and changes made to it are what gets marshalled.
        if (privilege == null) {
            privilege = new ArrayList<OptimOptionsEnum>();
        }
        return this.privilege;
    }

}
