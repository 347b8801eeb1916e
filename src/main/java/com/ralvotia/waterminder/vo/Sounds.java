/*
 * Holds one sound choice as an id, a URI string and a title, with setters for each field.
 */
package com.ralvotia.waterminder.vo;

public final class Sounds {
    public static final int $stable = 8;
    private int iD;
    private String title;
    private String uri;

    public Sounds(int iD, String uri, String title) {
        this.iD = iD;
        this.uri = uri;
        this.title = title;
    }

    /**
     * Leaves iD at 0 and both uri and title null until set.
     */
    public Sounds() {
    }

    public final int getID() {
        return this.iD;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setID(int iD) {
        this.iD = iD;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the same field as setUri, so either name changes what getUri returns.
     */
    public final void setURI(String uri) {
        this.uri = uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }
}
