package com.ibm.nex.mod.fnv.serializer;

import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVTransient;
import com.ibm.nex.mod.fnv.reflection.ObjectContainerField;
import com.ibm.nex.mod.fnv.reflection.ReflectionHelper;
import com.ibm.nex.mod.fnv.reflection.ReflectionHelperException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Basic FNV serializer class.
 * 
 * Converts an object annotated using the package com.ibm.nex.mod.fnv.annotation
 * annotations to the FNV serialized form.
 */
public class FNVBasicSerializer {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	// Reflection helper
	protected ReflectionHelper helper = ReflectionHelper.instance();

	/**
	 * Depth of nesting, raised around each level of fields. The default writeLine prints this many
	 * spaces before each line.
	 */
	protected int indent;

	// Current name/key
	protected String currentName;

	// Current field
	protected Field currentField;

	// Current escaping
	protected boolean currentEscaping;

	// PrintWriter
	protected PrintWriter out;

	// Key context
	protected Stack<String> keyContext = new Stack<String>();
	
	/**
	 * Field path from the root to the field being visited. visitRoot, visitObject and visitField
	 * keep pushes and pops paired.
	 */
	protected Stack<Field> fieldContext = new Stack<Field>();

	/**
	 * Kept only so that exceptions can name the type of the object passed to generate.
	 */
	protected Object rootObject;

	/**
	 * Constructor
	 */
	public FNVBasicSerializer() {
		indent = 0;
	}

	/**
	 * Generate the FNV for the given object.
	 * 
	 * @param out
	 *            Writer object
	 * @param object
	 *            Object to generate the FNV for
	 * @throws FNVSerializeException
	 */
	public void generate(Writer out, Object object) throws FNVSerializeException {
		// Both stacks are cleared and all current state is reset, so one serializer can be reused
		// across generate calls. It must not be shared by two concurrent calls.
		keyContext.clear();
		fieldContext.clear();
		this.rootObject = object;
		this.out = new PrintWriter(out);
		currentField = null;
		currentName = null;
		currentEscaping = true;
		indent = 0;

		// A null root throws NullPointerException here, before anything is written.
		visitRoot(object);

		try {
			// Flushes the caller's Writer, not the PrintWriter wrapper. PrintWriter does not
			// buffer on its own, so what was printed reaches the Writer. PrintWriter also swallows
			// IOExceptions from println, so only a flush failure surfaces as FNVIOException.
			out.flush();
		} catch (IOException e) {
			throw new FNVIOException(rootObject.getClass(), e);
		}
	}

	/**
	 * Convenience method to generate FNV string to OutputStream
	 * 
	 * @param out
	 *            OutputStream
	 * @param object
	 *            Object
	 * @throws FNVSerializeException
	 */
	public void generate(OutputStream out, Object object) throws FNVSerializeException {
		// Uses the platform default charset. The OutputStreamWriter is flushed but never closed.
		generate(new OutputStreamWriter(out), object);
	}

	/**
	 * Return the current key context
	 * 
	 * @return Key string
	 */
	public String getKeyString() {
		// Builds a slash-delimited path such as "/a/b/" for the keys {a, b}. An empty context
		// gives "/".
		StringBuffer ret = new StringBuffer("/");

		for (String key : keyContext) {
			ret.append(key);
			ret.append("/");
		}

		return ret.toString();
	}

	/**
	 * Visit the root object
	 * 
	 * @param object
	 *            Object
	 * @throws FNVSerializeException
	 */
	protected void visitRoot(Object object) throws FNVSerializeException {
		// Root fields are written at indent 1 with no opening or closing entry for the root
		// itself. This is why visitRoot bypasses visitObject, which would require a parent field.
		helper.cacheObject(object.getClass());
		Map<String, Field> fields = ReflectionHelper.getFieldsAsSortedMap(object.getClass());

		indent++;
		for (Field field : fields.values()) {
			fieldContext.add(field);
			visitField(object, field);
			fieldContext.pop();
		}
		indent--;
	}

	/**
	 * Visit the given object and serialize it
	 * 
	 * @param object
	 *            Object to be serialized
	 * @throws FNVSerializeException
	 */
	protected void visitObject(Object object) throws FNVSerializeException {
		// Nested objects are only reached through a field. currentField is null only while
		// visiting the root.
		if (currentField == null) {
			throw new FNVMissingParentFieldException(object.getClass(), rootObject);
		}

		helper.cacheObject(object.getClass());
		Map<String, Field> fields = ReflectionHelper.getFieldsAsSortedMap(object.getClass());

		// Get the ObjectContainerField for this object
		ObjectContainerField info = null;
		try {
			info = ObjectContainerField.extract(object, currentField, currentName, fields);
		} catch (ReflectionHelperException e) {
			// Passes null as the type, so the exception carries no class, unlike the other
			// wrappers.
			throw new FNVSerializeException(null, e);
		}

		// A null info means the object writes no container lines. Its fields are still visited at
		// the deeper indent.
		if (!info.isNull()) {
			if (info.getUnderlyingField() != null) {
				fieldContext.add(info.getUnderlyingField());
			}

			// Write beginning of object
			callContainerBegin(info.getType(), info.getOpenLabel(), info.getValue(), info.getInlined(),
					info.getEscaped());

			// The field whose value became the container's opening line is dropped here, so the
			// loop below does not write it twice.
			if (info.getUnderlyingFieldName() != null) {
				// Remove the Inline Field name
				fields.remove(info.getUnderlyingFieldName());
			}
		}

		// Print all other fields within object
		indent++;
		for (Field field : fields.values()) {
			fieldContext.add(field);
			visitField(object, field);
			fieldContext.pop();
		}
		indent--;

		// This must mirror the begin step exactly. keyContext and fieldContext pushes from
		// callContainerBegin and the underlying field are popped only here.
		if (!info.isNull()) {
			if (info.getUnderlyingField() != null) {
				fieldContext.pop();
			}

			// Write end of object
			callContainerEnd(info.getType(), info.getCloseLabel(), info.getValue(), info.getInlined(),
					info.requiresExplicitCloseTag(), info.getEscaped());
		}

	}

	/**
	 * Serialize the given object using the given field
	 * 
	 * @param object
	 *            Object
	 * @param field
	 *            Field
	 * @throws FNVSerializeException
	 */
	protected void visitField(Object object, Field field) throws FNVSerializeException {
		// If declared transient then ignore it
		if (Modifier.isTransient(field.getModifiers())) {
			// Java transient fields are never serialized.
			return;
		}

		// If annotated as transient then ignore it
		if (field.getAnnotation(FNVTransient.class) != null) {
			return;
		}

		// If there is no get method then skip the field
		if (!helper.hasGetMethod(object.getClass(), field)) {
			// Only fields that have a getter are written. Values are read through the helper
			// rather than directly.
			return;
		}

		// Save old escaping setting and restore it at end of method
		boolean oldEscaping = this.currentEscaping;

		// Save old name and restore it at end of method
		String oldName = this.currentName;

		// Save old field and restore it at end of method
		Field oldField = currentField;

		// Set Current Field
		currentField = field;

		// Set the current name based on whether a name is set in the object or
		// not.
		currentName = ReflectionHelper.getFieldName(field);

		// Set escaping based on what is set in the object
		currentEscaping = ReflectionHelper.getEscaped(field);

		// List is checked before the simple-type test, so a List field is never treated as a
		// simple value.
		if (List.class.isAssignableFrom(field.getType())) {
			// List type
			visitListField(object, field, currentName);
		} else if (ReflectionHelper.isSimpleType(field.getType())) {
			// Primitive or simple type
			visitSimpleField(object, field, currentName);
		} else {
			// Complex type
			visitObjectField(object, field, currentName);
		}

		// Fix name changes
		currentName = oldName;

		// Fix CurrentField
		currentField = oldField;

		// currentName, currentField and currentEscaping are restored after the recursive visit, so
		// sibling fields see the parent's values. An exception skips this, but generate resets all
		// three.
		this.currentEscaping = oldEscaping;
	}

	/**
	 * Serialize the given List-Field
	 * 
	 * @param object
	 *            Object to be serialized
	 * @param field
	 *            Field
	 * @param name
	 *            Field name
	 * @throws FNVSerializeException
	 */
	@SuppressWarnings({ "rawtypes" })
	protected void visitListField(Object object, Field field, String name) throws FNVSerializeException {
		List list = null;
		try {
			helper.cacheObject(object.getClass());
			list = (List) helper.getFieldValue(object, field);
		} catch (Exception e) {
			// The original exception is not passed on as the cause. Only the object and field are
			// reported.
			throw new FNVFieldGetException(rootObject.getClass(), object, field);
		}

		// For each of the elements in the list, call visitListElement
		for (int i = 0; i < list.size(); i++) {
			// A null list value throws NullPointerException here.
			visitListElement(object, field, i, list.get(i));
		}
	}

	/**
	 * Serialize the given Field of a List<?>
	 * 
	 * @param object
	 *            Object to be serialized
	 * @param field
	 *            Field
	 * @param index
	 *            Index of the element in the list
	 * @param element
	 *            Element in the list
	 * @throws FNVSerializeException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void visitListElement(Object object, Field field, int index, Object element)
			throws FNVSerializeException {

		// Every List field needs an FNVListType annotation. Without one, listAnnotation is null
		// and this throws NullPointerException.
		FNVListType listAnnotation = field.getAnnotation(FNVListType.class);
		Class<?> listElementDeclarationType = ReflectionHelper.getListElementTypeFromField(field);
		boolean elementIsAny = listAnnotation.any().length > 0;
		boolean elementIsSimple = elementIsAny ? false : ReflectionHelper.isSimpleType(listElementDeclarationType);

		if (elementIsSimple) {
			try {
				String stringValue = ReflectionHelper.convertObjectToString(element, listElementDeclarationType);
				// Each simple element is written as its own key=value line under the field's name.
				// A null element throws and is reported as FNVConversionException.
				callWriteField(element.getClass(), this.currentName, stringValue, this.currentEscaping);
			} catch (Exception e) {
				throw new FNVConversionException(rootObject.getClass(), e);
			}
		} else {
			if (elementIsAny) {
				String oldName = currentName;
				// The first "any" entry whose class matches the element's runtime type supplies
				// the label. With no match, the field's own name is kept.
				for (int i = 0; i < listAnnotation.any().length; i++) {
					if (listAnnotation.any()[i].clazz().isAssignableFrom(element.getClass())) {
						this.currentName = ReflectionHelper.getFieldName("", listAnnotation.any()[i].label());
						break;
					}
				}
				visitObject(element);

				// Fix name changes
				currentName = oldName;
			} else {
				visitObject(element);
			}
		}
	}

	/**
	 * Serialize the given Complex-Type Field
	 * 
	 * @param object
	 *            Object to be serialized
	 * @param field
	 *            Complex-Field
	 * @param name
	 *            Name of the field
	 * @throws FNVSerializeException
	 */
	protected void visitObjectField(Object object, Field field, String name) throws FNVSerializeException {
		Object obj = null;
		try {
			helper.cacheObject(object.getClass());
			obj = helper.getFieldValue(object, field);

		} catch (Exception e) {
			throw new FNVFieldGetException(rootObject.getClass(), object, field);
		}

		// A null field value is passed on to visitObject, which calls getClass and fails.
		visitObject(obj);
	}

	/**
	 * Serialize the given Simple-Type Field
	 * 
	 * @param object
	 *            Object to be serialized
	 * @param field
	 *            Simple-Field
	 * @param name
	 *            Name of the field
	 * @throws FNVSerializeException
	 */

	protected void visitSimpleField(Object object, Field field, String name) throws FNVSerializeException {
		Object value = null;

		try {
			helper.cacheObject(object.getClass());
			value = helper.getFieldValue(object, field);

			// Conversion is based on the declared field type, not the runtime type of the value.
			String stringValue = ReflectionHelper.convertObjectToString(value, field.getType());

			callWriteField(field.getType(), name, stringValue, this.currentEscaping);

		} catch (Exception e) {
			// Getter failures are reported as FNVConversionException here, not as
			// FNVFieldGetException.
			throw new FNVConversionException(rootObject.getClass(), e);
		}
	}

	/**
	 * The key is visible in keyContext only while writeField runs. The escaped parameter is
	 * ignored in favour of currentEscaping.
	 */
	@SuppressWarnings("rawtypes")
	protected void callWriteField(Class clazz, String name, String value, boolean escaped) {
		keyContext.add(name);
		writeField(clazz, name, value, this.currentEscaping);
		keyContext.pop();
	}

	/**
	 * Pushes the container key, which stays on keyContext until callContainerEnd pops it. Calls to
	 * the two methods must be paired.
	 */
	@SuppressWarnings("rawtypes")
	protected void callContainerBegin(Class clazz, String name, String value, boolean inlined, boolean escaped) {
		keyContext.add(name);
		writeContainerBegin(clazz, name, value, inlined, escaped);
	}

	@SuppressWarnings("rawtypes")
	protected void callContainerEnd(Class clazz, String name, String value, boolean inlined, boolean write,
			boolean escaped) {
		writeContainerEnd(clazz, name, value, inlined, write, escaped);
		keyContext.pop();
	}

	/**
	 * Write a field that is not a container
	 * 
	 * @param clazz
	 *            Class type
	 * @param name
	 *            Name of the field
	 * @param value
	 *            Value of the field
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@SuppressWarnings("rawtypes")
	protected void writeField(Class clazz, String name, String value, boolean escaped) {
		// If name is empty, then there is an error in the specification of the
		// file format with an empty key name
		if (name.length() == 0) {
			// An empty key only prints a stack trace. The line is still written.
			new Exception().printStackTrace();
		}

		// If value is null then do not print
		if (value != null)
			writeLine(name + "=" + value);
	}

	/**
	 * Write the beginning of a container
	 * 
	 * @param clazz
	 *            Class type
	 * @param name
	 *            Name of the container
	 * @param value
	 *            Value of the container
	 * @param inlined
	 *            True->Inlined Container, False->Non-Inlined Container
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@SuppressWarnings("rawtypes")
	protected void writeContainerBegin(Class clazz, String name, String value, boolean inlined, boolean escaped) {
		this.writeField(clazz, name, value, escaped);
	}

	/**
	 * Write the end of a container
	 * 
	 * @param clazz
	 *            The class type
	 * @param name
	 *            The name of the container
	 * @param value
	 *            The value of the container
	 * @param inlined
	 *            True->Inlined Container, False->Non-Inlined Container
	 * @param write
	 *            True-> Write the Close-Container tag, False-> Do not write the
	 *            Close-Container tag
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@SuppressWarnings("rawtypes")
	protected void writeContainerEnd(Class clazz, String name, String value, boolean inlined, boolean write,
			boolean escaped) {
		// Some containers have no closing entry. They end only by dropping the indent.
		if (write)
			this.writeField(clazz, name, value, escaped);
	}

	/**
	 * Write one line of file to stream
	 * 
	 * @param line
	 *            Line to be written
	 */
	protected void writeLine(String line) {
		this.out.println(getIndent(indent) + line);
	}

	/**
	 * Return the indent string for the value passed in
	 * 
	 * @param length
	 *            Length of the indent
	 * @return Indent string
	 */
	public static String getIndent(int length) {
		// A negative length throws NegativeArraySizeException.
		char[] indentCharArray = new char[length];
		Arrays.fill(indentCharArray, ' ');
		return new String(indentCharArray);
	}
}
