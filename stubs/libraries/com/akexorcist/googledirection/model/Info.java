// Stand-in for the GoogleDirection library's Info (no registry serves it): a text and its value as a String.
package com.akexorcist.googledirection.model;

public final class Info {

    private final String text;
    private final String value;

    public Info(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
