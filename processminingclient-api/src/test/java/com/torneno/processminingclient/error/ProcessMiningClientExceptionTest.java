/*
 * Checks the message ProcessMiningClientException builds from each constructor. The bracketed code
 * comes first, then a quoted message if there is one, then the error response text, with a comma
 * between parts.
 */
package com.torneno.processminingclient.error;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torneno.processminingclient.result.errors.ErrorResponse;
import com.torneno.processminingclient.result.errors.SingleErrorResult;

import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ProcessMiningClientExceptionTest {
  private static final ErrorResponse<SingleErrorResult> NOT_FOUND = new ErrorResponse<>(404, new SingleErrorResult("gone"));
  /**
   * The text that the error response adds to the message, reused by the last two cases.
   */
  private static final String NOT_FOUND_TEXT = "errorResponse={ErrorResponse: statusCode=404, errorResult=SingleErrorResult{error='gone'}}";

  /**
   * With a cause, the quoted message is the cause's message; with a null cause and an explicit
   * message, that message is used instead.
   */
  static Stream<Arguments> forms() {
    return Stream.of(
        Arguments.of(new ProcessMiningClientException(ProcessMiningClientErrorCode.GENERIC_ERROR), "[QPM_0_000]"),
        Arguments.of(new ProcessMiningClientException(ProcessMiningClientErrorCode.FAILED_TO_COMMUNICATE_WITH_SERVER,
            new RuntimeException("refused")), "[QPM_1_003] message=\"refused\""),
        Arguments.of(new ProcessMiningClientException(ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND, NOT_FOUND),
            "[QPM_3_001] " + NOT_FOUND_TEXT),
        Arguments.of(new ProcessMiningClientException(ProcessMiningClientErrorCode.RESOURCE_NOT_FOUND, null, "lost", NOT_FOUND),
            "[QPM_3_001] message=\"lost\", " + NOT_FOUND_TEXT));
  }

  /**
   * Runs once for each case that forms supplies.
   */
  @ParameterizedTest
  @MethodSource("forms")
  void showsTheCodeAndEachPartThatIsThere(ProcessMiningClientException exception, String message) {
    assertEquals(message, exception.getMessage());
  }
}
