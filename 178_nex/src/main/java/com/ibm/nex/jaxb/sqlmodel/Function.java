package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Function complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Function">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.eclipse.org/datatools/modelbase/sql/routines}Routine">
 *       &lt;sequence>
 *         &lt;element name="returnTable" type="{http://www.eclipse.org/datatools/modelbase/sql/routines}RoutineResultTable" minOccurs="0"/>
 *         &lt;element name="returnScalar" type="{http://www.eclipse.org/datatools/modelbase/sql/routines}Parameter" minOccurs="0"/>
 *         &lt;element name="returnCast" type="{http://www.eclipse.org/datatools/modelbase/sql/routines}Parameter" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nullCall" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="static" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="transformGroup" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="typePreserving" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mutator" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Function", namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", propOrder = {
        "returnTable",
        "returnScalar",
        "returnCast"
})
@XmlSeeAlso({
        // Lets JAXB bind the listed subclasses when reading Function elements.
        Method.class,
        UserDefinedFunction.class,
        BuiltInFunction.class
})
public class Function extends Routine {

    // The three return elements are each optional and independent; nothing here forces only one of
    // them to be set.
    protected RoutineResultTable returnTable;
    protected Parameter returnScalar;
    protected Parameter returnCast;
    // All flag attributes are plain strings with no default, so absent values read as null.
    @XmlAttribute(name = "nullCall")
    protected String nullCall;
    // Underscore avoids the static keyword; the XML attribute is still "static".
    @XmlAttribute(name = "static")
    protected String _static;
    @XmlAttribute(name = "transformGroup")
    protected String transformGroup;
    @XmlAttribute(name = "typePreserving")
    protected String typePreserving;
    @XmlAttribute(name = "mutator")
    protected String mutator;

    /**
     * Gets the value of the returnTable property.
     * 
     * @return possible object is {@link RoutineResultTable }
     * 
     */
    public RoutineResultTable getReturnTable() {
        return returnTable;
    }

    /**
     * Sets the value of the returnTable property.
     * 
     * @param value
     *            allowed object is {@link RoutineResultTable }
     * 
     */
    public void setReturnTable(RoutineResultTable value) {
        this.returnTable = value;
    }

    /**
     * Gets the value of the returnScalar property.
     * 
     * @return possible object is {@link Parameter }
     * 
     */
    public Parameter getReturnScalar() {
        return returnScalar;
    }

    /**
     * Sets the value of the returnScalar property.
     * 
     * @param value
     *            allowed object is {@link Parameter }
     * 
     */
    public void setReturnScalar(Parameter value) {
        this.returnScalar = value;
    }

    /**
     * Gets the value of the returnCast property.
     * 
     * @return possible object is {@link Parameter }
     * 
     */
    public Parameter getReturnCast() {
        return returnCast;
    }

    /**
     * Sets the value of the returnCast property.
     * 
     * @param value
     *            allowed object is {@link Parameter }
     * 
     */
    public void setReturnCast(Parameter value) {
        this.returnCast = value;
    }

    /**
     * Gets the value of the nullCall property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNullCall() {
        return nullCall;
    }

    /**
     * Sets the value of the nullCall property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNullCall(String value) {
        this.nullCall = value;
    }

    /**
     * Gets the value of the static property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatic() {
        return _static;
    }

    /**
     * Sets the value of the static property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatic(String value) {
        this._static = value;
    }

    /**
     * Gets the value of the transformGroup property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTransformGroup() {
        return transformGroup;
    }

    /**
     * Sets the value of the transformGroup property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTransformGroup(String value) {
        this.transformGroup = value;
    }

    /**
     * Gets the value of the typePreserving property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTypePreserving() {
        return typePreserving;
    }

    /**
     * Sets the value of the typePreserving property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTypePreserving(String value) {
        this.typePreserving = value;
    }

    /**
     * Gets the value of the mutator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMutator() {
        return mutator;
    }

    /**
     * Sets the value of the mutator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMutator(String value) {
        this.mutator = value;
    }

}
