package com.ibm.nex.datamask.id;

import com.ibm.nex.datamask.DataMaskValueProvider;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An abstract base ID. Subclasses should define and enforce <code>pattern</code>.
 */
public abstract class AbstractBaseId extends AbstractIdMaskContext implements DataMaskValueProvider
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";

    /**
     * Formats a string by pre-pending zeros or truncating the value to fit into the required size.
     * @param pValue
     * @param size
     * @return Correctly sized value (e.g. sufficiently padded or truncated).
     */
    public static String formatPart(String pValue, int size)
    {
        // A null value throws NullPointerException here. Example: formatPart("123", 5) gives
        // "00123" and formatPart("123456", 4) gives "1234"; leading characters are kept on
        // truncation.
        String result = pValue;
        int len = pValue.length();
        // Trim the excess characters from the end.
        if (len > size)
        {
            result = pValue.substring(0, size);
        }
        // Pad out the value to the size requested.
        else if (len < size)
        {
            int insertCount = size - len;
            StringBuilder builder = new StringBuilder(pValue);
            for (int i = 0; i < insertCount; i++)
            {
                // Each zero is inserted at the front, so the padding ends up on the left of the
                // original value.
                builder.insert(0, '0');
            }
            result = builder.toString();
        }
        return result;
    }
    
    private String value = null;
    protected boolean isSeeded = false;
    
    /**
     * The value is validated through the subclass's validate before the object is usable, so a
     * constructed ID always holds a value its subclass accepted at construction time.
     */
    public AbstractBaseId(String pattern, Object value)
    {
        super(pattern);
        // Any object is accepted and stored as its toString form; null stays null and is handed to
        // validate as is.
        this.value = (value != null) ? value.toString() : null;
        if (!validate(this.value))
        {
            throw new InvalidIdException("Value " + this.value + " is not valid for this ID.");
        }
    }
    
    private AbstractBaseId() {}
    
    /**
     * Returns a descriptive name for the base ID type.
     * @return Descriptive name.
     */
    public abstract String getName();
    
    @Override
    public String[] getParts()
    {
        // The matcher is built on the raw value, so a null value throws NullPointerException
        // rather than reaching the state check below.
        Matcher match = getPattern().matcher(value);
        if (!match.matches())
        {
            throw new IllegalStateException("Current value does not match regular expression. Impossible!");
        }
        
        // Capture groups become the parts in order; a pattern with no groups yields the whole
        // value as a single part, so the result is never null or empty.
        int numParts = match.groupCount();

        String[] parts = null;
        if (numParts > 0)
        {
            parts = new String[numParts];
            for (int i = 1; i <= numParts; i++)
            {
                parts[i - 1] = match.group(i);
            }
        }
        else
        {
            parts = new String[1];
            parts[0] = value;
        }
        
        return parts;
    }
    
    /**
     * Returns the raw ID value as an unformatted <code>String</code>.
     * @return Value unformatted.
     */
    public String getRawValue()
    {
        return value;
    }

    /**
     * Returns the current value formatted according to the format (<code>getFormat()</code>).
     */
    public String getValue()
    {
        String format = getFormat();
        if (format == null)
        {
            return getRawValue();
        }
        else
        {
            return getValue(format);
        }
    }
    
    public String getValue(String format)
    {
        if (format == null)
        {
            return getRawValue();
        }
        String[] parts = this.getParts();
        if ((parts == null) || (parts.length == 0))
        {
            throw new InvalidIdException("Invalid formatter or value specified for ID.");
        }
        
        // Each part is passed as a separate format argument, so the format's specifiers must line
        // up with the pattern's capture groups; extra specifiers throw
        // MissingFormatArgumentException.
        String maskedValue = String.format(format, (Object[]) parts);
        return maskedValue;
    }
    
    /**
     * Returns a randomly produced value (formatting will be applied).
     * @return Random value produced.
     */
    public abstract String random();
    
    @Override
    public void setFormat (String pFormat)
    {
        // Validate the newly formatted value before setting the format.
        boolean isFormattedValueValid = validate(getValue(pFormat));
        if (!isFormattedValueValid)
        {
            throw new IllegalArgumentException("Specified format " + pFormat + " produces invalid value");
        }
        super.setFormat(pFormat);
    }

    /**
     * Sets the new regular expression pattern for the ID value.<br>
     * 
     * Note: When changing the regular expression pattern it's critical that any existing formatting
     * routine be changed to reflect this.
     * 
     * @param newRegex Regular expression to set.
     * @throws IllegalArgumentException Thrown if the value fails to validate with the regular expression set.
     */
    @Override
    public void setRegularExpression(String newRegex)
    {
        if (newRegex == null)
        {
            throw new IllegalArgumentException("Regular expression cannot be null.");
        }
        
        // Validate old value with the new expression.
        Pattern testPattern = Pattern.compile(newRegex);
        // The new pattern is checked against the raw value before anything changes, so a failure
        // here leaves the current pattern untouched.
        Matcher testMatcher = testPattern.matcher(value);
        if (!testMatcher.matches())
        {
            throw new IllegalArgumentException("Existing value violates new regular expression: " + newRegex);
        }
        // The old pattern is kept so it can be restored if either check after the switch fails.
        String oldRegex = getRegularExpression();
        // Try and set the new regex.
        super.setRegularExpression(newRegex);
        
        // If the existing value does not validate after the new pattern is applied, reset the old pattern.
        if (!validate(value))
        {
            super.setRegularExpression(oldRegex);
            throw new IllegalArgumentException("Existing value fails to validate with new regular expression: " + newRegex);
        }
        // getValue applies the current format to the parts produced by the new pattern's groups,
        // so a group count that no longer suits the format can fail here.
        String formattedValue;
        try
        {
            formattedValue = getValue();
        }
        catch (RuntimeException e)
        {
            super.setRegularExpression(oldRegex);
            throw e;
        }
        if (!validate(formattedValue))
        {
            super.setRegularExpression(oldRegex);
            throw new IllegalArgumentException("Existing formatted value fails to validate with new regular expression: " + newRegex);
        }
    }
    
    public void setValue(String newValue)
    {
        if (newValue == null)
        {
            throw new IllegalArgumentException("The value of the ID cannot be null.");
        }
        
        // validate based on your concrete class and id
        if (!validate(newValue))
        {
            throw new IllegalArgumentException("The ID must be valid.");
        }
        // Only a value that passed validate is stored; the current format is not rechecked against
        // it.
        value = newValue;
    }
    
    /**
     * Validates an ID.
     * @param value
     * @return <code>True</code> if the value is a valid ID, else <code>false</code>.
     */
    public abstract boolean validate(Object value);
    
    /**
     * Convenience method which validates against the current regular expression pattern.
     * 
     * @param testStringValue
     * @return <code>True</code> if the value validates against the current regular expression pattern, else <code>false</code>.
     */
    public boolean validatePattern(String testStringValue)
    {
        if (testStringValue == null)
        {
            return false;
        }
        
        // The input is escaped for replacement strings before matching, so a value holding a
        // backslash or dollar sign is matched in its escaped form.
        Matcher matcher = getPattern().matcher(Matcher.quoteReplacement(testStringValue));
        
        return matcher.matches();
    }

    @Override
    public void setSeed(long seed)
    {
        super.setSeed(seed);
        // Any explicit seed or generator marks the ID as seeded so later random values can be
        // repeated.
        isSeeded = true;
    }

    @Override
    public void setRandomGenerator(Random randGen)
    {
        super.setRandomGenerator(randGen);
        isSeeded = true;
    }
}
