package ru.alvotra.http2rpc.dmz.controller;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(
        prefix = "stm.proxy"
)
@Valid
@Data
public class ProxyDmzConfigurationProperties {

    @NotNull
    private String systemCode;
}
