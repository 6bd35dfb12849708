/*
 * Repeats the RpcService overloads, except that every one here requires a name argument, so no
 * variant takes only the request and the result type. Two getters also expose a name and a
 * namespace as plain strings.
 */
package ru.alvotra.rpc.services;

import reactor.core.publisher.Mono;

import ru.alvotra.rpc.core.RpcCtx;
import ru.alvotra.rpc.core.RpcResult;
import ru.alvotra.rpc.types.RpcRequest;
import ru.alvotra.rpc.types.RpcResultType;

/**
 * As in RpcService, M fixes the context type that call accepts. Timeouts are primitive long in
 * callWithoutContext and boxed Long in call, so only call can receive a null timeout.
 */
public interface RpcServiceRoute<M extends RpcCtx> {
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(
      N msg,
      String name,
      long timeout,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(
      N msg,
      String name,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(
      N msg,
      String namespace,
      String name,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(
      N msg,
      String namespace,
      String name,
      long timeout,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(
      M ctx,
      N msg,
      String name,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(
      M ctx, N msg,
      String name,
      Long timeout,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(
      M ctx,
      N msg,
      String namespace,
      String name,
      Long timeout,
      Class<T> resultType);
  <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(
      M ctx,
      N msg,
      String namespace,
      String name,
      Class<T> resultType);
  /**
   * This name is exposed on the route itself, apart from the name argument that each overload
   * receives per call.
   */
  String getName();
  /**
   * Paired with getName, and likewise separate from the namespace argument of the overloads.
   */
  String getNamespace();
}
