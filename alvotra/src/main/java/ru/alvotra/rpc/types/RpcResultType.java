/*
 * A result type whose short form defaults to appending its toString output.
 */
package ru.alvotra.rpc.types;

public interface RpcResultType {

    default void appendShort(StringBuilder sb) {
        sb.append(this.toString());
    }
}
