/*
 * Guarded task that hands the callback to the service's event ID generator to fetch the GMP app
 * ID; if aborted, it completes the callback with null.
 */
package unnamed;

final class GmpAppIdTask extends GuardedTask {
  final EventOwner service;
  final EventRecord callback;

  GmpAppIdTask(EventOwner service, EventRecord callback) {
    super(service, true);
    this.service = service;
    this.callback = callback;
  }

  /**
   * checkNotNull throws NullPointerException when the service has no event ID generator.
   */
  @Override
  final void execute() {
    ((EventIdGenerator) com.google.android.gms.common.internal.Preconditions.checkNotNull(this.service.eventIdGenerator)).getGmpAppId(this.callback);
  }

  @Override
  protected final void onAborted() {
    this.callback.setResult(null);
  }
}
