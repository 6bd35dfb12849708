/*
 * Turns an incoming HTTP request into a ProxyRequestRpcRequest holding the method, raw path with
 * query, headers and the whole body. It then calls the RPC service and copies the response's
 * status, headers and bytes onto the HTTP reply.
 */
package ru.alvotra.http2rpc.dmz.controller;

import java.net.URI;

import lombok.RequiredArgsConstructor;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.http.ResponseEntity;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import reactor.core.publisher.Mono;

import ru.alvotra.dr.http2rpcapi.rpc.Http2rpcRpcService;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestHeaders;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcRequest;

/**
 * Hands every HTTP request to the internal side as a proxy call and answers with what comes back.
 */
@RestController
@RequiredArgsConstructor
public class ProxyDmzController {
    private final Http2rpcRpcService http2rpcRpcService;

    @RequestMapping("/**")
    public Mono<ResponseEntity<byte[]>> proxy(ServerHttpRequest request) {
        URI uri = request.getURI();
        ProxyRequestHeaders headers = new ProxyRequestHeaders();
        headers.putAll(request.getHeaders());
        ProxyRequestRpcRequest proxy = new ProxyRequestRpcRequest();
        proxy.setMethod(request.getMethodValue());
        // The still-encoded path and query are kept, and "?" is added only when a query exists, so
        // /x/y?z=1 stays /x/y?z=1 and /x/y stays /x/y.
        proxy.setPath(uri.getRawQuery() == null ? uri.getRawPath() : uri.getRawPath() + "?" + uri.getRawQuery());
        proxy.setHeaders(headers);
        // join merges all body chunks into one buffer; doOnNext runs only if a buffer is emitted,
        // so with none the body stays null.
        return DataBufferUtils.join(request.getBody())
                .doOnNext(buffer -> {
                    byte[] body = new byte[buffer.readableByteCount()];
                    buffer.read(body);
                    // The joined buffer is released once copied, because from here on the byte
                    // array holds the data.
                    DataBufferUtils.release(buffer);
                    proxy.setBody(body);
                })
                .then(Mono.defer(() -> http2rpcRpcService.proxy(proxy)))
                .map(response -> ResponseEntity.status(response.getHttpCode())
                        .headers(httpHeaders -> httpHeaders.putAll(response.getHeaders()))
                        .body(response.getBody()));
    }
}
