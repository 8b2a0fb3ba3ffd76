/*
 * A document could not be opened because its password is missing or wrong.
 */
package com.lannorel.pdf.exception;

public class PasswordErrorException extends Exception {
    public PasswordErrorException(String message) {
        super(message);
    }
}
