package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Variable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variable", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class Variable
    extends OIMObject
{

    /**
     * prompt and defaultValue are independent text attributes with no checks. Either may be null
     * when absent. defaultValue is not checked against any type, format or prompt.
     */
    @XmlAttribute(name = "prompt")
    protected String prompt;
    @XmlAttribute(name = "defaultValue")
    protected String defaultValue;

    /**
     * Gets the value of the prompt property.
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * Sets the value of the prompt property.
     */
    public void setPrompt(String value) {
        this.prompt = value;
    }

    /**
     * Gets the value of the defaultValue property.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     */
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

}
