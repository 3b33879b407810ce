package com.ibm.nex.parser.oef;

import com.ibm.nex.parser.oef.util.OEFANTLRUtilities;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.LLkParser;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;

/**
 * The parser of the OEF language. Its rule {@link #create()} reads the whole token stream into an
 * abstract syntax tree that is one flat chain of sibling nodes, one node per token, which the
 * resource loader then walks statement by statement.
 */
public class OEFParser extends LLkParser implements OEFParserTokenTypes {

	protected OEFParser(TokenBuffer tokenBuf, int k) {
		super(tokenBuf, k);
		tokenNames = OEFANTLRUtilities._tokenNames;
		astFactory = new ASTFactory();
	}

	public OEFParser(TokenBuffer tokenBuf) {
		this(tokenBuf, 1);
	}

	protected OEFParser(TokenStream lexer, int k) {
		super(lexer, k);
		tokenNames = OEFANTLRUtilities._tokenNames;
		astFactory = new ASTFactory();
	}

	public OEFParser(TokenStream lexer) {
		this(lexer, 1);
	}

	public OEFParser(ParserSharedInputState state) {
		super(state, 1);
		tokenNames = OEFANTLRUtilities._tokenNames;
		astFactory = new ASTFactory();
	}

	/**
	 * create : ( . )* EOF! ;
	 */
	public final void create() throws RecognitionException, TokenStreamException {
		returnAST = null;
		ASTPair currentAST = new ASTPair();
		// Every token, keywords and punctuation included, becomes a top-level sibling. Nothing
		// here checks the syntax, so only lexer errors make this rule fail.
		while (LA(1) != Token.EOF_TYPE) {
			AST node = astFactory.create(LT(1));
			astFactory.addASTChild(currentAST, node);
			consume();
		}
		// EOF is matched but never added, so empty input gives a null returnAST.
		match(Token.EOF_TYPE);
		returnAST = currentAST.root;
	}
}
