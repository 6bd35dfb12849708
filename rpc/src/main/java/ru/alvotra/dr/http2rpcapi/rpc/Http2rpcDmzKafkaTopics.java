/*
 * Holds the topic name as a Spring expression that resolves to the STM_PROXY_SYSTEM_CODE
 * environment variable.
 */
package ru.alvotra.dr.http2rpcapi.rpc;

public interface Http2rpcDmzKafkaTopics {

    String HTTP2RPC_TOPIC = "#{systemEnvironment['STM_PROXY_SYSTEM_CODE']}";

}
