/*
 * Writes the Job objects of an EMF resource as JCL statement text to an output stream. save reads
 * the FORMAT_PARAMETERS option and opens a JCLBuilder on the stream, then walks each Job's
 * statements in order, dispatching on statement type. Each statement is written as identifier,
 * name, operation, parameters and comments, followed by a line break. Parameters are either joined
 * into one comma string and broken into continuation lines only where they overflow column 72, or
 * written one per line when formatting is on. Every wrap decision reads the shared builder's
 * current column, and the shared parameterBuilder is reset before each use.
 */
package com.ibm.nex.resource.jcl.impl;

import com.ibm.nex.builder.jcl.JCLBuilder;
import com.ibm.nex.builder.jcl.ParameterBuilder;
import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.CommentsStatement;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.Enclosure;
import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JOBStatement;
import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.NullStatement;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.Parameter;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.PositionalParameter;
import com.ibm.nex.model.jcl.Statement;
import com.ibm.nex.resource.jcl.JCLResource;
import com.ibm.nex.resource.jcl.JCLSave;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

public class JCLSaveImpl implements JCLSave {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Replaced on each save call; its current column is the basis of every fit check, so all
	 * output must go through it in order.
	 */
	private JCLBuilder jclBuilder;
	/**
	 * Reused render buffer; every user resets it first, otherwise earlier parameters would be
	 * prefixed to the new string.
	 */
	private ParameterBuilder parameterBuilder = new ParameterBuilder();
	private boolean formatParameters = false;

	private void write ( Job job ) 	throws IOException {
		for ( Statement statement : job.getStatements() ) {
			write ( statement );
		}
	}

	private void write ( Statement statement ) throws IOException {
		if ( statement instanceof NullStatement ) {
			write ( (NullStatement) statement );
		} else if ( statement instanceof CommentsStatement ) {
			write ( (CommentsStatement) statement );
		} else if ( statement instanceof JOBStatement ) {
			write ( (JOBStatement) statement );
		} else if ( statement instanceof EXECStatement ) {
			write ( (EXECStatement) statement );
		} else if ( statement instanceof DDStatement ) {
			write ( (DDStatement) statement );
		}
		// Runs after every statement, even one of an unmatched type that wrote nothing, so each
		// statement ends with its own line break.
		jclBuilder.writeCRLF();
	}

	private void write ( NullStatement nullStatement ) throws IOException {
		write ( nullStatement.getIdentifier() );
	}

	private void write ( CommentsStatement commentsStatement ) throws IOException {
		write ( commentsStatement.getIdentifier() ); 
		CommentsField field = commentsStatement.getComments();
		if ( field != null ) {
			// false: a comments statement is truncated at the line end rather than continued.
			write ( field, false );
		}
	}

	private void write(JOBStatement jobStatement) throws IOException {
		// Unlike EXEC and DD, the name is written without a null check.
		write ( jobStatement.getIdentifier() );
		write ( jobStatement.getName() );
		jclBuilder.writeSpace();
		write ( jobStatement.getOperation() );
		jclBuilder.writeSpace();
		ParameterField parameter = jobStatement.getParameter();
		write ( parameter );
		CommentsField field = jobStatement.getComments();
		if ( field != null ) {
			write ( field, true ); // can wrap comments
		}
	}

	private void write(EXECStatement execStatement) throws IOException {
		write ( execStatement.getIdentifier() );
		NameField nameField = execStatement.getName();
		if ( nameField != null ) {
			write ( nameField);
			jclBuilder.writeSpace();
		} else {
			// Nine spaces match the eight-wide name write plus the space after it, so the
			// operation lines up with that of named statements.
			jclBuilder.writeString("         ");
		}
		write ( execStatement.getOperation() );
		jclBuilder.writeSpace();
		ParameterField parameter = execStatement.getParameter();
		write ( parameter );
		CommentsField field = execStatement.getComments();
		if ( field != null ) {
			write ( field, true ); // can wrap comments
		}
	}

	private void write(DDStatement ddStatement) throws IOException {
		write ( ddStatement.getIdentifier() );
		NameField nameField = ddStatement.getName();
		if ( nameField != null ) {
			write ( nameField);
			jclBuilder.writeSpace();
		} else {
			jclBuilder.writeString("         ");
		}
		write ( ddStatement.getOperation() );
		jclBuilder.writeSpace();
		ParameterField parameter = ddStatement.getParameter();
		write ( parameter );
		CommentsField field = ddStatement.getComments();
		if ( field != null ) {
			write ( field, true ); // can wrap comments
		}
		
		// write data
		String data = ddStatement.getData();
		if ( data != null ) {
			// StringTokenizer drops empty tokens, so blank lines in the data vanish: "A\r\n\r\nB"
			// yields just A and B, each on its own line.
			StringTokenizer tokenizer = new StringTokenizer(data, "\r\n");
			while ( tokenizer.hasMoreTokens() ) {
				jclBuilder.writeCRLF();
				jclBuilder.writeString(tokenizer.nextToken());
			}
			jclBuilder.writeCRLF();
			jclBuilder.writeString("/*");
		}
	}

	private void write(IdentifierField field) throws IOException {
		jclBuilder.writeString(field.getIdentifier());
	}

	private void write ( NameField nameField) throws IOException {
		jclBuilder.writeString(nameField.getName(),8);
	}

	private void write ( OperationField operationField ) throws IOException {
		jclBuilder.writeString(operationField.getOperation());
	}

	private void write(ParameterField parameterField) throws IOException {
		
		if ( formatParameters ) {
			writeFormatted ( parameterField );
		} else {
			writeUnformatted ( parameterField );
		}
	}

	/**
	 * Writes one parameter per line, positionals first and then keywords; each non-final one gets
	 * its comma, then a line break and an 11-character continuation prefix.
	 */
	private void writeFormatted ( ParameterField parameterField ) throws IOException {
		
		Iterator<PositionalParameter> positionals = parameterField.getPositionalParameters().iterator();
		Iterator<KeywordParameter> keywords = parameterField.getKeywordParameters().iterator();
		
		boolean last = true;
		while ( positionals.hasNext() ) {
			PositionalParameter positional = positionals.next();
			last = ! positionals.hasNext();
			// A final positional is not last overall while keywords remain: with positionals A,B
			// and keyword X=1, B still gets a comma and a line break.
			if ( last && keywords.hasNext() ) {
				last = false;
			}
			writeFormatted ( positional, last );
			if ( ! last ) {
				jclBuilder.writeCRLF();
				jclBuilder.writeString("//         ");
			}
		}
		while ( keywords.hasNext() ) {
			KeywordParameter keyword = keywords.next();
			last = ! keywords.hasNext();
			writeFormatted ( keyword, last );
			if ( ! last ) {
				jclBuilder.writeCRLF();
				jclBuilder.writeString("//         ");
			}
		}
	}

	/**
	 * Writes one parameter whole if it fits before column 72; otherwise it writes the key,
	 * parenthesized sub-parameters or the value piece by piece. Before each piece it checks the
	 * room and starts a continuation line when the piece does not fit.
	 */
	private void writeFormatted ( Parameter parameter, boolean last ) throws IOException {
		this.parameterBuilder.reset();
		this.parameterBuilder.appendParameter(parameter);
		String parm = this.parameterBuilder.getParameterString();
		int available = 72 - this.jclBuilder.getColumn();
		
		// The trailing comma counts toward the fit: "DISP=SHR" not last needs 9, so at 7 columns
		// free it goes down the split path.
		int len = parm.length() + (last ? 0 : 1);
		if ( len <= available ) {
			jclBuilder.writeString(parm);
		} else {
			// handle situation where we have a key that won't fit
			String key = null;
			if ( parameter instanceof KeywordParameter ) {
				key = ((KeywordParameter) parameter).getKey();
				// Key plus '=' plus at least one value character must fit; e.g. "DSN" needs 5, so
				// with 4 free the key moves to a new line.
				if ( key.length() + 2 > available ) {
					jclBuilder.writeCRLF();
					jclBuilder.writeString("//         ");
					available = 72 - this.jclBuilder.getColumn();
				}
				jclBuilder.writeString(key);
				jclBuilder.writeCharacter('=');
			}

			Parameter firstSub = null;
			// The recursive calls reset the shared parameterBuilder, which works because parm was
			// already copied into a local String.
			if ( parameter.getSubParameters().size() > 1 ) {
				jclBuilder.writeCharacter('(');
				Iterator<Parameter> iterator = parameter.getSubParameters().iterator();
				while ( iterator.hasNext() ) {
					Parameter sub = iterator.next();
					writeFormatted ( sub, ! iterator.hasNext() );
				}
				jclBuilder.writeCharacter(')');
			} else {
				String value = null;
				// With no sub-parameters the parameter itself holds the value; with exactly one,
				// that sub-parameter does.
				firstSub = parameter.getSubParameters().isEmpty() ? parameter : parameter.getSubParameters().get(0);
				if ( firstSub instanceof KeywordParameter ) {
					value = ((KeywordParameter) firstSub).getValue();
				} else {
					// Anything that is not a KeywordParameter must be a PositionalParameter here,
					// or the cast fails.
					value = ((PositionalParameter) firstSub).getValue();
				}
				if ( ParameterBuilder.needsApostrophes(value) ) {
					value = ParameterBuilder.encloseString( value,  '\'', '\'', true);
					// A quoted value is not moved whole; writeApostrophizedString splits it across
					// lines wherever column 72 falls.
					writeApostrophizedString(value);
				} else {
					if ( firstSub.isAlwaysEnclose() ) {
						char begin = ' ';
						char end = ' ';
						// An unset enclosure defaults to apostrophes; any other enclosure value
						// leaves both delimiters as spaces.
						Enclosure encl = firstSub.getEnclosure() != null ? firstSub.getEnclosure() : Enclosure.APOSTROPHES;
						switch ( encl ) {
						case APOSTROPHES:
							begin = end = '\'';
							break;
						case PARENTHESES:
							begin = '(';
							end = ')';
							break;
						default:
							break;
						}
						value = ParameterBuilder.encloseString( value,  begin, end, false);
					}
					len = value.length() + (firstSub.isAlwaysEnclose() ? 2 : 0) + (last ? 0 : 1);
					// An unquoted value that does not fit moves to a new continuation line but is
					// never split itself.
					if ( len > available ) {
						jclBuilder.writeCRLF();
						jclBuilder.writeString("//         ");
						available = 72 - this.jclBuilder.getColumn();
					}
					jclBuilder.writeString(value);
				}
			}
		}
		
		if ( ! last ) {
			// Every non-final item, whether written whole or split, ends with a comma.
			jclBuilder.writeCharacter(',');
		}
	}

	/**
	 * Renders all positionals and then keywords as one comma-joined string and writes it whole if
	 * it fits before column 72. Otherwise it cracks the string into comma-terminated segments and
	 * places them one by one, wrapping between or, for quoted text, inside them.
	 */
	private void writeUnformatted ( ParameterField parameterField ) throws IOException {
		this.parameterBuilder.reset();
		this.parameterBuilder.appendParameters(parameterField.getPositionalParameters());
		this.parameterBuilder.appendParameters(parameterField.getKeywordParameters());
		String parms = this.parameterBuilder.getParameterString();
		// can we write on this line?
		int available = 72 - this.jclBuilder.getColumn();
		if ( parms.length() <= available ) {
			jclBuilder.writeString(parms);
		} else {
			// crack it
			ParameterCracker parameterCracker = new ParameterCracker ( parms );
			// Segments keep their trailing comma: "A,'X,Y',B" yields "A,", "'X,Y',", "B", so each
			// length check includes the comma.
			for ( String parameter : parameterCracker ) {
				available = 72 - this.jclBuilder.getColumn();
				int startIndex = parameter.indexOf('\'');
				int length = parameter.length();
				if ( startIndex == -1 ) {
					if ( length > available ) {
						jclBuilder.writeCRLF();
						// An unquoted segment that does not fit moves whole to a line starting
						// with "// ".
						jclBuilder.writeString("// ");
					}
					jclBuilder.writeString(parameter);	
				} else {
					// there was a string
					if ( length <= available ) {
						jclBuilder.writeString(parameter);
					} else {
						int equalsAt = parameter.indexOf("='"); // find where the "=" sign is as we will want to write that out as well ...
						// When the first quote follows "key=", a new line is started if even
						// "key=" does not fit; "PARM='ABC'" has the '=' at 4, so with 3 free it
						// wraps first.
						if ( equalsAt < startIndex && equalsAt + 2 > available ) {
							jclBuilder.writeCRLF();
							jclBuilder.writeString("//             ");
						}
						writeApostrophizedString(parameter);
					}
				}
			}
		}
	}

	/**
	 * Fills each line exactly up to column 72, then continues after a 15-character "//" prefix.
	 * E.g. 12 columns free and a 30-character string: 12 characters, a break, then the other 18.
	 * With no room left, nothing is written before the break.
	 */
	private void writeApostrophizedString(String parameter) throws IOException {
		while ( parameter.length() > 0 ) {
			int available = 72 - this.jclBuilder.getColumn();
			if ( parameter.length() > available ) {
				jclBuilder.writeString(parameter.substring(0,available));
				jclBuilder.writeCRLF();
				jclBuilder.writeString("//             ");
				parameter = parameter.substring(available);
			} else {
				jclBuilder.writeString(parameter);
				parameter = "";
			}
		}
	}

	private void write(CommentsField field, boolean canWrap ) throws IOException {
		String comments = field.getComments();
		
		// Null comments write nothing, not even the separating space.
		if ( comments == null ) {
			return;
		}
		jclBuilder.writeSpace();
		
		if ( canWrap ) {
			// if the comments won't fit on one line, we will need an X
			while ( comments.length() > 0 ) {
				int available = 72 - this.jclBuilder.getColumn();
				if ( comments.length() > available ) {
					jclBuilder.writeString(comments.substring(0,available));
					// The 'X' goes just past the filled text to mark that the comment continues on
					// the next line, which starts with "// ".
					jclBuilder.writeCharacter('X');
					jclBuilder.writeCRLF();
					jclBuilder.writeString("// ");
					comments = comments.substring(available);
				} else {
					jclBuilder.writeString(comments);	
					comments = "";
				}							
			}
		} else {
			
			// no wrapping. lose some comments.
			int available = 81 - this.jclBuilder.getColumn();
			if ( comments.length() > available ) {
				comments = comments.substring(0, available);
			}
			jclBuilder.writeString(comments);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.resource.jcl.JCLSave#save(com.ibm.nex.resource.jcl.JCLResource, java.io.OutputStream, java.util.Map)
	 */
	@Override
	public void save(JCLResource resource, OutputStream outputStream, Map<?, ?> options) throws IOException {
		
		// check for formatting options ...
		if ( options != null ) {
			Object option = options.get(JCLResource.OPTION_FORMAT_PARAMETERS);
			if ( option != null ) {
				// Compared through toString, so Boolean.TRUE and "TRUE" both turn formatting on; a
				// missing key leaves the field unchanged.
				this.formatParameters = option.toString().equalsIgnoreCase("true"); // may be Boolean ...
			}
		}

		jclBuilder = new JCLBuilder(outputStream);
		jclBuilder.open();
		List<? extends EObject> contents = resource.getContents();
		for ( EObject eObject : contents ) {
			if ( eObject instanceof Job ) {
				write ((Job) eObject );
			} else {
				// Any root object other than a Job aborts the save with an IOException; Jobs
				// before it may already have been written.
				throw new IOException(String.format("Currently unable to save %s instances", eObject.getClass().toString() ));
			}
		}
		jclBuilder.close();

	}

}
