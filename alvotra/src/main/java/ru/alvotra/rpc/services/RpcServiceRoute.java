/*
 * The same call and callWithoutContext shapes as RpcService, but every overload here requires a
 * class tag. Implementations also report a name and a namespace through getName and getNamespace.
 * Only call accepts a context, and its timeout is a nullable Long.
 */
package ru.alvotra.rpc.services;

import reactor.core.publisher.Mono;

import ru.alvotra.rpc.core.RpcCtx;
import ru.alvotra.rpc.core.RpcResult;
import ru.alvotra.rpc.types.RpcRequest;
import ru.alvotra.rpc.types.RpcResultType;

public interface RpcServiceRoute<M extends RpcCtx> {

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N request, String classTag, long timeout, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N request, String classTag, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(M ctx, N request, String classTag, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(M ctx, N request, String classTag, Long timeout, Class<T> result);

    String getName();

    String getNamespace();
}
