/*
 * Binds `stm.proxy` settings into a validated Spring bean that holds a required system code, with
 * Lombok-generated accessors.
 */
package ru.alvotra.http2rpc.dmz.controller;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@ConfigurationProperties(
        prefix = "stm.proxy"
)
@Validated
@Data
public class ProxyDmzConfigurationProperties {

    /**
     * If `stm.proxy.systemCode` is missing, binding fails at startup.
     */
    @NotNull
    private String systemCode;
}
