/*
 * Registers the auto-suggested insights service as a bean, built from the shared adapter factory,
 * the HTTP helper and the mining process security service.
 */
package com.torneno.processminingclient.service;

import com.torneno.miningdatasync.data.MiningProcessSecurityService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;

@Configuration
public class AutoSuggestedInsightsBetaServiceSpringConfig {
  @Bean
  AutoSuggestedInsightsBetaService autoSuggestedInsightsBetaService(
      ProcessMiningClientAdapterFactory processMiningClientAdapterFactory,
      ProcessMiningClientHttpHelper processMiningClientHttpHelper,
      @Lazy MiningProcessSecurityService miningProcessSecurityService) {
      return new AutoSuggestedInsightsBetaServiceImpl(
        processMiningClientAdapterFactory,
        processMiningClientHttpHelper,
        miningProcessSecurityService
     );
  }
}
