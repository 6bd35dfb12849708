/*
 * Declares the remote proxy operation: the caller sends a ProxyRequestRpcRequest and receives a
 * Mono that emits one ProxyRequestRpcResponse.
 */
package ru.alvotra.dr.http2rpcapi.rpc;

import reactor.core.publisher.Mono;

import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcRequest;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcResponse;
import ru.alvotra.rpc.kafkaredis.ann.RemoteInterface;
import ru.alvotra.rpc.kafkaredis.ann.RemoteMethod;

@RemoteInterface
public interface Http2rpcRpcService {

    @RemoteMethod("Запроксировать метод")
    Mono<ProxyRequestRpcResponse> proxy(ProxyRequestRpcRequest proxy);

}
