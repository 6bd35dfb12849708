/*
 * All overloads funnel into the six-argument call. The context-free ones supply a NoDefRpcCtx, and
 * the shorter ones default the namespace to this route's, the name to the message's simple class
 * name and the timeout to null. The final call logs at debug, builds the reply type, then sends
 * through the ReplyingKafkaTemplate and parses the reply. The record is built and sent only when
 * the returned Mono is subscribed.
 */
package ru.alvotra.rpc.kafkaredis;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.springframework.kafka.requestreply.ReplyingKafkaTemplate;
import reactor.core.publisher.Mono;

import ru.alvotra.rpc.core.NoDefRpcCtx;
import ru.alvotra.rpc.core.RpcCtx;
import ru.alvotra.rpc.core.RpcResult;
import ru.alvotra.rpc.services.RpcService;
import ru.alvotra.rpc.services.RpcServiceRoute;
import ru.alvotra.rpc.types.RpcRequest;
import ru.alvotra.rpc.types.RpcResultType;

/**
 * Calls over Kafka request-reply: msg goes as JSON to the topic named by the route's name, with
 * the namespace and the name in record headers; the reply is the JSON of an RpcResult.
 */
@Slf4j
@RequiredArgsConstructor
public class KafkaRpcService implements RpcService<RpcCtx>, RpcServiceRoute<RpcCtx> {
    private final ReplyingKafkaTemplate<String, String, String> template;
    private final ObjectMapper objectMapper;
    /**
     * Serves as the request topic and appears in debug logs; it is separate from the per-call name
     * sent in the headers.
     */
    @Getter
    private final String name;
    /**
     * Default namespace for the overloads that take none.
     */
    @Getter
    private final String namespace;

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N msg, Class<T> resultType) {
        return call(new NoDefRpcCtx(), msg, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N msg, String name, Class<T> resultType) {
        return call(new NoDefRpcCtx(), msg, name, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N msg, String name, long timeout, Class<T> resultType) {
        return call(new NoDefRpcCtx(), msg, name, timeout, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N msg, String namespace, String name, Class<T> resultType) {
        return call(new NoDefRpcCtx(), msg, namespace, name, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> callWithoutContext(N msg, String namespace, String name, long timeout, Class<T> resultType) {
        return call(new NoDefRpcCtx(), msg, namespace, name, timeout, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(RpcCtx ctx, N msg, Class<T> resultType) {
        // The default call name is the message's simple class name, so a ProxyRequestRpcRequest is
        // sent with name "ProxyRequestRpcRequest".
        return call(ctx, msg, msg.getClass().getSimpleName(), resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(RpcCtx ctx, N msg, String name, Class<T> resultType) {
        return call(ctx, msg, namespace, name, null, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(RpcCtx ctx, N msg, String name, Long timeout, Class<T> resultType) {
        return call(ctx, msg, namespace, name, timeout, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(RpcCtx ctx, N msg, String namespace, String name, Class<T> resultType) {
        return call(ctx, msg, namespace, name, null, resultType);
    }

    @Override
    public <T extends RpcResultType, N extends RpcRequest> Mono<RpcResult<T>> call(RpcCtx ctx, N msg, String namespace, String name, Long timeout, Class<T> resultType) {
        // The guard skips building log text when debug is off; the context and the message each
        // append their own short form.
        if (log.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            ctx.appendSelf(sb);
            sb.append(" call ").append(this.name).append(' ').append(namespace).append('.').append(name).append(' ');
            msg.appendShort(sb);
            log.debug(sb.toString());
        }
        // Gives Jackson the full generic target, such as RpcResult<ProxyRequestRpcResponse>. With
        // the raw class alone, result would be read as a map instead of the requested type.
        JavaType type = objectMapper.getTypeFactory().constructParametricType(RpcResult.class, resultType);
        // Serialization runs inside fromCallable, so a JSON failure becomes an error signal
        // instead of a throw, and nothing happens before subscription.
        return Mono.fromCallable(() -> {
            ProducerRecord<String, String> record = new ProducerRecord<>(this.name, objectMapper.writeValueAsString(msg));
            // Namespace and name travel as UTF-8 header bytes; this is the parameter namespace,
            // which may differ from the field.
            record.headers()
                    .add("namespace", namespace.getBytes(StandardCharsets.UTF_8))
                    .add("name", name.getBytes(StandardCharsets.UTF_8));
            // The timeout is in milliseconds, and null uses the template's default reply timeout.
            // The returned future is then adapted to a CompletableFuture, and the reply value is
            // parsed as JSON into the type built above.
            return timeout == null ? template.sendAndReceive(record) : template.sendAndReceive(record, Duration.ofMillis(timeout));
        }).flatMap(future -> Mono.fromFuture(future.completable()))
                .flatMap(reply -> Mono.fromCallable(() -> objectMapper.readValue(reply.value(), type)));
    }
}
