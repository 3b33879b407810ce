/*
 * Rewrites the string-valued fields of every row in a row set. Each letter is replaced by the
 * letter 13 places away in its own case, and each digit by the digit 5 places away. All other
 * characters and non-string values stay as they are. doService reads the selected field indexes
 * from getFieldIndexes, rebuilds each string character by character through rot13, and writes it
 * back with setSource. The init and destroy hooks keep no state.
 */
package com.ibm.nex.odpp.rot13;

import com.ibm.nex.odpp.Field;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.Row;
import com.ibm.nex.odpp.RowSet;

/**
 * This data provider performs "ROT13" encoding on the field values.
 *
 */
public class ROT13Provider extends Provider {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
    
    @Override
    public boolean validateProvider(RowSet rowSet) {
        return true;
    }

    @Override
    protected void doService(RowSet rowSet) {
        int[] indexes = getFieldIndexes(rowSet);
        for (Row row : rowSet) {
            for (int i = 0; i < indexes.length; i++) {
                Field fld = row.getField(indexes[i]);
                Object source = fld.getSource();
                // Non-String sources, including null, are skipped, so numeric or date fields keep
                // their values.
                if (source instanceof String) {
                    StringBuilder dest = new StringBuilder();
                    for (char c : ((String)source).toCharArray()) {
                        dest.append(rot13(c));
                    }
                    fld.setSource(dest.toString());
                }
            }
        }
    }

    @Override
    protected void doInit() { /* do nothing */ }

    @Override
    protected void doDestroy() { /* do nothing */ }
    
	/**
	 * Encodes the input character with ROT13 (letters) or ROT5 (digits) and
	 * returns the result. Other characters are returned unchanged.
	 */
	public static char rot13(char c) {
		char out = c;
		int outval = 0;
		int cval = (int) c;
		int Aval = (int) 'A';
		int aval = (int) 'a';
		int Oval = (int) '0';
		// Example: 'C' (67) is in the first half, so 67 + 13 = 80 gives 'P'. 'P' is in the second
		// half and shifts back to 'C', so applying rot13 twice restores the input.
		if (cval >= Aval && cval < (Aval + 13)) {
			outval = cval + 13;
		} else if (cval >= (Aval + 13) && cval < (Aval + 26)) {
			outval = cval - 13;
		} else if (cval >= aval && cval < (aval + 13)) {
			outval = cval + 13;
		} else if (cval >= (aval + 13) && cval < (aval + 26)) {
			outval = cval - 13;
		} else if (cval >= Oval && cval < (Oval + 5)) {
			outval = cval + 5;
		} else if (cval >= (Oval + 5) && cval < (Oval + 10)) {
			outval = cval - 5;
		}

		// Zero means no range matched, so the character is returned as it came.
		if (outval != 0) {
			out = (char) outval;
		}
		return out;
	}
}
