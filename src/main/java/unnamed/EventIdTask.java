/*
 * Task bound to one owner and one event: when run, it passes the event to the owner's event-id
 * generator; when aborted, it sets the event's result to null.
 */
package unnamed;

final class EventIdTask extends GuardedTask {
   final EventOwner owner;
   final EventRecord event;

   EventIdTask(EventOwner owner, EventRecord event) {
      super(owner, true);
      this.owner = owner;
      this.event = event;
   }

   @Override
   final void execute() {
      ((EventIdGenerator)com.google.android.gms.common.internal.Preconditions.checkNotNull(this.owner.eventIdGenerator)).generateEventId(this.event);
   }

   @Override
   protected final void onAborted() {
      this.event.setResult(null);
   }
}
