/*
 * Through @SendTo, the listener replies to the reply topic the request names, and
 * StringJsonMessageConverter handles JSON both ways. Every reply is a successful RpcResult with
 * status 200 and a text/plain header.
 */
package ru.alvotra.http2rpc.stub;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.kafka.support.converter.StringJsonMessageConverter;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.messaging.handler.annotation.SendTo;

import ru.alvotra.dr.http2rpcapi.rpc.Http2rpcDmzKafkaTopics;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestHeaders;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcRequest;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcResponse;
import ru.alvotra.rpc.core.RpcResult;

/**
 * Stand-in for the internal side of http2rpc, which is another program: runs a Kafka broker on
 * localhost:9092 and answers each proxy call with the request's method, path and body as text.
 */
@SpringBootApplication
public class Http2rpcStub {

    public static void main(String[] args) {
        SpringApplication.run(Http2rpcStub.class, args);
    }

    @Bean
    public EmbeddedKafkaBroker embeddedKafkaBroker() {
        return new EmbeddedKafkaBroker(1).kafkaPorts(9092);
    }

    @Bean
    public StringJsonMessageConverter stringJsonMessageConverter() {
        return new StringJsonMessageConverter();
    }

    @KafkaListener(topics = Http2rpcDmzKafkaTopics.HTTP2RPC_TOPIC, groupId = "http2rpc-stub")
    @SendTo
    public RpcResult<ProxyRequestRpcResponse> proxy(ProxyRequestRpcRequest request) {
        ProxyRequestHeaders headers = new ProxyRequestHeaders();
        headers.put("Content-Type", List.of("text/plain"));
        ProxyRequestRpcResponse response = new ProxyRequestRpcResponse();
        response.setHttpCode(200);
        response.setHeaders(headers);
        response.setBody((request.getMethod() + " " + request.getPath() + " "
                + (request.getBody() == null ? "" : new String(request.getBody()))).getBytes());
        RpcResult<ProxyRequestRpcResponse> result = new RpcResult<>();
        result.setResult(response);
        return result;
    }
}
