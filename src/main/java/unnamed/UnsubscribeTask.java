/*
 * Builds an unsubscribe command from the target id and the owner's subscription id, sends it as a
 * question-answer query stored on the owner, and routes its response and error to the owner's
 * handlers.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Unsubscribe;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.Runtime;

/**
 * Creates and starts the unsubscribe query for the owner.
 */
public class UnsubscribeTask extends Function {
  public String targetId;
  public SubscriptionModel owner;

  public UnsubscribeTask(String targetId, SubscriptionModel owner) {
    super(0, 0);
    this.targetId = targetId;
    this.owner = owner;
  }

  @Override
  public Object __hx_invoke0_o() {
    Unsubscribe unsubscribeCmd = Unsubscribe.create(new Id(Runtime.toString(this.targetId)), owner.getSubscriptionId());
    this.owner.mUnsubscribeQuery = QueryFactory2.get_factory().createQuestionAnswer(unsubscribeCmd, SubscriptionModel.TAG, null, null);
    // The query is kept on the owner so the owner's handlers can reach it, and both handlers are
    // attached before start so no result is missed.
    this.owner.mUnsubscribeQuery.get_responseSignal().add(new Closure(this.owner, "onUnsubscribeResponse"));
    this.owner.mUnsubscribeQuery.get_errorSignal().add(new Closure(this.owner, "onUnsubscribeError"));
    this.owner.mUnsubscribeQuery.start(null, null);

    return null;
  }
}
