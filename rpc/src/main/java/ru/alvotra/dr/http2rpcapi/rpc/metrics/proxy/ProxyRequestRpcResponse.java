/*
 * Carries a proxied HTTP reply over RPC as headers, raw body bytes and status code.
 */
package ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy;

import lombok.Data;
import lombok.ToString;

import ru.alvotra.rpc.types.RpcResultType;

@Data
public class ProxyRequestRpcResponse implements RpcResultType {
    private ProxyRequestHeaders headers;
    /**
     * Leaves the raw bytes out of Lombok's toString, so logging this object doesn't print the
     * body.
     */
    @ToString.Exclude
    private byte[] body;
    private int httpCode;
}
