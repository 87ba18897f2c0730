package com.lorvelia.im.repository.entity;

/**
 * The house of an owner as a local card shows it: five lines of text.
 */
public class TextFieldHolder {
    private String primaryText;
    private String secondaryText;
    private String tertiaryText;
    private String quaternaryText;
    private String quinaryText;

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public String getQuaternaryText() {
        return quaternaryText;
    }

    public String getQuinaryText() {
        return quinaryText;
    }

}
