/*
 * Holds the utility-definition privileges of one function-privilege class entry, as repeated
 * privilege elements taken from the imported enum.
 */
package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimUtilityDefinitionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UtilityDefinitionPrivileges", propOrder = {
    "privilege"
})
public class UtilityDefinitionPrivileges
    extends FunctionPrivilegeClassBase
{

    @XmlElement(required = true)
    protected List<OptimUtilityDefinitionsEnum> privilege;

    public List<OptimUtilityDefinitionsEnum> getPrivilege() {
        // The list is created on first call and then reused. Because there is no setter, entries
        // are added to the returned list itself.
        if (privilege == null) {
            privilege = new ArrayList<OptimUtilityDefinitionsEnum>();
        }
        return this.privilege;
    }

}
