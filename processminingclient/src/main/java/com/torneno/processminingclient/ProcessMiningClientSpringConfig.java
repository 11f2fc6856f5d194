/*
 * Spring configuration that brings the general process mining client service beans and the
 * auto-suggested insights service bean into one context through a single import.
 */
package com.torneno.processminingclient;

import com.torneno.processminingclient.service.AutoSuggestedInsightsBetaServiceSpringConfig;
import com.torneno.processminingclient.service.ProcessMiningClientServiceSpringConfig;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({
    ProcessMiningClientServiceSpringConfig.class,
    AutoSuggestedInsightsBetaServiceSpringConfig.class
})
public class ProcessMiningClientSpringConfig {}
