/*
 * A context implementation whose appendSelf leaves the builder unchanged.
 */
package ru.alvotra.rpc.services.stub;

import ru.alvotra.rpc.core.RpcCtx;

public class RpcStubCtx implements RpcCtx {
    @Override
    public void appendSelf(StringBuilder sb) {

    }
}
