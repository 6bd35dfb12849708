/*
 * Turns a constant's name into a dotted, lowercase error code.
 */
package ru.alvotra.platform.error;

public interface BusinessErrorCode {
    String name();
    default String code() {
        // For example, ENTITY_NOT_FOUND becomes entity.not.found. Lowercasing uses the default
        // locale.
        return this.name().toLowerCase().replace('_', '.');
    }
}
