package com.ixsalia.config;

/**
 * The edition's mail settings for report export. The app ships one edition, whose mail export
 * offers the domain picker: neither the fixed-address nor the plain-address edition.
 */
public class EditionConfig {
    private static final EditionConfig instance = new EditionConfig();

    public static EditionConfig getInstance() {
        return instance;
    }

    /** Mails go to a fixed address (no domain picker). */
    public boolean isFixedMailEdition() {
        return false;
    }

    /** The whole address is typed (no domain picker). */
    public boolean isPlainMailEdition() {
        return false;
    }
}
