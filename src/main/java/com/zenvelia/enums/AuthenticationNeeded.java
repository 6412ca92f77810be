package com.zenvelia.enums;

/**
 * Enum to manage kind of authentication is needed for the connection with socket
 */

public enum AuthenticationNeeded {
    /**
     * Lowercase constant names are kept as they stand, since code may match them by name().
     */
    required,
    notRequired,
    optional
}
