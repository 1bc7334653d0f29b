/*
 * Shared singleton error handler that passes each reported exception unchanged to
 * ErrorReporter.report.
 */
package unnamed;

public final class ErrorLogger2 implements ErrorHandler {
  public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

  public static ErrorHandler getInstance() {
    return INSTANCE;
  }

  @Override
  public void onError(Exception e) {
    ErrorReporter.report(e);
  }
}
