/*
 * Wires the process-mining client into Spring. Both HTTP helpers share the tracer, the feature
 * toggle client and one client configuration bean, and the service bean is built from the two
 * helpers plus the security service. The older helper also takes an adapter factory that collects
 * every custom type adapter and interface adapter factory bean in the context, including the
 * timestamp and double adapters declared here.
 */
package com.torneno.processminingclient.service;

import com.torneno.features.FeatureToggleClient;
import com.torneno.features.internal.FeatureToggleDefinition;
import com.torneno.miningdatasync.data.MiningProcessSecurityService;
import com.torneno.processminingclient.service.typeAdapters.DoubleDeserialization;
import com.torneno.processminingclient.service.typeAdapters.TimestampDeserialization;
import com.torneno.tracing.SafeTracer;
import com.torneno.tracing.TracingSpringConfig;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Lazy;

@Configuration
@Import({TracingSpringConfig.class})
public class ProcessMiningClientServiceSpringConfig {

  // Key of the request/response logging toggle declared in miningRequestResponseLogging below.
  public static final String AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING = "ae.guided-exploration.miningRequestResponseLogging";

  @Bean
  ProcessMiningClientHttpHelper processMiningClientHttpHelper(
      ProcessMiningClientAdapterFactory processMiningClientAdapterFactory,
      SafeTracer safeTracer,
      FeatureToggleClient featureToggleClient,
      ProcessMiningClientConfiguration processMiningClientConfiguration) {
    return new ProcessMiningClientHttpHelper(processMiningClientAdapterFactory, safeTracer, featureToggleClient,
        processMiningClientConfiguration);
  }

  @Bean
  GeneratedApiHelper generatedApiHelper(SafeTracer safeTracer,
      FeatureToggleClient featureToggleClient,
      ProcessMiningClientConfiguration processMiningClientConfiguration) {
    return new GeneratedApiHelper(safeTracer, featureToggleClient, processMiningClientConfiguration);
  }

  // @Lazy makes Spring inject a proxy, so the security service bean is only resolved when a role
  // check first calls it, not when this service is created.
  @Bean
  ProcessMiningClientService processMiningClientService(final ProcessMiningClientHttpHelper processMiningClientHttpHelper,
                                                        final GeneratedApiHelper generatedApiHelper,
                                                        @Lazy final MiningProcessSecurityService miningProcessSecurityService) {
    return new ProcessMiningClientServiceImpl(processMiningClientHttpHelper, generatedApiHelper, miningProcessSecurityService);
  }

  @Bean
  CustomTypeAdapter<Timestamp> timestampTypeAdapter() {
    return new TimestampDeserialization();
  }

  @Bean
  CustomTypeAdapter<Double> doubleTypeAdapter() {
    return new DoubleDeserialization();
  }

  // Spring fills each list with all beans of that type in the context, so adding another
  // CustomTypeAdapter bean registers it here without changing this method.
  @Bean
  ProcessMiningClientAdapterFactory processMiningClientAdapterFactory(List<CustomTypeAdapter<?>> customJsonAdapters,
      List<InterfaceTypeAdapterFactory<?>> interfaceTypeAdapters) {
    return new ProcessMiningClientAdapterFactory(customJsonAdapters, interfaceTypeAdapters);
  }

  @Bean
  FeatureToggleDefinition miningRequestResponseLogging() {
    // Registers the toggle under the key above, with false as the second constructor argument.
    return new FeatureToggleDefinition(
        AE_GUIDED_EXPLORATION_MINING_REQUEST_RESPONSE_LOGGING,
        false
    );
  }

  @Bean
  ProcessMiningClientConfiguration processMiningClientConfiguration(){
    // Spring keeps one instance, which both helper beans receive by injection.
    return new ProcessMiningClientConfiguration();
  }
}
