package com.ibm.nex.odpp.util;

import antlr.CommonAST;
import antlr.Token;
import antlr.TokenStreamException;
import antlr.collections.AST;

/**
 * Reads the tokens of a {@link GrammarLexer} into a flat tree: the first token
 * is the root returned by {@link #getAST()} and every further token is its next
 * sibling, in the order written. {@link GrammarHelper} walks that chain.
 */
public class GrammarParser implements GrammarParserTokenTypes {

	private final GrammarLexer lexer;

	private AST ast;

	public GrammarParser(GrammarLexer lexer) {
		this.lexer = lexer;
	}

	/**
	 * Reads all tokens up to the end of the input.
	 */
	public void grammar() throws TokenStreamException {
		AST last = null;
		ast = null;
		// Tokens are chained as siblings, never as children, so getAST returns null for empty
		// input. A second call also gives null, because the lexer then returns only EOF.
		for (Token token = lexer.nextToken(); token.getType() != Token.EOF_TYPE; token = lexer.nextToken()) {
			CommonAST node = new CommonAST(token);
			if (last == null) {
				ast = node;
			} else {
				last.setNextSibling(node);
			}
			last = node;
		}
	}

	public AST getAST() {
		return ast;
	}
}
