/*
 * Boots the service and wires its Kafka request-reply path. A replying template listens on a reply
 * topic derived from the system code. An Http2rpcRpcService built on that template sends each
 * request as a "proxy" call in the DMZ namespace and unwraps the returned RpcResult.
 */
package ru.alvotra.http2rpc.dmz;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.config.ConcurrentKafkaListenerContainerFactory;
import org.springframework.kafka.core.ProducerFactory;
import org.springframework.kafka.requestreply.ReplyingKafkaTemplate;
import reactor.core.publisher.Mono;

import ru.alvotra.dr.http2rpcapi.rpc.Http2rpcRpcService;
import ru.alvotra.dr.http2rpcapi.rpc.NamespacesConstants;
import ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy.ProxyRequestRpcResponse;
import ru.alvotra.http2rpc.dmz.controller.ProxyDmzConfigurationProperties;
import ru.alvotra.rpc.kafkaredis.KafkaRpcService;

@SpringBootApplication
public class Http2rpcDmzApplication {

    public static void main(String[] args) {
        SpringApplication.run(Http2rpcDmzApplication.class, args);
    }

    @Bean
    public ReplyingKafkaTemplate<String, String, String> replyingKafkaTemplate(
            ProducerFactory<String, String> producerFactory,
            ConcurrentKafkaListenerContainerFactory<String, String> containerFactory,
            ProxyDmzConfigurationProperties properties) {
        // The reply topic is the system code plus ".dmz.reply", so system code "abc" listens on
        // "abc.dmz.reply"; the container comes from the shared listener factory.
        return new ReplyingKafkaTemplate<>(producerFactory,
                containerFactory.createContainer(properties.getSystemCode() + ".dmz.reply"));
    }

    @Bean
    public Http2rpcRpcService http2rpcRpcService(ReplyingKafkaTemplate<String, String, String> template,
            ObjectMapper objectMapper, ProxyDmzConfigurationProperties properties) {
        // The system code is also the route name, which KafkaRpcService uses as the request topic,
        // so requests and replies share that prefix.
        KafkaRpcService route = new KafkaRpcService(template, objectMapper, properties.getSystemCode(),
                NamespacesConstants.NAMESPACE_DMZ);
        // A non-null error code becomes an IllegalStateException with text "code: text". Otherwise
        // a null result gives an empty Mono and any other result gives a one-element Mono.
        return request -> route.callWithoutContext(request, "proxy", ProxyRequestRpcResponse.class)
                .flatMap(result -> result.getErrorCode() != null
                        ? Mono.error(new IllegalStateException(result.getErrorCode() + ": " + result.getErrorText()))
                        : Mono.justOrEmpty(result.getResult()));
    }
}
