/*
 * parse turns the stored text into flat postfix code by recursive descent: one method per
 * precedence level, then unary, power and primary. Each construct appends (opcode, argument) pairs
 * to a growing buffer, which is cut to exact length on success. evaluate runs that code on a
 * stack, reading the variable values at that moment. Names resolve to slot indices during parse,
 * so defineVariable must come before parse, while setVariable may come any time before evaluate.
 */
package lorridex.func;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Parser and evaluator for real expressions over numbered variables.
 * <p>
 * Variables are numbered from 1, named by <code>defineVariable</code> and given
 * values by <code>setVariable</code>; the values are read on every
 * <code>evaluate</code>. <code>define</code> stores an expression and
 * <code>parse</code> compiles it (against the current names) to postfix code.
 * <p>
 * Syntax: numbers, variables, the constants <code>pi true false</code>, the
 * operators <code>+ - * / ^</code>, the comparisons
 * <code>&lt; &lt;= &gt; &gt;= == !=</code> and the logical <code>&amp; | !</code>
 * (results 1 or 0, nonzero counts as true), parentheses, the functions of
 * {@link SimpleMathFunction} (<code>sin cos tan exp log sqrt sqr abs asin acos atan</code>)
 * and <code>if(c, a, b)</code>, which gives a if c is nonzero, else b.
 * <p>
 * Errors are never thrown: <code>parse</code> returns the error code of
 * {@link ParserException} (0 if none), and <code>evaluate</code> then gives NaN.
 */
public class SuryonoParser implements Serializable {

	/** function names, indexed by the SimpleMathFunction type codes */
	private static final String[] FUNCTIONS =
		{"sin", "cos", "tan", "exp", "log", "sqrt", "sqr", "abs", "asin", "acos", "atan"};
	/** evaluators of the functions, same index */
	private static final SimpleMathFunction[] MATH = new SimpleMathFunction[FUNCTIONS.length];
	static {
		// Each entry's type code equals its index, and the FUNC opcode's argument is that index.
		for (int f = 0; f < MATH.length; f++) {
			MATH[f] = new SimpleMathFunction();
			MATH[f].setFunctionType(f);
		}
	}

	/** binary operators; their opcode is BINARY + index */
	private static final String[] OPS =
		{"|", "&", "==", "!=", "<=", ">=", "<", ">", "+", "-", "*", "/", "^"};
	/** operator index ranges [from, to) by increasing precedence; ^ is handled apart */
	private static final int[][] LEVELS = {{0, 1}, {1, 2}, {2, 8}, {8, 10}, {10, 12}};
	/**
	 * NUM pushes its argument, VAR pushes a variable's value, and NEG, NOT and FUNC replace the
	 * top. IF pops three values and pushes one; BINARY+k pops two and pushes one.
	 */
	private static final int NUM = 0, VAR = 1, NEG = 2, NOT = 3, FUNC = 4, IF = 5, BINARY = 6;
	/**
	 * ^ lies outside LEVELS and is parsed in unary, so it binds tighter than unary minus and
	 * groups to the right.
	 */
	private static final int POW = 12;

	/** names of the variables; slot i holds variable i+1 */
	protected String[] names;
	/** values of the variables; slot i holds variable i+1 */
	protected double[] values;
	/** the expression text */
	protected String expression = "";
	/** compiled expression: pairs (opcode, argument); null if not parsed successfully */
	protected double[] code;

	/** compile state */
	private transient int pos, len;
	private transient double[] out;

	/**
	 * @param nVars number of variables
	 */
	public SuryonoParser(int nVars) {
		// Unnamed slots stay null and never match a name at parse time.
		names = new String[nVars];
		values = new double[nVars];
	}

	public String[] getVariableNames() {
		return names;
	}

	/**
	 * Names variable <code>index</code> (1-based), replacing any earlier name.
	 */
	public void defineVariable(int index, String name) {
		// When two slots share a name, the lower slot wins at parse time.
		names[index - 1] = name;
	}

	/**
	 * Sets the value of variable <code>index</code> (1-based).
	 */
	public void setVariable(int index, double value) {
		values[index - 1] = value;
	}

	/**
	 * Stores the expression; it takes effect with the next <code>parse</code>.
	 */
	public void define(String expr) {
		expression = expr;
	}

	/**
	 * Compiles the stored expression.
	 * @return 0, or the ParserException error code of the fault found
	 */
	public int parse() {
		pos = 0;
		len = 0;
		// Fresh compile state on every call, so a failed earlier parse leaves nothing behind.
		out = new double[16];
		try {
			if (expression.trim().isEmpty()) throw new ParserException(3);
			// Level 0 is the lowest precedence, so this parses one complete expression.
			binary(0);
			skip();
			// Text left after a complete expression is an error, e.g. "1 2" gives 13 because the
			// next character is a digit.
			if (pos < expression.length()) throw new ParserException(misplaced());
			code = Arrays.copyOf(out, len);
			return 0;
		}
		catch (ParserException e) {
			// A failed parse drops earlier code, so evaluate returns NaN rather than a stale
			// result.
			code = null;
			return e.getErrorCode();
		}
	}

	/**
	 * @return the value of the parsed expression for the current variable values,
	 *         NaN if it was not parsed successfully
	 */
	public double evaluate() {
		if (code == null) return Double.NaN;
		// Every pair pushes at most one value, so the stack depth never exceeds the number of
		// pairs plus one.
		double[] st = new double[code.length / 2 + 1];
		int sp = 0;
		for (int i = 0; i < code.length; i += 2) {
			int op = (int) code[i];
			double arg = code[i + 1];
			switch (op) {
				case NUM: st[sp++] = arg; break;
				case VAR: st[sp++] = values[(int) arg]; break;
				case NEG: st[sp - 1] = -st[sp - 1]; break;
				case NOT: st[sp - 1] = st[sp - 1] == 0 ? 1 : 0; break;
				case FUNC: st[sp - 1] = MATH[(int) arg].evaluate(st[sp - 1]); break;
				// The stack holds c, a, b, and both branches have already been computed. For if(1,
				// 2, 3), sp goes from 3 to 1 and st[0] becomes 2.
				case IF: sp -= 2; st[sp - 1] = st[sp - 1] != 0 ? st[sp] : st[sp + 1]; break;
				// Binary ops pop the right operand and replace the left one with the result.
				default: sp--; st[sp - 1] = apply(op - BINARY, st[sp - 1], st[sp]);
			}
		}
		return st[0];
	}

	private static double apply(int op, double a, double b) {
		switch (op) {
			// NaN != 0 is true, so NaN counts as true in the logical operators.
			case 0: return a != 0 || b != 0 ? 1 : 0;
			case 1: return a != 0 && b != 0 ? 1 : 0;
			case 2: return a == b ? 1 : 0;
			case 3: return a != b ? 1 : 0;
			case 4: return a <= b ? 1 : 0;
			case 5: return a >= b ? 1 : 0;
			case 6: return a < b ? 1 : 0;
			case 7: return a > b ? 1 : 0;
			case 8: return a + b;
			case 9: return a - b;
			case 10: return a * b;
			case 11: return a / b;
			default: return Math.pow(a, b);
		}
	}

	// ---- recursive descent: binary levels, unary, power, primary ----

	private void binary(int level) throws ParserException {
		if (level == LEVELS.length) {
			unary();
			return;
		}
		// The loop makes each level group to the left: "8-3-2" emits 8, 3, -, 2, - and yields 3.
		binary(level + 1);
		int op;
		while ((op = operator(LEVELS[level][0], LEVELS[level][1])) >= 0) {
			binary(level + 1);
			emit(BINARY + op, 0);
		}
	}

	private void unary() throws ParserException {
		skip();
		// 0 marks the end of the text here, as in peek.
		char c = pos < expression.length() ? expression.charAt(pos) : 0;
		if (c == '-' || c == '!') {
			pos++;
			unary();
			// The operand is emitted before the operator, so "-2^2" gives -(2^2) = -4.
			emit(c == '-' ? NEG : NOT, 0);
		}
		else if (c == '+') {
			pos++;
			// Unary plus emits nothing.
			unary();
		}
		else {
			primary();
			// The exponent is parsed by unary, so "2^3^2" gives 2^(3^2) = 512 and "2^-1" is
			// accepted.
			if (operator(POW, POW + 1) >= 0) {
				unary();
				emit(BINARY + POW, 0);
			}
		}
	}

	private void primary() throws ParserException {
		skip();
		// End of text where an operand is expected gives error 1.
		if (pos >= expression.length()) throw new ParserException(1);
		char c = expression.charAt(pos);
		if (Character.isDigit(c) || c == '.') {
			int start = pos;
			while (pos < expression.length() && (Character.isDigit(peek()) || peek() == '.')) pos++;
			// The exponent is taken only when a digit follows 'e', or a sign and then a digit, so
			// in "2e" the 'e' is left unread.
			if ((peek() == 'e' || peek() == 'E') && (Character.isDigit(peek(1))
					|| ((peek(1) == '+' || peek(1) == '-') && Character.isDigit(peek(2))))) {
				// Skips 'e' together with the sign or the first digit; the loop takes any further
				// digits.
				pos += 2;
				while (Character.isDigit(peek())) pos++;
			}
			try {
				// The scan allows several dots, so "1.2.3" reaches here and fails to parse.
				emit(NUM, Double.parseDouble(expression.substring(start, pos)));
			}
			catch (NumberFormatException e) {
				throw new ParserException("malformed number");
			}
		}
		else if (Character.isLetter(c) || c == '_') {
			int start = pos;
			while (Character.isLetterOrDigit(peek()) || peek() == '_') pos++;
			String name = expression.substring(start, pos);
			skip();
			// Any name followed by '(' is a call, even with spaces between, so "x (2)" fails as an
			// unknown function (4) rather than a product.
			if (peek() == '(') call(name);
			else variable(name);
		}
		else if (c == '(') {
			pos++;
			skip();
			// Empty parentheses give error 16.
			if (peek() == ')') throw new ParserException(16);
			binary(0);
			skip();
			// A missing ')' at the end of the text gives 2 through misplaced.
			if (peek() != ')') throw new ParserException(misplaced());
			pos++;
		}
		else if (c == ',') throw new ParserException(15);
		else if ("+-*/^<>=&|!)".indexOf(c) >= 0) throw new ParserException(1);
		else throw new ParserException(18);
	}

	private void call(String name) throws ParserException {
		int f = Arrays.asList(FUNCTIONS).indexOf(name);
		if (f < 0 && !name.equals("if")) throw new ParserException(4);
		// if takes three arguments, every named function one.
		int nArgs = f < 0 ? 3 : 1;
		pos++;
		skip();
		if (peek() == ')') throw new ParserException(16);
		for (int k = 0; k < nArgs; k++) {
			if (k > 0) {
				skip();
				// Too few arguments, as in "if(1,2)", give 5; end of text gives 2; anything else
				// gives 8.
				if (peek() != ',') throw new ParserException(peek() == ')' ? 5 : separator());
				pos++;
			}
			binary(0);
		}
		skip();
		// Extra arguments, as in "sin(1,2)", give 10.
		if (peek() == ',') throw new ParserException(10);
		if (peek() != ')') throw new ParserException(separator());
		pos++;
		// IF is emitted after all three arguments, so both branches are always evaluated.
		if (f < 0) emit(IF, 0);
		else emit(FUNC, f);
	}

	private void variable(String name) throws ParserException {
		// Variable names are searched before the constants, so a variable named pi hides the
		// constant.
		for (int i = 0; i < names.length; i++) {
			if (name.equals(names[i])) {
				emit(VAR, i);
				return;
			}
		}
		if (name.equals("pi")) emit(NUM, Math.PI);
		else if (name.equals("true")) emit(NUM, 1);
		else if (name.equals("false")) emit(NUM, 0);
		else throw new ParserException("unknown variable " + name);
	}

	/** error code for the text at pos where an operator, ) or the end was expected */
	private int misplaced() {
		char c = peek();
		// c is 0 at the end of the text.
		if (c == ')' || c == 0) return 2;
		if (c == ',') return 15;
		if (Character.isLetterOrDigit(c) || c == '.' || c == '(' || c == '_') return 13;
		return 9;
	}

	/** error code where an argument separator was expected */
	private int separator() {
		return peek() == 0 ? 2 : 8;
	}

	/** matches one of OPS[from..to) at pos (&amp;&amp; and || count as &amp; and |) */
	private int operator(int from, int to) {
		skip();
		// The first match in the range wins, so "<=" and ">=" come before "<" and ">" in OPS. A
		// single "=" matches nothing and is reported by misplaced.
		for (int k = from; k < to; k++) {
			if (expression.startsWith(OPS[k], pos)) {
				pos += OPS[k].length();
				// k 0 and 1 are | and &; a doubled character is consumed, so "&&" acts like "&".
				if (k <= 1 && peek() == OPS[k].charAt(0)) pos++;
				return k;
			}
		}
		return -1;
	}

	private char peek() {
		return peek(0);
	}

	private char peek(int ahead) {
		return pos + ahead < expression.length() ? expression.charAt(pos + ahead) : 0;
	}

	private void skip() {
		while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) pos++;
	}

	private void emit(int op, double arg) {
		// The buffer doubles whenever the next pair would not fit.
		if (len + 2 > out.length) out = Arrays.copyOf(out, out.length * 2);
		out[len++] = op;
		out[len++] = arg;
	}
}
