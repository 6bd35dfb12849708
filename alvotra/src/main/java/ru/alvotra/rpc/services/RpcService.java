/*
 * An asynchronous RPC client contract. Each overload takes a request and the expected result
 * class, and returns a Mono of an RpcResult typed to that class. The overloads differ in whether a
 * caller context of type M is passed, and whether a class tag and a timeout are given. The timeout
 * in call is a boxed Long, so it can be null; in callWithoutContext it is a primitive long.
 */
package ru.alvotra.rpc.services;

import reactor.core.publisher.Mono;

import ru.alvotra.rpc.core.RpcCtx;
import ru.alvotra.rpc.core.RpcResult;
import ru.alvotra.rpc.types.RpcRequest;
import ru.alvotra.rpc.types.RpcResultType;

public interface RpcService<M extends RpcCtx> {

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N request, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N request, String classTag, long timeout, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N request, String classTag, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(M ctx, N request, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(M ctx, N request, String classTag, Class<T> result);

    <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(M ctx, N request, String classTag, Long timeout, Class<T> result);

}
