/* Stand-in for the host's expression language: the compiler of terms from text. */
package org.fortiss.af3.expression.language;

import static org.fortiss.af3.expression.model.terms.Application.BINARY_OPERATORS;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fortiss.af3.expression.model.terms.Application;
import org.fortiss.af3.expression.model.terms.Atom;
import org.fortiss.af3.expression.model.terms.IExpressionTerm;

/**
 * Compiles text into terms by recursive descent: the binary operators by their precedence, then
 * the unary {@code !} and {@code -}, then parentheses, calls {@code f(a, b)}, literals and
 * variables.
 */
public class Compiler {
	/** The tokens: numbers, names, operators and any other single character. */
	private static final Pattern	TOKEN	= Pattern.compile("\\d+(\\.\\d+)?|\\w+|\\|\\||&&|[=!<>]=|\\S");
	/** The text being compiled. */
	private String					text;
	/** Finds the tokens of the text. */
	private Matcher					tokens;
	/** The current token, or the empty string at the end of the text. */
	private String					token;

	/** Compiles the text into a term; malformed text is an exception naming the position. */
	public IExpressionTerm compileTerm(String text) {
		this.text = text;
		tokens = TOKEN.matcher(text);
		advance();
		IExpressionTerm term = binary(0);
		if (!token.isEmpty()) {
			throw error();
		}
		return term;
	}

	/** Compiles the binary operators of the given precedence level and above. */
	private IExpressionTerm binary(int level) {
		if (level == BINARY_OPERATORS.size()) {
			return unary();
		}
		IExpressionTerm term = binary(level + 1);
		while (BINARY_OPERATORS.get(level).contains(token)) {
			term = new Application(advance(), List.of(term, binary(level + 1)));
		}
		return term;
	}

	/** Compiles a unary operator, a parenthesised term, a call, a literal or a variable. */
	private IExpressionTerm unary() {
		if (token.equals("!") || token.equals("-")) {
			return new Application(advance(), List.of(unary()));
		}
		if (token.equals("(")) {
			advance();
			IExpressionTerm term = binary(0);
			expect(")");
			return term;
		}
		if (!token.matches("\\w+(\\.\\d+)?")) {
			throw error();
		}
		String atom = advance();
		if (!atom.matches("[A-Za-z_]\\w*") || !token.equals("(")) {
			return new Atom(atom);
		}
		advance();
		List<IExpressionTerm> arguments = new ArrayList<>();
		while (!token.equals(")")) {
			if (!arguments.isEmpty()) {
				expect(",");
			}
			arguments.add(binary(0));
		}
		advance();
		return new Application(atom, arguments);
	}

	/** Moves past the expected token, or fails. */
	private void expect(String expected) {
		if (!token.equals(expected)) {
			throw error();
		}
		advance();
	}

	/** Moves to the next token and returns the one before. */
	private String advance() {
		String current = token;
		token = tokens.find() ? tokens.group() : "";
		return current;
	}

	/** Returns the error of an unexpected current token, naming its position. */
	private IllegalArgumentException error() {
		String what = token.isEmpty() ? "end" : "'" + token + "'";
		int position = token.isEmpty() ? text.length() : tokens.start();
		return new IllegalArgumentException("Unexpected " + what + " at position " + position + " of: " + text);
	}
}
