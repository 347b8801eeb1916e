/*
 * Matches a literal one character per call against three char arrays. The first character picks
 * the literal type, and later calls check only that literal's array and set the token end when its
 * last character matches.
 */
package unnamed;

public final class JsonLiteralReader extends TextNode {

	public char[] falseChars;

	public char[] nullChars;

	public int pos;

	public LiteralType type;

	public char[] trueChars;

	/**
	 * Switches on type's ordinal. Ordinal 0 picks the literal from the current character, and
	 * ordinals 1 to 3 each check one array. All three arrays must be set, and pos must stay within
	 * the array being read.
	 */
	public final boolean matchChar(long baseIndex, char ch) {
		char[] trueStr = this.trueChars;
		char[] falseStr = this.falseChars;
		char[] nullStr = this.nullChars;
		boolean isMatch = false;

		switch (type.ordinal()) {
			case 0: {
				// The arrays are tried in the order true, false, null, and the first whose
				// character at pos equals ch decides the type.
				int index = this.pos;
				if (trueStr[index] == ch) {
					isMatch = true;
					type = LiteralType.TRUE;
				} else if (falseStr[index] == ch) {
					isMatch = true;
					this.type = LiteralType.FALSE;
				} else if (nullStr[index] == ch) {
					isMatch = true;
					this.type = LiteralType.NULL;
				}
				break;
			}
			case 1: {
				int index = this.pos;
				isMatch = trueStr[index] == ch;
				// A match at the array's final index completes the literal. For a 4-character
				// array, matching at pos 3 calls setEnd(baseIndex).
				if (isMatch && (index + 1) == trueStr.length)
					setEnd(baseIndex);
				break;
			}
			case 2: {
				final int index = this.pos;
				isMatch = falseStr[index] == ch;
				if (isMatch && (index + 1) == falseStr.length)
					setEnd(baseIndex);
				break;
			}
			case 3: {
				final int index = this.pos;
				isMatch = nullStr[index] == ch;
				if (isMatch && (index + 1) == nullStr.length)
					setEnd(baseIndex);
				break;
			}
		}

		// pos advances even on a mismatch, so the next call compares the following position.
		this.pos++;
		return isMatch;
	}

	public boolean getBoolean() throws CLParsingException {
		if (this.type == LiteralType.TRUE)
			return true;
		if (this.type == LiteralType.FALSE)
			return false;
		else {
			// Any type other than TRUE or FALSE makes this throw with the token's content.
			throw new CLParsingException("this token is not a boolean: <" + this.content() + ">", this);
		}
	}

	public LiteralType getType() {
		return this.type;
	}

	public JsonLiteralReader(char[] data) {
		super(data);
	}
}
