/*
 * A call context that writes its own description into a builder the caller supplies.
 */
package ru.alvotra.rpc.core;

public interface RpcCtx {
    void appendSelf(StringBuilder str);
}
