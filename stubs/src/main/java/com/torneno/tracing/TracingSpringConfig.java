// Stand-in for the host platform's class: the real one belongs to the host's tracing.
package com.torneno.tracing;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TracingSpringConfig {

  @Bean
  SafeTracer safeTracer() {
    return new SafeTracer();
  }
}
