package com.ibm.nex.dm.provider.nationalids.ukphone;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DefaultExtendedMaskWithDataResult;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;
import com.ibm.nex.datamask.id.InvalidIdException;

import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * <p>
 * Mask provider for UK phone numbers.
 * 
 * @ibm-api
 */
public class UKPhoneMaskProvider extends AbstractIdMaskProvider {

    /** @ibm-not-published **/
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /** @ibm-not-published **/
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ukphone/UKPhoneMaskProvider.java,v 1.6 2008-12-02 16:01:48 devuser Exp $";
    
    /** @ibm-not-published **/
    public static final String UK_MASK_PROVIDER = "UKPhoneMaskProvider";
    
    /** @ibm-not-published **/
    public static final String FAKE_PHONE = "(020) 5555 5555";
    
    private Pattern patternOverride = null;

    /**
     * Reused UKPhoneNumber object used to generate a random number
     */
    private UKPhoneNumber ukphoneForRandom = null;
    
    public String getName() {
        return UK_MASK_PROVIDER;
    }
    /**
     * @throws DataMaskException  
     * @see com.ibm.nex.datamask.DataMaskingProvider#mask(java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     */
    public String mask(String value, DataMaskContext context) throws DataMaskException {
       return maskPhoneNumber(value, (IdMaskContext) context);
    }

    /** @throws DataMaskException 
     * @ibm-api **/
    @SuppressWarnings("hiding")
    public <A> A mask(Object value, DataMaskContext context, Class<A> outputObjectClass) throws DataMaskException {
       if (!(value instanceof String && outputObjectClass.isAssignableFrom(String.class))) {
          throw new UnsupportedOperationException(this.getClass().getCanonicalName()
                + " only masks strings and outputs strings");
       }
       // Input is trimmed before masking, so surrounding whitespace is not part of the number.
       return (A) mask(((String) value).trim(), context);
    }

    /**
     * @see com.ibm.nex.datamask.DataMaskByExamplelProvider#mask(java.lang.Object,
     *      java.lang.Object, com.ibm.nex.datamask.DataMaskContext)
     * @throws DataMaskException
     */
    public ExtendedMaskWithDataResult mask(Object value, Object data,
          DataMaskContext context) throws DataMaskException {
       if (!(value instanceof String && data instanceof String)) {
          throw new UnsupportedOperationException(this.getClass().getCanonicalName()
                + " only masks strings and outputs strings");
       }

       return new DefaultExtendedMaskWithDataResult(mask(((String) value).trim(),
             (String) data, context));
    }

    /**
     * @see com.ibm.nex.datamask.DataMaskByExamplelProvider#mask(java.util.Collection,
     *      com.ibm.nex.datamask.DataMaskContext)
     * @throws DataMaskException  
     */
    @SuppressWarnings({"unused", "hiding"})
    public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)
          throws DataMaskException {
       throw new UnsupportedOperationException(this.getClass().getCanonicalName()
             + " does not support "
             + "public <A> A mask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    /**
     * @see com.ibm.nex.datamask.DataMaskByExamplelProvider#mask(java.util.Collection,
     *      java.lang.Object, com.ibm.nex.datamask.DataMaskContext context)
     * @throws DataMaskException  
     */
    @SuppressWarnings("unused")
    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data,
          DataMaskContext context) throws DataMaskException {
       throw new UnsupportedOperationException(this.getClass().getCanonicalName()
             + " does not support     public ExtendedMaskWithDataResult mask(Collection<?> values, Object data, DataMaskContext context)");
    }

    /**
     * @see com.ibm.nex.datamask.DataMaskByExamplelProvider#multiMask(java.util.Collection,
     *      com.ibm.nex.datamask.DataMaskContext)
     * @throws DataMaskException  
     */
    @SuppressWarnings("hiding")
    public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)
          throws DataMaskException {
       throw new UnsupportedOperationException(this.getClass().getCanonicalName()
             + " does not support operation public <A> Collection<A> multiMask(Collection<?> values, DataMaskContext context, Class<A> outputObjectClass)");
    }

    /**
     * Generates a random UK phone number. If the context is not a UKPhoneNumber, a shared UKPhoneNumber
     * configured from the context's random generator, regular expression and format is used.
     * @see com.ibm.nex.datamask.DataMaskingProvider#random(com.ibm.nex.datamask.DataMaskContext)
     * @throws DataMaskException
     */
    public String random(DataMaskContext context) throws DataMaskException {
         UKPhoneNumber phone;
         // Plain contexts configure one UKPhoneNumber shared across calls, so settings from one
         // call persist into the next.
         if (context==null || !(context instanceof UKPhoneNumber)) {
           if (ukphoneForRandom == null) {
             ukphoneForRandom = new UKPhoneNumber(FAKE_PHONE);
           }
           phone = ukphoneForRandom;
           if (context!=null) {
             boolean badRegex = false;
             try { phone.setRandomGenerator(context.getRandomGenerator()); }
             catch(RuntimeException ex) {
               error("Problem setting new UKPhone context with passed context random generator. " + ex.getLocalizedMessage());
               throw new DataMaskException(ex);
             }
             try { phone.setRegularExpression(context.getRegularExpression()); }
             catch (IllegalArgumentException iae) {
               // User put something in regular expression field that wasn't valid; the format is then left unchanged.
               badRegex = true;
             }
             catch(RuntimeException ex) {
               error("Problem setting new UKPhone context with passed context regular expression. " + ex.getLocalizedMessage());
               throw new DataMaskException(ex);
             }
             // After a rejected regular expression the format is left as it was, probably because
             // it would not match the unchanged expression.
             if (!badRegex) {
               try { phone.setFormat(context.getFormat()); }
               catch(RuntimeException ex) {
                 error("Problem setting new UKPhone context with passed context format. " + ex.getLocalizedMessage());
                 throw new DataMaskException(ex);
               }
             }
           }
         } else {
           phone = (UKPhoneNumber) context;
         }
           try { return phone.random(); }
           catch(RuntimeException ex) {
             error("Problem generating random phone number from UKPhoneNumber.random(). " + ex.getLocalizedMessage());
             throw new DataMaskException(ex);
           }
    }
    
    /** @ibm-api **/
    @SuppressWarnings("hiding")
    public <T> T random(DataMaskContext context, Class<T> outputObjectClass) throws DataMaskException {
      if (context instanceof UKPhoneNumber) {
        if (outputObjectClass.isAssignableFrom(String.class))
          return (T) ((UKPhoneNumber)context).random();
        throw new UnsupportedOperationException(this.getClass().getCanonicalName()+" only masks strings and outputs strings");
      }
      throw new DataMaskException("Invalid context type. Expected UKPhoneNumber.");
    }
 
    /** @throws DataMaskException 
     * @ibm-api **/
    @SuppressWarnings("hiding")
    public boolean validate(Object value, DataMaskContext context) throws DataMaskException {
       if (!(value instanceof String)) {
          throw new UnsupportedOperationException(this.getClass().getCanonicalName() + " only masks strings and outputs strings");
       }
       return validate((String) value, context);
     }

     @SuppressWarnings("javadoc")
    public boolean validate(String value, DataMaskContext context) throws DataMaskException {
        
       if (context == null) {
          return validatePhoneNumber(value);
       } else {
          // With a context, validation uses only its pattern; a null pattern is a caller error,
          // not an invalid value.
          Pattern pattern = context.getPattern();
          
          if (pattern != null) {
             try {
                new UKPhoneNumber(value, pattern);
             } catch (IllegalArgumentException iae) {
                return false;
             } catch (InvalidIdException iie) {
                return false;
             }
             return true;
          } else {
             throw new IllegalArgumentException("The context argument has 'null' Pattern in validate method!!");
          }
       }
     }

    /** @ibm-not-published **/
    public static boolean validatePhoneNumber(String value) {
        
        try {
           new UKPhoneNumber(value);
        } catch (IllegalArgumentException iae) {
           return false;
        } catch (InvalidIdException iie) {
           return false;
        }
        return true;
    }

    protected void doInit() {
    }

    protected void doDestroy() {
    }

    /**
     * Contains the sequences used to shuffle parts of a phone number to generate a masked version.
     */
    //@formatter:off
    private static final short[][] sequence = { { 3, 1, 4, 2 }, { 2, 1, 4, 3 }, { 1, 4, 3, 2 }, { 4, 3, 1, 2 }, { 4, 1, 2, 3 }, { 2, 1, 3, 4 },
          { 4, 2, 3, 1 }, { 2, 3, 4, 1 }, { 4, 3, 2, 1 }, { 3, 2, 4, 1 }, { 1, 3, 4, 2 }, { 4, 1, 3, 2 }, { 1, 2, 4, 3 }, { 3, 4, 1, 2 }, { 1, 3, 2, 4 },
          { 2, 4, 1, 3 }, { 3, 1, 2, 4 }, { 4, 2, 1, 3 }, { 3, 2, 1, 4 }, { 2, 3, 1, 4 }, { 1, 4, 2, 3 }, { 3, 4, 2, 1 }, { 2, 4, 3, 1 } };
    //@formatter:on

    @SuppressWarnings("javadoc")
    protected String maskPhoneNumber(String value, IdMaskContext context) {
        final UKPhoneNumber phone = getUKPhoneNumber(value, context);
        final String[] parts = phone.getParts();
        String outNumber = ""; //$NON-NLS-1$

        // Check for area code
        int subParts = 1;
        String outArea = null;
        boolean special = false;
        
        boolean maskArea = phone.getMaskAreaCode();

        if (phone.hasAreaCode()) {
            subParts++;
            outArea = parts[0];
            
            // If first sub part character is 0 or 1 then this is a special transposition case
            if (parts[1].charAt(0) == '0' || parts[1].charAt(0) == '1') {
                special = true;
            } else if (maskArea) {
               // Get key for area code transposition
               int key = 0;
               // The key is the digit sum of every part after the area code, so the same
               // subscriber digits always map to the same masked area code.
               for (int i = 1; i < parts.length; ++i) {
                  for (char c : parts[i].toCharArray())
                     key += c - 0x30;
               }

               // Transpose area code with change in index = key * 17
               key *= 17;

               // Find start/end range of original area code within the valid codes
               int start = UKAreaCode.findRangeStart(outArea);
               int end = UKAreaCode.findRangeEnd(outArea);

               // Special case for 4 digit area code where only 1 part in phone number
               if (parts.length == 2 && outArea.length() == 4)
                  end = UKAreaCode.LAST_1xxx_CODE_INDEX;

               // Find index of original area code within the valid codes
               int index = Arrays.binarySearch(UKAreaCode.VALID_CODES, Integer.parseInt(outArea));

               // Incrementing index gives the masked area code which might not fall within the valid range
               // If it falls outside the valid range, subtracting the range length will make it fall within
               index += key;
               // Subtracting the range length wraps the shifted index back into [start, end],
               // treating the range as a ring.
               while (index > end)
                  index -= (end - start + 1);

               outArea = Integer.toString(UKAreaCode.VALID_CODES[index]);
            }
            outNumber = "0" + outArea; //$NON-NLS-1$
        }
        
        // Transpose sub parts
        if (parts.length != subParts) {
            String outSub = parts[parts.length - 2];
            // The last part seeds the transposition of the part before it, and the masked result
            // then seeds the last part, so both depend on the whole number.
            int key = Integer.parseInt(parts[parts.length - 1]);
            if (special) { // Special case
               // In the special case only the parity of the first digit plus key is kept, so a
               // leading 0 or 1 stays 0 or 1 while the rest is transposed.
               int first = outSub.charAt(0) - 0x30;
               first += key;
               first &= 1;
               // Test result of transpositions to ensure we do not generate all 0's which is invalid
               boolean zero = true;
               // All-zero sub parts are rejected, so transposition is retried on its own output
               // until some nonzero digit appears.
               while (zero) {
                  outSub = first + transposeSubPart(outSub.substring(1), key, 8, null);
                  for (char ch : outSub.toCharArray()) {
                     zero = (ch == '0');
                     if (!zero)
                        break;
                  }
               }
            } else {
               // In normal sub parts the output may not start with 0 or 1, since that prefix is
               // reserved for the special case.
               do {
                  outSub = transposeSubPart(outSub, key, 8, outArea);
               } while (outSub.charAt(0) == '0' || outSub.charAt(0) == '1');
            }
            key = Integer.parseInt(outSub);
            String outSecondSub = parts[parts.length - 1]; 
            boolean zero = true;
            while (zero) {
               outSecondSub = transposeSubPart(outSecondSub, key, 5, null);
               for (char ch : outSecondSub.toCharArray()) {
                  zero = (ch == '0');
                  if (!zero)
                     break;
               }
            }
            outNumber += outSub + outSecondSub;
        } else {
            String outSub = parts[parts.length - 1]; 
            if (special) { // Special case
               // Test result of transpositions to ensure we do not generate all 0's which is invalid
               boolean zero = true;
               while (zero) {
                  // The first pass runs without an area-code check; the second repeats until
                  // testSubPart accepts the result for outArea.
                  outSub = transposeSingleSubPart(transposeSingleSubPart(outSub, null), outArea);
                  for (char ch : outSub.toCharArray()) {
                     zero = (ch == '0');
                     if (!zero)
                        break;
                  }
               }
            } else {
               do {
                  outSub = transposeSingleSubPart(transposeSingleSubPart(outSub, null), outArea);
               } while (outSub.charAt(0) == '0' || outSub.charAt(0) == '1');
            }
            outNumber += outSub;
        }
        UKPhoneNumber outPhone = null;
        // The masked number is re-parsed under the same pattern as the input. A failure here is
        // treated as an internal error rather than bad input.
        try {
           if (null != context && null != this.patternOverride)
              outPhone = new UKPhoneNumber(outNumber, this.patternOverride);
           else
              outPhone = new UKPhoneNumber(outNumber);
           // The context format takes precedence; without a context, the input's own format is
           // reused.
           if (null != context)
              return outPhone.getValue(context.getFormat());
           return outPhone.getValue(phone.getFormat());
        } catch (IllegalArgumentException iae) {
           throw new IllegalStateException("Generated mask UK Phone Number " + outNumber + " for input " + value + " is invalid.");
        }
    }
    
    // Transposes a single sub part
    private static String transposeSingleSubPart(String input, String areaCode) {
       final int len = input.length();
       final int[] digits = new int[len];
       String inString = input;
       StringBuffer result = null; 
       // This repeats on its own output until testSubPart accepts it for the area code; with a
       // null area code the loop runs exactly once. If no result is ever accepted, it does not
       // end.
       do {
          int transposeIncrement = 5;
          int auxIncr = -2; // aux starts out negative so it moves to a positive number after first transposition
          result = new StringBuffer(len);
          for (int i = 0; i < len; ++i) {
              digits[i] = inString.charAt(i) - 0x30;
          }
          // Transpose all digits except the first
          for (int i = 0; i < len - 1; ++i) {
             digits[len - 1 - i] += digits[len - 2 - i] + transposeIncrement;
             digits[len - 1 - i] %= 10;
             transposeIncrement += auxIncr;
             auxIncr += 3;
             // The increment steps 5, 3, 4, 8 and so on, because auxIncr grows by 3 each pass (-2,
             // 1, 4, ...); when it lands exactly on 8 it becomes 9 instead.
             if (transposeIncrement == 8)
                transposeIncrement++; // skip 8
          }
          transposeIncrement %= 10; // all multiples of 10 should be treated the same

          // 1st and last parts have special handling
          if (digits[0] >= 2) { // keeping 1st digit non-zero
             digits[0] += (digits[len - 1] + transposeIncrement) % 10;
             while (digits[0] > 9)
                digits[0] -= 8;
          }
          else
          {
             // A first digit of 0 or 1 stays 0 or 1 through the mod 2, so the special leading
             // digit keeps its class.
             digits[0] += digits[len - 1] + transposeIncrement;
             digits[0] %= 2;
          }
          // Even 1st digit rotates the rest left, odd rotates them right
          if ((digits[0] & 1) == 0) {
             final int temp = digits[1];
             result.append(digits[0]);
             for (int i = 1; i < len - 1; ++i) {
                 digits[i] = digits[i + 1];
                 result.append(digits[i]);
              }
             digits[len - 1] = temp;
             result.append(digits[len - 1]);
          } else {
             final int temp = digits[len - 1];
             for (int i = len - 1; i > 1; --i) {
                 digits[i] = digits[i - 1];
                 result.append(digits[i]);
              }
             digits[1] = temp;
             result.append(digits[1]);
             result.append(digits[0]);
             result.reverse(); // digits were appended right to left
          }
          
          inString = result.toString();
       } while(areaCode != null && !UKPhoneNumber.testSubPart(inString, areaCode));
       return inString;
    }
    
    private static String transposeSubPart(String input, int key, int increment, String areaCode) {
        final int len = input.length();
        // The key picks one of the 23 four-element orderings; for example, key 25 selects
        // sequence[2] = {1,4,3,2}.
        final short[] seq = sequence[key % sequence.length];
        StringBuilder result = null;
        String inString = input;
        do {
            final StringBuilder work = new StringBuilder(len);
            int transposeIncrement = increment;
            int incr = key % 8;
            // For increment 8 this gives auxIncr 3; for increment 5 it gives (7*-3/3)+3 = -4, so
            // the per-digit increment first rises and then falls.
            int auxIncr = (7 * (increment-8) / 3) + 3;
            
            // First shift each digit by a changing increment, modulo 10
            result = new StringBuilder(len);
            for (int i = 0; i < len; ++i) {
                int transposed = inString.charAt(i) - 0x30 + transposeIncrement + incr;
                transposed %= 10;
                transposeIncrement -= auxIncr;
                auxIncr++;
                // These two loops keep transposeIncrement in 0..9. Each wrap also bumps auxIncr,
                // so the step pattern drifts. The lower wrap adds 11, not 10.
                while (transposeIncrement < 0) {
                   transposeIncrement += 11;
                   auxIncr++;
                }
                while (transposeIncrement > 9) {
                   transposeIncrement -= 10;
                   auxIncr++;
                }
                work.append(transposed);
            }
            // Next re-index the digits in the output based on the sequence as listed relative to the data
            // length.
            int index = 0;
            // The sequences only hold positions 1 to 4, and entries above len are skipped. For a
            // sub part longer than 4 digits, index runs past the four entries.
            for (int i = 0; i < len; ++i, ++index) {
                while (seq[index] > len) {
                    ++index; // skip positions beyond the data length
                }
                result.append(work.charAt(seq[index] - 1));
            }
            inString = result.toString();
        } while(areaCode != null && !UKPhoneNumber.testSubPart(inString, areaCode));
        return inString;
    }

    /**
     * Given the value and context, return a UKPhoneNumber.
     *
     * @param inputPhone the String to embed in a UKPhoneNumber.
     * @param context    the IdMaskProvider's context.
     * @return the phone that was created.
     */
    private UKPhoneNumber getUKPhoneNumber(String inputPhone, IdMaskContext context) {

        UKPhoneNumber phone;
        if (context != null) {
           this.patternOverride = context.getPattern();
           if (null != this.patternOverride)
             phone = new UKPhoneNumber(inputPhone, this.patternOverride);
           else
             phone = new UKPhoneNumber(inputPhone);
            phone.setFormat(context.getFormat());
            if (context instanceof UKPhoneNumber) {
               UKPhoneNumber phoneContext = (UKPhoneNumber) context;
               // Only a UKPhoneNumber context carries the area-code masking flag; other contexts
               // leave the new number's default.
               phone.setMaskAreaCode(phoneContext.getMaskAreaCode());
            }
        } else {
            phone = new UKPhoneNumber(inputPhone);
        }
        return phone;
    }

}
