/*
 * Every read first moves position past whitespace and comments. A position of -1 means the input
 * is exhausted, and every read treats it as the end. nextChar consumes the character it finds,
 * while peekChar leaves position on it; both return 10 when nothing remains.
 */
package unnamed;

/**
 * JSON lexer over a string source that also skips block and line comments between tokens.
 */
public final class LenientJsonScanner extends BaseJsonLexer {

    @Override
    public final byte nextChar() {
        String source = getSource();
        int cpos = skipWhitespaceAndComments();
        if (cpos < source.length() && cpos != -1) {
            // Moves past the character, so the next read starts after it; peekChar stops on the
            // character instead.
            position = cpos + 1;
            return TokenClasses.charToTokenClass(source.charAt(cpos));
        }
        return 10;
    }

    @Override
    public final byte peekChar() {
        String source = getSource();
        int cpos = skipWhitespaceAndComments();
        if (cpos < source.length() && cpos != -1) {
            position = cpos;
            return TokenClasses.charToTokenClass(source.charAt(cpos));
        }
        return 10;
    }

    @Override
    public final int skipWhitespaceAndComments() {
        int cpos = this.position;
        // -1 marks an exhausted source and is returned unchanged.
        if (cpos == -1) {
            return cpos;
        }
        String source = getSource();
        while (cpos < source.length()) {
            char current = source.charAt(cpos);
            if (current != ' ' && current != '\n' && current != '\r' && current != '\t') {
                // A non-whitespace character ends the scan unless it starts a comment. A lone
                // trailing '/', or a '/' followed by anything other than '*' or '/', is left for
                // the caller.
                if (current != '/') {
                    break;
                }
                int nextIndex = cpos + 1;
                if (nextIndex >= source.length()) {
                    break;
                }
                char next = source.charAt(nextIndex);
                if (next == '*') {
                    cpos += 2;
                    cpos = StringExtensions.indexOfString(source, "*/", cpos, false, 4);
                    if (cpos == -1) {
                        // For an unclosed block comment, position moves to the end of the source
                        // before the error is raised.
                        this.position = source.length();
                        JsonLexerErrors.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    cpos += 2;
                    continue;
                }
                if (next != '/') {
                    break;
                }
                // For a line comment, the scan jumps to the next newline, which the cpos++ below
                // then steps over. With no newline, the scan ends at the source length.
                cpos += 2;
                cpos = StringExtensions.indexOfChar(source, '\n', cpos, 4);
                if (cpos == -1) {
                    cpos = source.length();
                    continue;
                }
            }
            // Steps over whitespace or the newline that ends a line comment
            cpos++;
        }
        this.position = cpos;
        return cpos;
    }

    @Override
    public final boolean hasMoreValues() {
        // True only when the next significant character can start a value, meaning it is not a
        // separator or a closing bracket. End of input gives false.
        int cpos = skipWhitespaceAndComments();
        if (cpos < getSource().length() && cpos != -1) {
            char current = getSource().charAt(cpos);
            if (current != ',' && current != ':' && current != ']' && current != '}') {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void expect(char expected) {
        String source = getSource();
        int cpos = skipWhitespaceAndComments();
        // At end of input, position becomes -1 before the error, so later reads also see the end.
        if (cpos >= source.length() || cpos == -1) {
            position = -1;
            unexpectedToken(expected);
            throw null;
        }
        char current = source.charAt(cpos);
        // Position advances past the character before the comparison, so it has moved even when
        // the character does not match.
        cpos++;
        position = cpos;
        if (current != expected) {
            unexpectedToken(expected);
            throw null;
        }
    }

    public LenientJsonScanner(String source) {
        super(source);
    }
}
