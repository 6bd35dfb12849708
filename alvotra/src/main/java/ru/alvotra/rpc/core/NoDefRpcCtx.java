/*
 * An RPC context whose appendSelf adds nothing to the builder.
 */
package ru.alvotra.rpc.core;

public class NoDefRpcCtx implements RpcCtx {
    @Override
    public void appendSelf(StringBuilder str) {

    }
}
