/*
 * Describes a text match as three index pairs (exact match, submatch and snippet) into one
 * property's text, resolving them lazily. The full text is fetched on first use from the document
 * at propertyPath, so setDocument and setPropertyPath must both be called before any text getter.
 * The ranges and the text are then cached in fields. A submatchStart of -1 marks the submatch as
 * unavailable.
 */
package unnamed;

import java.util.Objects;

public final class TextMatchInfo extends Debug2 {
    public final int exactMatchEnd;
    public TextRange2 exactMatchRange;
    public final int exactMatchStart;
    public String fullText;
    public final int snippetEnd;
    public TextRange2 snippetRange;
    public final int snippetStart;
    public final int submatchEnd;
    public TextRange2 submatchRange;
    public final int submatchStart;

    /**
     * Both start null, and getFullText reports an illegal state until both are set.
     */
    public DocumentAccessor document = null;
    public String propertyPath = null;

    public TextMatchInfo(int exactMatchStart, int exactMatchEnd, int submatchStart, int submatchEnd, int snippetStart, int snippetEnd) {
        this.exactMatchStart = exactMatchStart;
        this.exactMatchEnd = exactMatchEnd;
        this.submatchStart = submatchStart;
        this.submatchEnd = submatchEnd;
        this.snippetStart = snippetStart;
        this.snippetEnd = snippetEnd;
    }

    public CharSequence getExactMatch() {
        TextRange2 exactMatchRange = getExactMatchRange();
        // The end index is exclusive. For example, with full text "hello world", range 6..11 gives
        // "world".
        return getFullText().substring(exactMatchRange.getStart(), exactMatchRange.getEnd());
    }

    public TextRange2 getExactMatchRange() {
        if (this.exactMatchRange == null) {
            this.exactMatchRange = new TextRange2(this.exactMatchStart, this.exactMatchEnd);
        }
        return this.exactMatchRange;
    }

    public String getFullText() {
        if (this.fullText == null) {
            if (this.document == null || this.propertyPath == null) {
                MultiHandler.throwIllegalState("Document or property path has not been populated; this TextMatchInfo cannot be used yet");
                return null;
            }
            String propertyPath = this.propertyPath;
            String text = this.document.getPropertyString(propertyPath);
            if (text == null) {
                MultiHandler.throwIllegalState("No content found for requested property path: " + propertyPath);
                return null;
            }
            // Once cached, the text is never refreshed, so a later setDocument or setPropertyPath
            // does not change the results of the getters.
            this.fullText = text;
        }
        return this.fullText;
    }

    public CharSequence getSnippet() {
        TextRange2 snippetRange = getSnippetRange();
        return getFullText().substring(snippetRange.getStart(), snippetRange.getEnd());
    }

    public TextRange2 getSnippetRange() {
        if (this.snippetRange == null) {
            this.snippetRange = new TextRange2(this.snippetStart, this.snippetEnd);
        }
        return this.snippetRange;
    }

    public CharSequence getSubmatch() {
        // Only the start is checked against -1; submatchEnd is not inspected.
        if (this.submatchStart != -1) {
            TextRange2 submatchRange = getSubmatchRange();
            return getFullText().substring(submatchRange.getStart(), submatchRange.getEnd());
        }
        MultiCallback.throwUnsupported("Submatch is not supported with this backend/Android API level combination");
        return null;
    }

    public TextRange2 getSubmatchRange() {
        if (this.submatchStart != -1) {
            if (this.submatchRange == null) {
                this.submatchRange = new TextRange2(this.submatchStart, this.submatchEnd);
            }
            return this.submatchRange;
        }
        MultiCallback.throwUnsupported("Submatch is not supported with this backend/Android API level combination");
        return null;
    }

    public void setDocument(DocumentAccessor documentAccessor) {
        // A null document throws NullPointerException immediately, instead of failing later in
        // getFullText.
        Objects.requireNonNull(documentAccessor);
        this.document = documentAccessor;
    }

    public void setPropertyPath(String propertyPath) {
        Objects.requireNonNull(propertyPath);
        this.propertyPath = propertyPath;
    }
}
