/*
 * HTTP request carried by a proxy call; Lombok generates accessors and toString, which leaves out
 * the body bytes.
 */
package ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy;

import lombok.Data;
import lombok.ToString;

import ru.alvotra.rpc.types.RpcRequest;

@Data
public class ProxyRequestRpcRequest implements RpcRequest {
    private String method;
    private String path;
    private ProxyRequestHeaders headers;
    @ToString.Exclude
    private byte[] body;
}
