/*
 * Runs the client end to end as a standalone host: main builds a Spring context from the client's
 * config plus HostConfig, takes the ProcessMiningClientService from it, and drives one log through
 * upload, import, access grant, statistics and model discovery. The order matters. The CSV must be
 * copied before the import job names it, and the viewer role can only be granted once the job has
 * returned the new log's id. Exit code 2 means wrong arguments; 1 means a failed job or a client
 * error.
 */
package com.torneno.processminingclient.example;

import com.torneno.features.FeatureToggleClient;
import com.torneno.features.internal.FeatureToggleDefinition;
import com.torneno.miningdatasync.data.MiningProcessSecurityService;
import com.torneno.processminingclient.ProcessMiningClientSpringConfig;
import com.torneno.processminingclient.ProcessMiningCredential;
import com.torneno.processminingclient.error.ProcessMiningClientException;
import com.torneno.processminingclient.generated.model.ApiLogsCsvCaseAttributesEventSemanticsPostRequest1;
import com.torneno.processminingclient.generated.model.CSVColumnSemantic;
import com.torneno.processminingclient.generated.model.CSVColumnSemantic.SemanticEnum;
import com.torneno.processminingclient.generated.model.DirectFollowerGraphEdgesInner;
import com.torneno.processminingclient.generated.model.ImportJobReport;
import com.torneno.processminingclient.generated.model.LogStatistics;
import com.torneno.processminingclient.generated.model.ModelDiscoveryRequest;
import com.torneno.processminingclient.generated.model.UploadCredentialsResponse;
import com.torneno.processminingclient.service.ProcessMiningClientService;
import com.torneno.security.acl.Roles;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Does a host's part: starts the client in a Spring context, uploads a CSV of events
 * (case_id, activity, timestamp, resource, cost), and prints the new log's statistics and the
 * edges of its discovered model.
 * Usage: {@code ProcessMiningClientExample <server URL> <token> <events CSV>}.
 */
public class ProcessMiningClientExample {

  /** The two beans the client expects from its host. */
  @Configuration
  static class HostConfig {
    /**
     * Spring fills the list with every FeatureToggleDefinition bean in the context.
     */
    @Bean
    FeatureToggleClient featureToggleClient(List<FeatureToggleDefinition> definitions) {
      return new FeatureToggleClient(definitions);
    }

    /**
     * Starts with no grants; main adds the viewer role on the new log only after the import
     * succeeds.
     */
    @Bean
    MiningProcessSecurityService miningProcessSecurityService() {
      return new MiningProcessSecurityService();
    }
  }

  public static void main(String[] args) throws IOException {
    // Needs exactly a server URL, a token and a CSV path; any other count prints the usage line
    // and exits with 2.
    if (args.length != 3) {
      System.err.println("usage: ProcessMiningClientExample <server URL> <token> <events CSV>");
      System.exit(2);
    }
    ProcessMiningCredential credential = new ProcessMiningCredential(args[0], args[1]);
    Path csv = Path.of(args[2]);
    // Leaving the try, normally or through the catch below, closes the context and its beans.
    try (AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext(ProcessMiningClientSpringConfig.class, HostConfig.class)) {
      ProcessMiningClientService client = context.getBean(ProcessMiningClientService.class);

      UploadCredentialsResponse upload = client.getUploadCredentials(credential);
      // Copies the CSV, under its own file name, into the directory named by the bucket field,
      // overwriting any file already there. The import request below names the file by that bare
      // name, so the copy has to come first.
      Files.copy(csv, Path.of(upload.getBucket()).resolve(csv.getFileName()), StandardCopyOption.REPLACE_EXISTING);
      // Each column name must match a header of the CSV: case_id, activity and timestamp get the
      // case id, activity and timestamp semantics, resource is a categorical attribute and cost a
      // numeric one. The call returns a job id, not a log.
      String jobId = client.createLogAsync(credential, new ApiLogsCsvCaseAttributesEventSemanticsPostRequest1()
          .name(csv.getFileName().toString())
          .eventFilePath(csv.getFileName().toString())
          .eventSemantics(List.of(
              new CSVColumnSemantic().column("case_id").semantic(SemanticEnum.CASEID),
              new CSVColumnSemantic().column("activity").semantic(SemanticEnum.ACTIVITY),
              new CSVColumnSemantic().column("timestamp").semantic(SemanticEnum.TIMESTAMP),
              new CSVColumnSemantic().column("resource").semantic(SemanticEnum.CATEGORICAL),
              new CSVColumnSemantic().column("cost").semantic(SemanticEnum.NUMERIC)))
          .timeZone("UTC"));
      // The job's status is read once, with no waiting; any status but SUCCEEDED prints the job's
      // error and exits with 1.
      ImportJobReport job = client.getAsyncUploadLogJobStatus(credential, jobId);
      System.out.println("Import job " + jobId + ": " + job.getStatus());
      if (job.getStatus() != ImportJobReport.StatusEnum.SUCCEEDED) {
        System.err.println(job.getError());
        System.exit(1);
      }

      String logId = job.getLogId();
      // getLog refuses a log on which the user lacks the viewer role, as ErrorHandlingTest shows,
      // so the role is granted on the new id before any read.
      context.getBean(MiningProcessSecurityService.class).grant(logId, Roles.MINING_PROCESS_VIEWER);

      // Passing true sends includeStatistics=true, so the returned log carries the statistics read
      // here.
      LogStatistics statistics = client.getLog(credential, logId, true).getStatistics();
      System.out.println("Log " + logId + ": " + statistics.getNumTraces() + " cases, " + statistics.getNumEvents()
          + " events, " + statistics.getNumVariants() + " variants");
      System.out.println("Case duration (ms): min " + statistics.getMinTraceDuration() + ", avg "
          + statistics.getAvgTraceDuration() + ", median " + statistics.getMedianTraceDuration() + ", max "
          + statistics.getMaxTraceDuration());
      statistics.getAttributeCounts().forEach(count ->
          System.out.println("Cases with " + count.getAttribute() + " = " + count.getValue() + ": " + count.getCount()));

      System.out.println("Edges of the discovered model:");
      // Sends a ModelDiscoveryRequest with no fields set; each edge of the discovered graph prints
      // as source, target and count.
      for (DirectFollowerGraphEdgesInner edge :
          client.discoverModelV3(credential, logId, new ModelDiscoveryRequest()).getModel().getDiscoveredModel().getEdges()) {
        System.out.println("  " + edge.getSource() + " -> " + edge.getTarget() + ": " + edge.getCount());
      }
    } catch (ProcessMiningClientException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
