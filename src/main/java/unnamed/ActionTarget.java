package unnamed;

/** What an action acts on: a content model, or a Trio record wrapped for it. */
public interface ActionTarget {
}
