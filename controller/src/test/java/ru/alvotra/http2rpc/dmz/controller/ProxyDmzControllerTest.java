/*
 * Starts the stub with its broker, then boots this application on a random port. One test sends a
 * POST through the controller and expects the stub's echo back. The other expects startup to fail
 * with a binding error once environment variables are removed from the property sources.
 */
package ru.alvotra.http2rpc.dmz.controller;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.properties.ConfigurationPropertiesBindException;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

import ru.alvotra.http2rpc.dmz.Http2rpcDmzApplication;
import ru.alvotra.http2rpc.stub.Http2rpcStub;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ProxyDmzControllerTest {

    @Autowired
    private WebTestClient webTestClient;

    @BeforeAll
    static void startStub() {
        // The stub runs without a web server, but its embedded broker on port 9092 must be up,
        // because the proxy call goes over Kafka.
        SpringApplication.run(Http2rpcStub.class, "--spring.main.web-application-type=none");
    }

    @Test
    void proxiesRequestToInternalSide() {
        // The expected text is the stub's echo: method, path with query, then body, separated by
        // single spaces.
        webTestClient.post().uri("/x/y?z=1").contentType(MediaType.APPLICATION_FORM_URLENCODED).bodyValue("a=1")
                .exchange()
                .expectStatus().isOk()
                .expectBody(String.class).isEqualTo("POST /x/y?z=1 a=1");
    }

    @Test
    void refusesToStartWithoutSystemCode() {
        // Dropping "systemEnvironment" removes environment variables, so the system code is
        // missing and binding ProxyDmzConfigurationProperties is expected to throw.
        assertThrows(ConfigurationPropertiesBindException.class, () -> new SpringApplicationBuilder(Http2rpcDmzApplication.class)
                .web(WebApplicationType.NONE)
                .initializers(context -> context.getEnvironment().getPropertySources().remove("systemEnvironment"))
                .run());
    }
}
