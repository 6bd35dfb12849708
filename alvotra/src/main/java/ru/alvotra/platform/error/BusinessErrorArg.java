/*
 * Names an error argument; an enum satisfies it through its built-in name().
 */
package ru.alvotra.platform.error;

public interface BusinessErrorArg {
    String name();
}
